'use strict';
// Families: create_family, get_family, send_family_request, accept_family_request,
// reject_family_request, update_family_ep. A family lives in state.families (id -> {id, user_uid,
// name, note, image, familyEp, currentLevel, members:[uid], requests:[uid], ...}); a user is in
// at most one family, which userData sends as `family` ([] without one).
const { HttpError } = require('../lib/http');
const { requireUser, userFor } = require('../lib/auth');

const API = '/api/v1/';

function now() {
  return new Date().toISOString().replace('T', ' ').slice(0, 19);
}

function str(v) {
  return v === undefined || v === null ? '' : String(v).trim();
}

module.exports = function family(app) {
  const { router, store, media } = app;
  store.state.families = store.state.families || {};
  store.state.next.family = store.state.next.family || 1;
  const families = () => store.state.families;
  const users = () => store.state.users;
  const familyOf = (uid) => Object.values(families()).find((f) => f.members.includes(String(uid))) || null;
  const imageUrl = (base, f) => (f.image ? base + '/uploads/' + f.image : '');

  // A member's photo as the backend stores it (users/user_<uid>/<file>); the app makes its URL.
  function storagePath(m) {
    const p = String(m.profile_photo || '');
    return p.startsWith('upload:') ? p.slice(7) : 'users/user_' + m.uid + '/profile.jpg';
  }

  function view(base, f) {
    return {
      id: f.id, user_uid: f.user_uid, name: f.name, note: f.note, image: imageUrl(base, f), image_url: imageUrl(base, f),
      familyEp: f.familyEp, currentLevel: f.currentLevel, members: f.members.length, isVip: {},
      created_at: f.created_at, updated_at: f.updated_at,
    };
  }

  const lists = app.userLists;
  app.userLists = (base, u) => {
    const out = lists(base, u);
    const f = familyOf(u.uid);
    out.family = f ? [view(base, f)] : [];
    return out;
  };

  // POST create_family (multipart uid, token, family_name, family_note, file family_image)
  router.post(API + 'create_family', (ctx) => {
    const u = requireUser(ctx, store);
    const name = str(ctx.fields.family_name);
    if (!name) return { success: false, message: 'Enter family name' };
    if (familyOf(u.uid)) return { success: false, message: 'You are already in a family' };
    const id = store.nextId('family');
    const f = {
      id, user_uid: u.uid, name, note: str(ctx.fields.family_note), image: '', familyEp: 0, currentLevel: 1,
      members: [u.uid], requests: [], created_at: now(), updated_at: now(),
    };
    const file = ctx.files.find((x) => x.field === 'family_image' && x.data.length);
    if (file) f.image = media.save('families/family_' + id, file);
    families()[id] = f;
    store.changed();
    return { success: true, message: 'Family created', family: view(ctx.base, f) };
  });

  // GET get_family?id= (uid, token) -> {status, family{...}, membersData:[{uid, username, ...}]}
  router.get(API + 'get_family', (ctx) => {
    requireUser(ctx, store);
    const f = families()[str(ctx.query.id)];
    if (!f) throw new HttpError(404, { status: 'error', message: 'No such family' });
    const membersData = f.members.map((uid) => users()[uid]).filter(Boolean).map((m) => {
      const lists = app.userLists(ctx.base, m);
      return {
        uid: Number(m.uid), username: m.username, profile_photo: storagePath(m), thumbnails: '',
        userExp: String(m.userExp || 0), is_vip: JSON.stringify(lists.is_vip || {}), frame: JSON.stringify(lists.frame || []),
        role: m.uid === f.user_uid ? 'owner' : 'member',
      };
    });
    return { status: 'success', family: view(ctx.base, f), membersData };
  });

  // POST send_family_request (form sender_uid, receiver_uid, family_id): a member invites a user
  router.post(API + 'send_family_request', (ctx) => {
    const f = families()[str(ctx.fields.family_id)];
    const sender = users()[str(ctx.fields.sender_uid)];
    const to = users()[str(ctx.fields.receiver_uid)];
    if (!f || !sender || !f.members.includes(sender.uid)) return { success: false, message: 'Only a family member can invite' };
    if (!to) return { success: false, message: 'No user with UID ' + str(ctx.fields.receiver_uid) };
    if (familyOf(to.uid)) return { success: false, message: to.username + ' is already in a family' };
    if (!f.requests.includes(to.uid)) f.requests.push(to.uid);
    store.changed();
    app.notify(to.uid, {
      sender_uid: sender.uid, title: 'Family invitation', message: sender.username + ' invites you to the family ' + f.name,
      type: 'family_request', image: imageUrl(ctx.base, f), action_type: 'family_request', action_value: String(f.id),
    });
    return { success: true, message: 'Request sent to ' + to.username };
  });

  // POST accept_family_request / reject_family_request (form uid, token, family_id): the invited user answers
  function answer(ctx, accept) {
    const u = userFor(store, str(ctx.fields.uid || ctx.req.headers.uid), str(ctx.fields.token || ctx.req.headers.token));
    if (!u) throw new HttpError(401, { success: false, message: 'Invalid uid or token' });
    const f = families()[str(ctx.fields.family_id)];
    if (!f || !f.requests.includes(u.uid)) return { success: false, message: 'No request from this family' };
    f.requests = f.requests.filter((x) => x !== u.uid);
    if (accept) {
      if (familyOf(u.uid)) return { success: false, message: 'You are already in a family' };
      f.members.push(u.uid);
      f.updated_at = now();
    }
    store.changed();
    return { success: true, message: accept ? 'You joined ' + f.name : 'Request rejected' };
  }
  router.post(API + 'accept_family_request', (ctx) => answer(ctx, true));
  router.post(API + 'reject_family_request', (ctx) => answer(ctx, false));

  // POST update_family_ep (form uid, token, family_id, ep): adds EP (e.g. for gifts in a member's room)
  router.post(API + 'update_family_ep', (ctx) => {
    const u = requireUser(ctx, store);
    const f = familyOf(u.uid);
    if (!f || (str(ctx.fields.family_id) && String(f.id) !== str(ctx.fields.family_id))) return { success: false, message: 'Not in this family' };
    f.familyEp += Math.max(0, Number(ctx.fields.ep) || 0);
    f.updated_at = now();
    store.changed();
    return { success: true, familyEp: f.familyEp };
  });
};
