'use strict';
// Accounts and device sessions: check_user, google_signup, signup, login, user_login_device,
// verify_device_session, user_logout_device, userData, update_token.
//
// One device at a time holds a user's session (user.active_device). A login from another device
// is accepted but does not take the session over; verify_device_session then reports the device
// that holds it, and the app logs that device out (user_logout_device) and logs in again.
const crypto = require('crypto');
const { HttpError } = require('../lib/http');
const { requireUser } = require('../lib/auth');

const API = '/api/v1/';

function now() {
  return new Date().toISOString().replace('T', ' ').slice(0, 19);
}

function hashPassword(password) {
  const salt = crypto.randomBytes(8).toString('hex');
  return salt + ':' + crypto.scryptSync(String(password), salt, 32).toString('hex');
}

function checkPassword(user, password) {
  if (!user.password_hash || !password) return false;
  const [salt, hash] = user.password_hash.split(':');
  const given = crypto.scryptSync(String(password), salt, 32);
  return crypto.timingSafeEqual(given, Buffer.from(hash, 'hex'));
}

function clientIp(ctx) {
  return (ctx.req.headers['x-forwarded-for'] || ctx.req.socket.remoteAddress || '').split(',')[0].trim();
}

function str(v) {
  return v === undefined || v === null ? '' : String(v).trim();
}

module.exports = function accounts(app) {
  const { router, store, data, media } = app;
  const users = () => store.state.users;

  function findBy(pred) {
    return Object.values(users()).find(pred) || null;
  }

  function byLogin(phoneOrEmail) {
    const v = str(phoneOrEmail).toLowerCase();
    if (!v) return null;
    return findBy((u) => (u.email && u.email.toLowerCase() === v) || (u.phone && u.phone === v));
  }

  function photoUrl(base, u) {
    if (!u.profile_photo) return '';
    if (u.profile_photo.startsWith('upload:')) return media.userFileUrl(base, u.uid, u.profile_photo.slice(7));
    return media.url(base, u.profile_photo);
  }

  // The user's own fields as the app reads them (AuthSessionManager.saveLoginSession,
  // UserDataSaver.saveUserData). withToken only for the user's own sessions.
  function userView(base, u, withToken) {
    const v = {
      id: u.id, uid: u.uid, username: u.username, email: u.email, phone_no: u.phone, profile_photo: photoUrl(base, u),
      bio: u.bio || '', dob: u.dob || '', gender: u.gender || '', country: u.country || '',
      country_code: u.country || '', accountType: u.accountType || 'user', frame: u.frame || [],
      user_level: u.user_level || 0, userExp: u.userExp || 0, host_level: u.host_level || 0,
      Languages: u.Languages || '', aMysteryMan: u.aMysteryMan || 0, agency: u.agency || '',
      agency_id: u.agency_id || '', agency_name: u.agency_name || '', antiFollow: u.antiFollow || 0,
      is_block: u.is_block || 0, block_messages: u.block_messages || '', is_host: u.is_host || 0, isFake: 0,
      hideCountry: u.hideCountry || 0, hideOnline: u.hideOnline || 0, hideViewHistory: u.hideViewHistory || 0,
      diamonds: u.diamonds || 0, rcoins: u.rcoins || 0, feed: u.feed || '',
      firebseUidOrPhone: u.firebase_uid || u.phone || '', login_provider: u.login_provider || '',
      devices: (u.devices || []).join(','), device_id: u.active_device || '',
      created_at: u.created_at, updated_at: u.updated_at, last_login_date: u.last_login_date || '',
      last_login_ip: u.last_login_ip || '', login_ip: u.login_ip || '', ip: u.ip || '',
    };
    if (withToken) {
      v.token = u.token;
      v.fcm_id = u.fcm_id || '';
    }
    return v;
  }

  function createUser(ctx, f) {
    const id = store.nextId('uid');
    const t = now();
    const u = {
      id, uid: String(id), token: crypto.randomBytes(24).toString('hex'),
      username: f.username || ('User' + id), email: f.email || '', phone: f.phone || '',
      password_hash: f.password ? hashPassword(f.password) : '', firebase_uid: f.firebase_uid || '',
      profile_photo: f.profile_photo || '', dob: f.dob || '', gender: f.gender || '', country: (f.country || '').toUpperCase(),
      Languages: f.Languages || '', fcm_id: f.fcm_id || '', latitude: f.lat || '', longitude: f.lng || '',
      login_provider: f.login_provider || '', accountType: 'user', diamonds: 0, rcoins: 0, user_level: app.levelFor(0),
      devices: [], active_device: null, created_at: t, updated_at: t, ip: clientIp(ctx), login_ip: clientIp(ctx),
    };
    users()[u.uid] = u;
    return u;
  }

  function takeSession(ctx, u, deviceId) {
    if (!deviceId) return;
    u.active_device = deviceId;
    if (!u.devices.includes(deviceId)) u.devices.push(deviceId);
    u.last_login_date = now();
    u.last_login_ip = clientIp(ctx);
    u.updated_at = now();
  }

  // Starts a session on deviceId unless another device holds it (see the note at the top).
  function deviceLogin(ctx, u, deviceId) {
    if (u.is_block) {
      return { status: 'error', message: u.block_messages || 'This account is blocked' };
    }
    if (!deviceId) return { status: 'error', message: 'device_id is required' };
    let message = 'Login successful on device';
    if (!u.active_device || u.active_device === deviceId) {
      takeSession(ctx, u, deviceId);
    } else {
      message = 'Login accepted; this account is active on another device';
      if (!u.devices.includes(deviceId)) u.devices.push(deviceId);
    }
    store.changed();
    return { status: 'success', message, user: userView(ctx.base, u, true), device_id: u.active_device || '' };
  }

  // POST check_user (form: uid = the sign-in provider's uid, device_id, force_login,
  // replace_existing_device, logout_previous_device)
  router.post(API + 'check_user', (ctx) => {
    const f = ctx.fields;
    const providerUid = str(f.uid);
    if (!providerUid) throw new HttpError(400, { status: 'error', message: 'uid is required' });
    const u = findBy((x) => x.firebase_uid === providerUid);
    if (!u) return { status: 'not_found', message: 'No account for this sign-in' };
    if (u.is_block) return { status: 'error', message: u.block_messages || 'This account is blocked' };
    const deviceId = str(f.device_id);
    const replace = ['force_login', 'replace_existing_device', 'logout_previous_device'].some((k) => str(f[k]) === '1');
    if (deviceId && (replace || !u.active_device)) takeSession(ctx, u, deviceId);
    store.changed();
    return { status: 'success', message: 'Account found', user: userView(ctx.base, u, true) };
  });

  // POST google_signup (form: googleUid, googleName, googleEmail, googlePhotoUrl, googlePhone,
  // googleDob, device_id, fcm_id, gender, region, selectedLanguage, lat, lng)
  router.post(API + 'google_signup', (ctx) => {
    const f = ctx.fields;
    const providerUid = str(f.googleUid);
    if (!providerUid) throw new HttpError(400, { status: 'error', message: 'googleUid is required' });
    const email = str(f.googleEmail);
    if (findBy((x) => x.firebase_uid === providerUid)) {
      return { status: 'error', message: 'Duplicate entry: an account already exists for this sign-in' };
    }
    if (email && byLogin(email)) {
      return { status: 'error', message: 'Duplicate entry: email ' + email + ' already exists' };
    }
    const u = createUser(ctx, {
      username: str(f.googleName), email, phone: str(f.googlePhone), firebase_uid: providerUid,
      profile_photo: str(f.googlePhotoUrl), dob: str(f.googleDob), gender: str(f.gender), country: str(f.region),
      Languages: str(f.selectedLanguage), fcm_id: str(f.fcm_id), lat: str(f.lat), lng: str(f.lng), login_provider: 'social',
    });
    takeSession(ctx, u, str(f.device_id));
    store.changed();
    return { status: 'success', message: 'Account created', user: userView(ctx.base, u, true) };
  });

  // POST signup (multipart: username, password, phone_no, email, device_id, languages, country,
  // dob, fcm_id, gender, lat, lng, file profile_photo)
  router.post(API + 'signup', (ctx) => {
    const f = ctx.fields;
    const email = str(f.email);
    const phone = str(f.phone_no);
    if (!str(f.username) || !str(f.password) || (!email && !phone)) {
      throw new HttpError(400, { status: 'error', message: 'username, password and email or phone_no are required' });
    }
    if (email && byLogin(email)) return { status: 'error', message: 'This email already exists' };
    if (phone && byLogin(phone)) return { status: 'error', message: 'This phone number already exists' };
    const u = createUser(ctx, {
      username: str(f.username), password: f.password, email, phone, country: str(f.country), dob: str(f.dob),
      Languages: str(f.languages), fcm_id: str(f.fcm_id), gender: str(f.gender), lat: str(f.lat), lng: str(f.lng),
      login_provider: 'phone',
    });
    const photo = ctx.files.find((x) => x.field === 'profile_photo' && x.data.length);
    if (photo) u.profile_photo = 'upload:' + media.save('users/user_' + u.uid, photo);
    takeSession(ctx, u, str(f.device_id));
    store.changed();
    return {
      status: 'success', message: 'Signup successful', uid: u.uid, token: u.token, user: userView(ctx.base, u, true),
    };
  });

  // POST requestForCode (multipart: phone): a new six-digit code for that phone, kept with it and
  // handed back (the app compares the code the user types with this one).
  router.post(API + 'requestForCode', (ctx) => {
    const phone = str(ctx.fields.phone);
    if (!phone) return { status: false, message: 'phone is required' };
    if (byLogin(phone)) return { status: false, message: 'This phone number already exists' };
    const otp = crypto.randomInt(100000, 1000000);
    store.state.codes = store.state.codes || {};
    store.state.codes[phone] = { otp, at: now() };
    store.changed();
    return { status: true, message: 'Code sent', otp };
  });

  function credentialLogin(ctx) {
    const f = ctx.fields;
    const login = str(f.phone_or_email || f.email || f.phone || f.phone_no);
    const u = byLogin(login);
    if (!u || !checkPassword(u, f.password)) return null;
    return u;
  }

  // POST login (form or JSON: phone_or_email (or email / phone), password, device_id)
  router.post(API + 'login', (ctx) => {
    const u = credentialLogin(ctx);
    if (!u) return { status: 'error', message: 'Wrong phone/email or password' };
    return deviceLogin(ctx, u, str(ctx.fields.device_id));
  });

  // POST user_login_device (JSON: user_uid + token + device_id, or phone_or_email + password + device_id)
  router.post(API + 'user_login_device', (ctx) => {
    const f = ctx.fields;
    let u;
    if (str(f.user_uid)) {
      u = users()[str(f.user_uid)];
      if (!u || u.token !== str(f.token)) {
        throw new HttpError(401, { status: 'error', message: 'Invalid account or token' });
      }
    } else {
      u = credentialLogin(ctx);
      if (!u) throw new HttpError(401, { status: 'error', message: 'Wrong phone/email or password' });
    }
    return deviceLogin(ctx, u, str(f.device_id));
  });

  // POST verify_device_session (JSON: user_uid, device_id)
  router.post(API + 'verify_device_session', (ctx) => {
    const f = ctx.fields;
    const u = users()[str(f.user_uid)];
    if (!u) throw new HttpError(404, { status: 'error', valid: false, message: 'Account not found' });
    const deviceId = str(f.device_id);
    // A blocked account keeps its session: the app reads is_block from userData and shows its blocked dialog.
    if (u.active_device && u.active_device === deviceId) {
      return { status: 'success', valid: true, message: 'Device verified', device_id: deviceId };
    }
    if (u.active_device) {
      return { status: 'error', valid: false, message: 'This account is active on another device', device_id: u.active_device };
    }
    return { status: 'error', valid: false, message: 'Signed out on this device. Please sign in again', device_id: '' };
  });

  // POST user_logout_device (JSON: user_uid, device_id)
  router.post(API + 'user_logout_device', (ctx) => {
    const f = ctx.fields;
    const u = users()[str(f.user_uid)];
    if (!u) throw new HttpError(404, { status: 'error', message: 'Account not found' });
    const deviceId = str(f.device_id);
    if (!deviceId) throw new HttpError(400, { status: 'error', message: 'device_id is required' });
    if (u.active_device !== deviceId) {
      return { status: 'success', message: 'This device was not signed in' };
    }
    u.active_device = null;
    u.updated_at = now();
    store.changed();
    return { status: 'success', message: 'Logged out' };
  });

  // POST userData (multipart or form: uid, token): the user's fields plus the lists the app keeps
  router.post(API + 'userData', (ctx) => {
    const u = requireUser(ctx, store);
    return Object.assign(userView(ctx.base, u, true), app.userLists(ctx.base, u), { status: 'success' });
  });

  // POST update_token (JSON {fcm_id}; headers uid, token)
  router.post(API + 'update_token', (ctx) => {
    const u = requireUser(ctx, store);
    const fcm = str(ctx.fields.fcm_id);
    if (!fcm) throw new HttpError(400, { status: 'error', message: 'fcm_id is required' });
    u.fcm_id = fcm;
    u.updated_at = now();
    store.changed();
    return { status: 'success', message: 'Token updated' };
  });

  // POST /admin/block (form uid, message): the backend's moderation, which admins use and the app does not
  router.post('/admin/block', (ctx) => {
    const u = users()[str(ctx.fields.uid)];
    if (!u) throw new HttpError(404, { status: 'error', message: 'No such user' });
    u.is_block = 1;
    u.block_messages = str(ctx.fields.message) || 'This account is blocked';
    store.changed();
    return { status: 'success' };
  });

  app.userView = userView;
  app.photoUrl = photoUrl;
};
