'use strict';
// Profile, settings, levels and feedback: update_privacy, levels, update_profile, feedback, another
// user's profile (user/<uid>, user_details) and follows (addFollowers_and_Following_AndFamily).
const { HttpError } = require('../lib/http');
const { requireUser } = require('../lib/auth');

const API = '/api/v1/';
const ADMIN_FIELDS = ['accountType', 'userExp', 'user_level'];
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

  // POST /admin/user (form uid and any of ADMIN_FIELDS): what the backend's admin panel sets on an
  // account (its role, its exp); the app does not call it
  router.post('/admin/user', (ctx) => {
    const u = store.state.users[str(ctx.fields.uid)];
    if (!u) throw new HttpError(404, { status: 'error', message: 'No such user' });
    for (const k of ADMIN_FIELDS) {
      if (ctx.fields[k] !== undefined) u[k] = k === 'accountType' ? str(ctx.fields[k]) : Number(ctx.fields[k]);
    }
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
};
