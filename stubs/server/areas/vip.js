'use strict';
// VIP, the mall and the user's store: buy_vip, send_vip, gift_avatar_frame, gift_entryEffect,
// gift_theme, themes, set_active_frame, set_active_entry_effect, user/search, and the VIP files
// (vip_svgs). Purchases spend the payer's diamonds on the server; what is bought lives in the
// receiver's user record, which userData sends back:
//   is_vip        {<the VIP level>, status, pass_date, purchase_date, expiry_date}
//   frame         [{avatar_id, frame_name, frame_url, purchase_date, expiry_date, amount, active, expired}]
//   entry_effect  [{effects_id, effects_name, effects_url, purchase_date, expiry_date, amount, active, expired}]
//   themes        [{id, name, dataUrl, isDefault, purchase_date, expiry_date, amount}]
// Buying an item again, or the VIP level one holds, extends its expiry by the item's days.
// POST /admin/diamonds (uid, diamonds) sets a balance, and POST /admin/expire (uid, list = frame,
// entry_effect, themes or is_vip, id) ends an owned item now, as the backend's admins do (not the app).
const { HttpError } = require('../lib/http');
const { requireUser, userFor } = require('../lib/auth');

const API = '/api/v1/';
const DAY = 24 * 60 * 60 * 1000;

function stamp(ms) {
  return new Date(ms).toISOString().replace('T', ' ').slice(0, 19);
}

function parse(s) {
  return Date.parse(String(s || '').replace(' ', 'T') + 'Z') || 0;
}

function str(v) {
  return v === undefined || v === null ? '' : String(v).trim();
}

module.exports = function vip(app) {
  const { router, store, data } = app;
  const users = () => store.state.users;
  const byId = (list, id) => (list || []).find((x) => String(x.id) === str(id)) || null;

  // Takes price diamonds from payer, or answers why not.
  function pay(payer, price) {
    const have = Number(payer.diamonds || 0);
    if (have < price) return 'Not enough diamonds: this costs ' + price + ', your balance is ' + have;
    payer.diamonds = have - price;
    return null;
  }

  // Adds days to an owned entry (found by key) or a new one; returns the entry.
  function own(list, key, id, days, fresh) {
    const t = Date.now();
    let item = list.find((x) => String(x[key]) === String(id));
    if (!item) {
      item = Object.assign({ [key]: String(id) }, fresh);
      list.push(item);
    }
    const from = Math.max(t, parse(item.expiry_date));
    item.purchase_date = stamp(t - 1000);
    item.expiry_date = stamp(from + Number(days || 0) * DAY);
    return item;
  }

  // The owned lists as the app reads them: URLs on this server, and expired flags as of now.
  const lists = app.userLists;
  app.userLists = (base, u) => {
    const out = lists(base, u);
    const now = Date.now();
    const view = (list) => app.resolveData(base, (list || []).map((x) => Object.assign({}, x, { expired: parse(x.expiry_date) <= now })));
    out.frame = view(u.frame);
    out.entry_effect = view(u.entry_effect);
    out.themes = view(u.themes);
    return out;
  };

  function giveVip(u, level) {
    const current = u.is_vip && String(u.is_vip.id) === String(level.id) ? u.is_vip.expiry_date : '';
    const t = Date.now();
    const files = {};
    for (const k of ['svg', 'medal_svg', 'frame_svg', 'bubble_svg', 'car_svg', 'entrance_svg']) {
      files[k] = str(level[k]).replace(/^media\//, '');
    }
    u.is_vip = Object.assign({}, level, files, {
      status: true, pass_date: stamp(t - 1000), purchase_date: stamp(t - 1000),
      expiry_date: stamp(Math.max(t, parse(current)) + Number(level.day || 0) * DAY),
    });
    return u.is_vip;
  }

  // POST buy_vip (form uid, token, productid)
  router.post(API + 'buy_vip', (ctx) => {
    const u = requireUser(ctx, store);
    const level = byId(data.vip_levels, ctx.fields.productid);
    if (!level) return { success: false, status: 'error', message: 'No such VIP package' };
    const refused = pay(u, Number(level.vip_purchase_amount));
    if (refused) return { success: false, status: 'error', message: refused };
    const v = giveVip(u, level);
    store.changed();
    return { success: true, status: 'success', message: level.name + ' is active until ' + v.expiry_date, is_vip: v };
  });

  // POST send_vip (form sender_uid, token, receiver_uid, productid)
  router.post(API + 'send_vip', (ctx) => {
    const u = userFor(store, str(ctx.fields.sender_uid), str(ctx.fields.token));
    if (!u) throw new HttpError(401, { success: false, status: 'error', message: 'Invalid uid or token' });
    const level = byId(data.vip_levels, ctx.fields.productid);
    const to = users()[str(ctx.fields.receiver_uid)];
    if (!level) return { success: false, message: 'No such VIP package' };
    if (!to) return { success: false, message: 'No user with UID ' + str(ctx.fields.receiver_uid) };
    const refused = pay(u, Number(level.vip_purchase_amount));
    if (refused) return { success: false, message: refused };
    const v = giveVip(to, level);
    store.changed();
    if (app.notify) app.notify(to.uid, { sender_uid: u.uid, title: 'VIP', message: u.username + ' sent you ' + level.name, type: 'vip' });
    return { success: true, status: 'success', message: level.name + ' sent to ' + to.username + ' until ' + v.expiry_date };
  });

  // The mall's gifts: sender pays, receiver owns (sender = receiver when buying for oneself).
  function gift(ctx, item, buy) {
    const from = users()[str(ctx.fields.sender_uid)];
    const to = users()[str(ctx.fields.receiver_uid)];
    if (!from || !to) return { status: 'error', success: false, message: 'No user with UID ' + str(ctx.fields[from ? 'receiver_uid' : 'sender_uid']) };
    if (!item) return { status: 'error', success: false, message: 'No such item' };
    const refused = pay(from, Number(item.diamonds));
    if (refused) return { status: 'error', success: false, message: refused };
    const owned = buy(to);
    store.changed();
    return { status: 'success', success: true, message: item.name + ' owned by ' + to.username + ' until ' + owned.expiry_date };
  }

  // POST gift_avatar_frame (form sender_uid, receiver_uid, avatar_id)
  router.post(API + 'gift_avatar_frame', (ctx) => {
    const f = byId(data.frames, ctx.fields.avatar_id);
    return gift(ctx, f, (to) => own(to.frame = Array.isArray(to.frame) ? to.frame : [], 'avatar_id', f.id, f.validity,
      { frame_name: f.name, frame_url: f.dataUrl, amount: Number(f.diamonds), active: false }));
  });

  // POST gift_entryEffect (form sender_uid, receiver_uid, avatar_id = the effect's id)
  router.post(API + 'gift_entryEffect', (ctx) => {
    const e = byId(data.effects, ctx.fields.avatar_id);
    return gift(ctx, e, (to) => own(to.entry_effect = to.entry_effect || [], 'effects_id', e.id, e.validity,
      { effects_name: e.name, effects_url: e.svga, amount: Number(e.diamonds), active: false }));
  });

  // POST gift_theme (form uid, token, sender_uid, receiver_uid, theme_id; the price is the
  // catalogue's). The app takes any 200 reply as bought, so a refusal is an HTTP error.
  router.post(API + 'gift_theme', (ctx) => {
    const u = requireUser(ctx, store);
    if (str(ctx.fields.sender_uid) !== u.uid) throw new HttpError(403, { status: 'error', message: 'Only the signed-in user pays' });
    const t = byId(data.themes, ctx.fields.theme_id);
    const out = gift(ctx, t, (to) => {
      const item = own(to.themes = to.themes || [], 'id', t.id, t.validity,
        { name: t.name, dataUrl: t.dataUrl, isDefault: !!t.isDefault, amount: Number(t.diamonds) });
      item.id = t.id;
      return item;
    });
    if (out.status !== 'success') throw new HttpError(402, out);
    return out;
  });

  // GET themes?page=&limit= -> {status, themes:[catalogue]}
  router.get(API + 'themes', (ctx) => {
    requireUser(ctx, store);
    const limit = Math.max(1, Number(ctx.query.limit) || 50);
    const page = Math.max(1, Number(ctx.query.page) || 1);
    const all = data.themes || [];
    return { status: 'success', total: all.length, themes: app.resolveData(ctx.base, all.slice((page - 1) * limit, page * limit)) };
  });

  // Makes the owned, unexpired entry active and the others not.
  function activate(list, key, id, what) {
    const item = (list || []).find((x) => String(x[key]) === str(id));
    if (!item) return { status: 'error', success: false, message: 'You do not own this ' + what };
    if (parse(item.expiry_date) <= Date.now()) return { status: 'error', success: false, message: 'This ' + what + ' has expired' };
    for (const x of list) x.active = x === item;
    store.changed();
    return { status: 'success', success: true, message: item.frame_name || item.effects_name };
  }

  // POST set_active_frame (multipart uid, avatar_id; headers uid, token)
  router.post(API + 'set_active_frame', (ctx) => {
    const u = requireUser(ctx, store);
    const out = activate(u.frame, 'avatar_id', ctx.fields.avatar_id, 'frame');
    if (out.success) out.message = out.message + ' is now your frame';
    return out;
  });

  // POST set_active_entry_effect (JSON uid, effects_id; headers uid, token)
  router.post(API + 'set_active_entry_effect', (ctx) => {
    const u = requireUser(ctx, store);
    const out = activate(u.entry_effect, 'effects_id', ctx.fields.effects_id, 'entry effect');
    if (out.success) out.message = out.message + ' is now your entry effect';
    return out;
  });

  // GET vip_svgs/<path under media/>: the VIP pack's files, as is_vip names them
  router.get(/^\/api\/v1\/vip_svgs\/(.+)$/, (ctx) => {
    if (!app.media.serve(ctx.req, ctx.res, '/media/' + ctx.params[0])) throw new HttpError(404, { status: 'error', message: 'Not found' });
  });

  // POST /admin/diamonds (form uid, diamonds): sets a user's balance (the backend's admin tool)
  router.post('/admin/diamonds', (ctx) => {
    const u = users()[str(ctx.fields.uid)];
    if (!u) throw new HttpError(404, { status: 'error', message: 'No such user' });
    u.diamonds = Number(ctx.fields.diamonds) || 0;
    store.changed();
    return { status: 'success', diamonds: u.diamonds };
  });

  // POST /admin/expire (form uid, list, id): the owned item's expiry becomes now (the backend's admin tool)
  router.post('/admin/expire', (ctx) => {
    const u = users()[str(ctx.fields.uid)];
    const list = str(ctx.fields.list);
    const key = { frame: 'avatar_id', entry_effect: 'effects_id', themes: 'id', is_vip: 'id' }[list];
    const items = list === 'is_vip' ? [u && u.is_vip] : (u && u[list]) || [];
    const item = key && items.find((x) => x && String(x[key]) === str(ctx.fields.id));
    if (!item) throw new HttpError(404, { status: 'error', message: 'No such owned item' });
    item.expiry_date = stamp(Date.now() - 1000);
    store.changed();
    return { status: 'success', expiry_date: item.expiry_date };
  });
};
