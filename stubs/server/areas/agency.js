'use strict';
// Agencies: applyAgency, add_hoster, agency_profile. An application (with its ID card images) is
// kept in state.agencyApplications until the backend's admins approve it (POST /admin/approve_agency,
// uid), which makes an agency in state.agencies (code -> {unique_id, agency_name, owner_uid,
// hosters:[uid]}) and puts its code in the owner's agency_id. Hosts join by code. Each host's days
// (date -> {active_hours, coin_earned, sessions:[...]}) live in state.hostDays: app.recordHostDay
// adds a session to one, and POST /admin/host_day (uid, date, active_hours, coin_earned) records
// one as the backend's records would.
const { HttpError } = require('../lib/http');

const API = '/api/v1/';

function str(v) {
  return v === undefined || v === null ? '' : String(v).trim();
}

module.exports = function agency(app) {
  const { router, store, media } = app;
  const state = store.state;
  state.agencyApplications = state.agencyApplications || {};
  state.agencies = state.agencies || {};
  state.hostDays = state.hostDays || {};
  const users = () => state.users;

  app.recordHostDay = (uid, date, activeHours, coins) => {
    const days = state.hostDays[uid] = state.hostDays[uid] || {};
    const d = days[date] = days[date] || { active_hours: 0, coin_earned: 0, sessions: [] };
    d.active_hours += Number(activeHours) || 0;
    d.coin_earned += Number(coins) || 0;
    d.sessions.push({ hours: Number(activeHours) || 0, coins: Number(coins) || 0 });
    store.changed();
  };

  // POST applyAgency (multipart uid, agency_type, agency_name, email, first_name, last_name,
  // nid_number, files nid_front, nid_back)
  router.post(API + 'applyAgency', (ctx) => {
    const f = ctx.fields;
    const u = users()[str(f.uid)];
    if (!u) throw new HttpError(404, { status: 'error', message: 'No such user' });
    if (state.agencyApplications[u.uid]) return { status: 'error', message: 'You have already applied for an agency' };
    const missing = ['agency_type', 'agency_name', 'email', 'first_name', 'last_name', 'nid_number'].filter((k) => !str(f[k]));
    if (missing.length) return { status: 'error', message: 'Missing ' + missing.join(', ') };
    const application = { uid: u.uid, status: 'pending', created_at: new Date().toISOString() };
    for (const k of ['agency_type', 'agency_name', 'email', 'first_name', 'last_name', 'nid_number']) application[k] = str(f[k]);
    for (const file of ctx.files.filter((x) => x.data.length)) application[file.field] = media.save('agency/user_' + u.uid, file);
    state.agencyApplications[u.uid] = application;
    store.changed();
    return { status: 'success', message: 'Application received; it will be reviewed' };
  });

  // POST add_hoster (form uid, unique_id = the agency's code)
  router.post(API + 'add_hoster', (ctx) => {
    const u = users()[str(ctx.fields.uid)];
    const a = state.agencies[str(ctx.fields.unique_id)];
    if (!u) return { status: 'error', message: 'No such user' };
    if (!a) return { status: 'error', message: 'No agency with code ' + str(ctx.fields.unique_id) };
    if (u.agency_id && u.agency_id !== a.unique_id) return { status: 'error', message: 'You already belong to an agency' };
    if (!a.hosters.includes(u.uid)) a.hosters.push(u.uid);
    Object.assign(u, { agency_id: a.unique_id, agency_name: a.agency_name, agency: a.agency_name, is_host: 1 });
    store.changed();
    return { status: 'success', message: 'You joined ' + a.agency_name };
  });

  // POST agency_profile (JSON agency_code) -> {status:true, agency, hosters:[{user, calendar:[day]}]}
  router.post(API + 'agency_profile', (ctx) => {
    const a = state.agencies[str(ctx.fields.agency_code)];
    if (!a) return { status: false, message: 'No such agency' };
    const hosters = a.hosters.map((uid) => users()[uid]).filter(Boolean).map((h) => ({
      user: {
        uid: h.uid, username: h.username, user_level: h.user_level || 0, userExp: h.userExp || 0,
        profile_photo: String(h.profile_photo || '').startsWith('upload:') ? h.profile_photo.slice(7) : 'users/user_' + h.uid + '/profile.jpg',
      },
      calendar: Object.entries(state.hostDays[h.uid] || {}).sort(([x], [y]) => (x < y ? 1 : -1))
        .map(([date, d]) => ({ date, active_hours: d.active_hours, coin_earned: d.coin_earned, sessions: d.sessions })),
    }));
    return { status: true, agency: { unique_id: a.unique_id, agency_name: a.agency_name, owner_uid: a.owner_uid }, hosters };
  });

  // POST /admin/approve_agency (form uid): the backend's admins approve a pending application
  router.post('/admin/approve_agency', (ctx) => {
    const application = state.agencyApplications[str(ctx.fields.uid)];
    const owner = users()[str(ctx.fields.uid)];
    if (!application || !owner) throw new HttpError(404, { status: 'error', message: 'No application from this user' });
    const code = String(10000 + Object.keys(state.agencies).length + 1);
    state.agencies[code] = { unique_id: code, agency_name: application.agency_name, owner_uid: owner.uid, hosters: [] };
    application.status = 'approved';
    Object.assign(owner, { agency_id: code, agency_name: application.agency_name, agency: application.agency_name });
    store.changed();
    return { status: 'success', unique_id: code };
  });

  // POST /admin/host_day (form uid, date yyyy-MM-dd, active_hours, coin_earned): one day of a host's record
  router.post('/admin/host_day', (ctx) => {
    const f = ctx.fields;
    if (!users()[str(f.uid)]) throw new HttpError(404, { status: 'error', message: 'No such user' });
    app.recordHostDay(str(f.uid), str(f.date), f.active_hours, f.coin_earned);
    return { status: 'success' };
  });
};
