'use strict';
// Reads the caller's uid and token the ways the app sends them (form or JSON fields, "uid"/"token"
// headers, query parameters) and checks them against the stored user.
const { HttpError } = require('./http');

function credentials(ctx) {
  const h = ctx.req.headers;
  const f = ctx.fields;
  const uid = f.uid || f.user_uid || h.uid || h['x-uid'] || '';
  let token = f.token || h.token || h['x-token'] || '';
  const auth = h.authorization || '';
  if (!token && /^bearer\s+/i.test(auth)) token = auth.replace(/^bearer\s+/i, '');
  return { uid: String(uid).trim(), token: String(token).trim() };
}

function userFor(store, uid, token) {
  const user = store.state.users[String(uid)];
  return user && token && user.token === token ? user : null;
}

// The signed-in caller, or a 401 reply.
function requireUser(ctx, store) {
  const { uid, token } = credentials(ctx);
  if (!uid || !token) throw new HttpError(401, { status: 'error', message: 'uid and token are required' });
  const user = userFor(store, uid, token);
  if (!user) throw new HttpError(401, { status: 'error', message: 'Invalid uid or token' });
  return user;
}

module.exports = { credentials, userFor, requireUser };
