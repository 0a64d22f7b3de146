'use strict';
// Lists the app only reads, from data.json: privacy_policy, banners, and the catalogue lists that
// userData carries (gifts, reactions, levels, VIP levels, frames, effects, diamond packs, agora).
const API = '/api/v1/';

function upper(v) {
  return String(v || '').trim().toUpperCase();
}

module.exports = function content(app) {
  const { router, data } = app;

  // Shipped values "media/<file>" become URLs on this server; everything else is copied.
  function resolve(base, value) {
    if (Array.isArray(value)) return value.map((v) => resolve(base, v));
    if (value && typeof value === 'object') {
      const out = {};
      for (const [k, v] of Object.entries(value)) out[k] = resolve(base, v);
      return out;
    }
    if (typeof value === 'string' && value.startsWith('media/')) return base + '/' + value;
    return value;
  }
  app.resolveData = resolve;

  // The lists userData carries: catalogue lists from data.json, and the user's own lists, which
  // the other areas fill in the user record (empty until they do).
  app.userLists = (base, u) => ({
    gifts: resolve(base, data.gifts || []),
    reactions: resolve(base, data.reactions || []),
    levels: resolve(base, data.levels || []),
    vip_levels: resolve(base, data.vip_levels || []),
    avatar: resolve(base, data.frames || []),
    effects: resolve(base, data.effects || []),
    banners: resolve(base, data.banners || []),
    inapp_purchases: resolve(base, data.inapp_purchases || []),
    agora: resolve(base, data.agora || []),
    all_role_badges: resolve(base, data.role_badges || []),
    themes: u.themes || [],
    entry_effect: u.entry_effect || [],
    is_vip: u.is_vip || { status: false },
    friends: u.friends || [],
    followers: u.followers || [],
    following: u.following || [],
    visitor: u.visitor || [],
    family: u.family || [],
    agencies: u.agencies || [],
    coin_sellers: u.coin_sellers || [],
    block_list: u.block_list || [],
    thumbnails: u.thumbnails || [],
    videos: u.videos || [],
  });

  // GET privacy_policy?country_code=XX -> {status, data:[{id, name, description, status, country_code}]}
  // Entries for the country, else the GLOBAL ones.
  router.get(API + 'privacy_policy', (ctx) => {
    const code = upper(ctx.query.country_code) || 'GLOBAL';
    const all = data.privacy_policy || [];
    let list = all.filter((p) => upper(p.country_code) === code);
    if (!list.length) list = all.filter((p) => upper(p.country_code) === 'GLOBAL');
    return { status: 'success', country_code: code, data: resolve(ctx.base, list) };
  });

  // GET banners?banner_for=home&country_code=XX -> {status, banners:[{id, banner_for, country_code,
  // banner_path (image URL), banner_url (link)}]}. ALL (or no code) gives every banner of that kind;
  // a country gives its own banners and those for ALL.
  router.get(API + 'banners', (ctx) => {
    const kind = String(ctx.query.banner_for || '').trim().toLowerCase();
    const code = upper(ctx.query.country_code) || 'ALL';
    const list = (data.banners || []).filter((b) => {
      if (kind && String(b.banner_for || '').toLowerCase() !== kind) return false;
      const bc = upper(b.country_code) || 'ALL';
      return code === 'ALL' || bc === 'ALL' || bc === code;
    });
    return { status: 'success', banners: resolve(ctx.base, list) };
  });
};
