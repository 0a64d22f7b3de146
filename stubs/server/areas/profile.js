'use strict';
// Profile, settings, levels and feedback: update_privacy, levels, update_profile, feedback, another
// user's profile (user/<uid>, user_details) and follows (addFollowers_and_Following_AndFamily).
const path = require('path');
const { HttpError } = require('../lib/http');
const { requireUser } = require('../lib/auth');

const API = '/api/v1/';
const ADMIN_FIELDS = ['accountType', 'userExp', 'user_level', 'agency_id'];
const PRIVACY = ['aMysteryMan', 'antiFollow', 'hideCountry', 'hideOnline', 'hideViewHistory'];

function str(v) {
  return v === undefined || v === null ? '' : String(v).trim();
}

function now() {
  return new Date().toISOString().replace('T', ' ').slice(0, 19);
}

module.exports = function profile(app) {
  const { router, store, media } = app;
  const feedback = () => store.state.feedback || (store.state.feedback = []);
  if (!store.state.next.feedback) store.state.next.feedback = 1;

  // POST update_privacy (form: uid, token, key = one of the five privacy switches, value 0 or 1)
  router.post(API + 'update_privacy', (ctx) => {
    const u = requireUser(ctx, store);
    const key = str(ctx.fields.key);
    const value = str(ctx.fields.value);
    if (!PRIVACY.includes(key) || !['0', '1'].includes(value)) {
      throw new HttpError(400, { status: 'error', message: 'key must be one of ' + PRIVACY.join(', ') + ' and value 0 or 1' });
    }
    u[key] = Number(value);
    u.updated_at = now();
    store.changed();
    return { status: 'success', message: 'Privacy updated', key, value: u[key] };
  });

  // GET levels -> {status, levels:[{id, name "1-10", coin "0-9999", image, live_streaming, upload_post,
  // upload_video, free_call, cash_out}]}: a level band per entry, coin the exp range it spans
  router.get(API + 'levels', (ctx) => ({ status: 'success', levels: app.resolveData(ctx.base, app.data.levels || []) }));
  // The level an exp reaches in those bands, as UserLevel reckons it: the band's exp split evenly over its
  // levels (exp 2500 in "1-10" over "0-9999" is level 3); 0 past the last band
  app.levelFor = (exp) => {
    for (const l of app.data.levels || []) {
      const [min, max] = String(l.coin).split('-').map(Number);
      const [first, last] = String(l.name).split('-').map(Number);
      if (exp >= min && exp <= max) return Math.min(last, first + Math.floor((exp - min) / (Math.floor((max - min) / (last - first + 1)) || 1)));
    }
    return 0;
  };

  // POST /admin/user (form uid and any of ADMIN_FIELDS): what the backend's admin panel sets on an
  // account (its role, its exp); the app does not call it
  router.post('/admin/user', (ctx) => {
    const u = store.state.users[str(ctx.fields.uid)];
    if (!u) throw new HttpError(404, { status: 'error', message: 'No such user' });
    for (const k of ADMIN_FIELDS) {
      if (ctx.fields[k] !== undefined) u[k] = ['accountType', 'agency_id'].includes(k) ? str(ctx.fields[k]) : Number(ctx.fields[k]);
    }
    if (ctx.fields.userExp !== undefined && ctx.fields.user_level === undefined) u.user_level = app.levelFor(u.userExp);
    u.updated_at = now();
    store.changed();
    return { status: 'success' };
  });

  // POST feedback (multipart: title, desc, email, file image; no sign-in) -> {status, id}
  router.post(API + 'feedback', (ctx) => {
    const f = ctx.fields;
    if (!str(f.title) || !str(f.desc)) {
      throw new HttpError(400, { status: 'error', message: 'title and desc are required' });
    }
    const id = store.nextId('feedback');
    const image = ctx.files.find((x) => x.field === 'image' && x.data.length);
    const entry = { id, title: str(f.title), desc: str(f.desc), email: str(f.email), created_at: now() };
    if (image) entry.image = media.url(ctx.base, 'uploads/' + media.save('feedback', image));
    feedback().push(entry);
    store.changed();
    return { status: 'success', message: 'Feedback received', id };
  });

  // GET /admin/feedback -> {status, feedback:[...]}: the backend's admin panel reads what came in
  router.get('/admin/feedback', () => ({ status: 'success', feedback: feedback() }));

  // ---- other users, follows, visitors and covers ----
  // A user's follows, visitors and covers are kept as uids and upload paths (follower_uids,
  // following_uids, visitor_uids, covers); the lists below show them as the app reads them.
  const ids = (u, k) => u[k] || (u[k] = []);
  const byUid = (uid) => store.state.users[String(uid)] || null;

  // A list entry as AddMemberToFamily, PostAdapter and ViewUser read it
  function entry(base, uid) {
    const x = byUid(uid);
    if (!x) return null;
    return {
      uid: x.uid, username: x.username, profile_image: app.photoUrl(base, x), profile_photo: app.photoUrl(base, x),
      level: String(x.user_level || 0), userExp: x.userExp || 0, frame: x.frame || '[]',
    };
  }
  const entries = (base, list) => list.map((uid) => entry(base, uid)).filter(Boolean);

  function covers(base, u) {
    const list = ids(u, 'covers').map((p, i) => ({ id: i + 1, image1: media.userFileUrl(base, u.uid, p) }));
    // a user without a cover still has the entry the profile screens read first
    return list.length ? list : [{ id: 0, image1: '' }];
  }

  const contentLists = app.userLists;
  app.userLists = (base, u) => Object.assign(contentLists(base, u), {
    followers: entries(base, ids(u, 'follower_uids')),
    following: entries(base, ids(u, 'following_uids')),
    visitor: entries(base, ids(u, 'visitor_uids')),
    thumbnails: covers(base, u),
  });

  // Another user's public fields and lists (no token, no device)
  function publicView(base, u) {
    const v = Object.assign(app.userView(base, u, false), app.userLists(base, u));
    for (const k of ['email', 'phone_no', 'devices', 'device_id', 'ip', 'login_ip', 'last_login_ip', 'firebseUidOrPhone']) delete v[k];
    return v;
  }

  function follow(viewer, target) {
    if (!ids(viewer, 'following_uids').includes(target.uid)) viewer.following_uids.unshift(target.uid);
    if (!ids(target, 'follower_uids').includes(viewer.uid)) target.follower_uids.unshift(viewer.uid);
    store.changed();
  }

  // GET user/<uid> (headers uid, token) -> {status, success, user{...fields and lists}}; the
  // caller's visit is recorded on the user it looks at unless the caller hides their view history.
  // The support and feedback accounts (data.json chat_accounts) answer with {uid, username, profile_photo}.
  router.get(new RegExp('^' + API + 'user/([^/]+)$'), (ctx) => {
    const viewer = requireUser(ctx, store);
    const u = byUid(ctx.params[0]);
    const official = (app.data.chat_accounts || []).find((a) => a.uid === ctx.params[0]);
    if (!u && official) return { status: 'success', success: true, user: { uid: official.uid, username: official.username, profile_photo: app.photoUrl(ctx.base, official) } };
    if (!u) throw new HttpError(404, { status: 'error', success: false, message: 'User not found' });
    if (u.uid !== viewer.uid && !viewer.hideViewHistory) {
      const visits = ids(u, 'visitor_uids');
      if (visits.includes(viewer.uid)) visits.splice(visits.indexOf(viewer.uid), 1);
      visits.unshift(viewer.uid);
      store.changed();
    }
    return { status: 'success', success: true, user: publicView(ctx.base, u) };
  });

  // GET user_details?user_uid= (headers uid, token; WithdrawalActivity sends a Bearer token) -> {status, success, user{...}}
  router.get(API + 'user_details', (ctx) => {
    if (/^bearer\s+/i.test(str(ctx.req.headers.authorization))) app.byBearer(ctx);
    else requireUser(ctx, store);
    const u = byUid(str(ctx.query.user_uid));
    if (!u) throw new HttpError(404, { status: 'error', success: false, message: 'User not found' });
    return { status: 'success', success: true, user: publicView(ctx.base, u) };
  });

  // POST addFollowers_and_Following_AndFamily (multipart: uid, token = the follower; uidF = the
  // user followed; column = "followers" (from their profile) or "following" (from the feed);
  // username, profile_image, level of uidF as the app shows them)
  router.post(API + 'addFollowers_and_Following_AndFamily', (ctx) => {
    const viewer = requireUser(ctx, store);
    const column = str(ctx.fields.column);
    if (!['followers', 'following'].includes(column)) {
      throw new HttpError(400, { status: 'error', message: 'column must be followers or following' });
    }
    const target = byUid(str(ctx.fields.uidF));
    if (!target) throw new HttpError(404, { status: 'error', message: 'User not found' });
    if (target.uid === viewer.uid) throw new HttpError(400, { status: 'error', message: 'You cannot follow yourself' });
    follow(viewer, target);
    return {
      status: 'success', message: 'Followed', followers: target.follower_uids.length, following: viewer.following_uids.length,
    };
  });

  // POST update_profile (multipart: uid, token, username, gender, dob, country, files
  // profile_photo and thum_photo (a new cover, shown first))
  router.post(API + 'update_profile', (ctx) => {
    const u = requireUser(ctx, store);
    const f = ctx.fields;
    if (!str(f.username)) throw new HttpError(400, { status: 'error', message: 'Name is required' });
    u.username = str(f.username);
    for (const k of ['gender', 'dob']) if (f[k] !== undefined) u[k] = str(f[k]);
    if (str(f.country)) u.country = str(f.country).toUpperCase();
    const photo = ctx.files.find((x) => x.field === 'profile_photo' && x.data.length);
    if (photo) u.profile_photo = 'upload:' + media.save('users/user_' + u.uid, photo);
    const cover = ctx.files.find((x) => x.field === 'thum_photo' && x.data.length);
    if (cover) ids(u, 'covers').unshift(path.basename(media.save('users/user_' + u.uid, cover)));
    u.updated_at = now();
    store.changed();
    return { status: 'success', message: 'Profile updated', user: app.userView(ctx.base, u, false) };
  });

  // ---- verification centre ----
  // GET hot_agencies, GET hot_admins (uid, token) -> {status, data:[...]}: the ranked lists the
  // backend curates (data.json hot_agencies, hot_admins)
  router.get(API + 'hot_agencies', (ctx) => {
    requireUser(ctx, store);
    return { status: 'success', data: app.resolveData(ctx.base, app.data.hot_agencies || []) };
  });
  router.get(API + 'hot_admins', (ctx) => {
    requireUser(ctx, store);
    return { status: 'success', data: app.resolveData(ctx.base, app.data.hot_admins || []) };
  });

  // POST apply_host (JSON: uid, token, agency_code, phone_number, email, live_type): one pending
  // application per user, to an agency that exists (state.agencies or data.json hot_agencies);
  // GET /admin/host_applications lists them for the backend's admin panel
  const applications = () => store.state.host_applications || (store.state.host_applications = []);
  router.post(API + 'apply_host', (ctx) => {
    const u = requireUser(ctx, store);
    const f = ctx.fields;
    const form = { agency_code: str(f.agency_code), phone_number: str(f.phone_number), email: str(f.email), live_type: str(f.live_type) };
    if (!form.agency_code || !form.phone_number || !form.email || !['Audio', 'Video'].includes(form.live_type)) {
      throw new HttpError(400, { status: 'error', message: 'agency_code, phone_number, email and live_type (Audio or Video) are required' });
    }
    if (!(store.state.agencies || {})[form.agency_code] && !(app.data.hot_agencies || []).some((a) => a.agency_code === form.agency_code)) {
      return { status: 'error', message: 'No agency with code ' + form.agency_code };
    }
    if (applications().some((a) => a.uid === u.uid && a.status === 'pending')) {
      return { status: 'error', message: 'You already have an application waiting for review' };
    }
    applications().push(Object.assign({ uid: u.uid, status: 'pending', created_at: now() }, form));
    store.changed();
    return { status: 'success', message: 'Application submitted' };
  });
  router.get('/admin/host_applications', () => ({ status: 'success', data: applications() }));

  // POST /api/admin_agency_income (the app's literal path, without /v1/; form uid, token) ->
  // {success, admin_name, admin_code, total_agencies, total_today_coinIncome, total_month_coinIncome}
  // for an account whose accountType is admin (set by /admin/user); {success:false} otherwise.
  // The agencies counted are the agency records that name this admin (admin_uid).
  router.post('/api/admin_agency_income', (ctx) => {
    const u = requireUser(ctx, store);
    if (u.accountType !== 'admin') return { success: false, message: 'You are not an admin' };
    const agencies = Object.values(store.state.agencies || {}).filter((a) => a && String(a.admin_uid) === u.uid);
    const sum = (k) => agencies.reduce((t, a) => t + (Number(a[k]) || 0), 0);
    return {
      success: true, admin_name: u.username, admin_code: u.admin_code || u.uid, total_agencies: agencies.length,
      total_today_coinIncome: sum('today_coin'), total_month_coinIncome: sum('month_coin'),
    };
  });

  // ---- account deletion (Setting opens this page in WebToApp) ----
  // GET /delete_account_form: the web form; POST /delete_account_form (form uid, email, reason):
  // a deletion request for the backend to review, stored with the account (deletion_requested);
  // GET /admin/deletion_requests lists them
  const deletions = () => store.state.deletion_requests || (store.state.deletion_requests = []);
  const page = (ctx, body) => {
    ctx.res.writeHead(200, { 'Content-Type': 'text/html; charset=utf-8' });
    ctx.res.end('<!doctype html><html><head><meta name="viewport" content="width=device-width">'
      + '<title>Delete account</title></head><body>' + body + '</body></html>');
  };
  router.get('/delete_account_form', (ctx) => page(ctx, '<h2>Delete your account</h2>'
    + '<p>Your profile, posts and balances are removed once the request is reviewed.</p>'
    + '<form method="post" action="/delete_account_form">'
    + '<p><label>User ID <input name="uid" required></label></p>'
    + '<p><label>Email <input name="email" type="email"></label></p>'
    + '<p><label>Reason <textarea name="reason"></textarea></label></p>'
    + '<p><button type="submit">Request deletion</button></p></form>'));
  router.post('/delete_account_form', (ctx) => {
    const u = byUid(str(ctx.fields.uid));
    if (!u) return page(ctx, '<h2>No account with this ID</h2><p><a href="/delete_account_form">Back</a></p>');
    u.deletion_requested = now();
    deletions().push({ uid: u.uid, email: str(ctx.fields.email), reason: str(ctx.fields.reason), created_at: now() });
    store.changed();
    return page(ctx, '<h2>Request received</h2><p>Your account will be deleted after review.</p>');
  });
  router.get('/admin/deletion_requests', () => ({ status: 'success', data: deletions() }));
};
