'use strict';
// Home, search and rank: user/search, top_winners (game winners) and user_live_earnings (hosts'
// earnings from gifts), computed from what the server recorded:
//   store.state.game_wins   {<yyyy-mm-dd>: {<uid>: {total_winnings, rounds_won, last_win}}} (the games)
//   store.state.live_gifts  [{sender_uid, receiver_uid, beans, room_id, created_at}] (gifts in live rooms)
// Other areas record through app.recordGameWin(uid, amount) and app.recordGift(senderUid,
// receiverUid, beans, roomId); POST /admin/record does the same for tests (not called by the app).
const { HttpError } = require('../lib/http');
const { requireUser } = require('../lib/auth');

const API = '/api/v1/';

function now() {
  return new Date().toISOString().replace('T', ' ').slice(0, 19);
}

module.exports = function home(app) {
  const { router, store } = app;
  const users = () => store.state.users;
  const wins = () => (store.state.game_wins = store.state.game_wins || {});
  const gifts = () => (store.state.live_gifts = store.state.live_gifts || []);

  app.recordGameWin = (uid, amount) => {
    const day = now().slice(0, 10);
    const w = ((wins()[day] = wins()[day] || {})[uid] = wins()[day][uid] || { total_winnings: 0, rounds_won: 0 });
    w.total_winnings += Number(amount) || 0;
    w.rounds_won += 1;
    w.last_win = now();
    store.changed();
  };

  app.recordGift = (senderUid, receiverUid, beans, roomId) => {
    gifts().push({ sender_uid: String(senderUid), receiver_uid: String(receiverUid), beans: Number(beans) || 0,
      room_id: roomId || null, created_at: now() });
    store.changed();
  };

  // A ranking row as GameRankingFragment and HostRankFragment read it; is_vip is the VIP record as
  // text (the screens parse it when it is longer than five characters).
  function rankRows(base, totals) {
    return Object.entries(totals).filter(([uid]) => users()[uid]).sort((a, b) => b[1] - a[1]).slice(0, 50)
      .map(([uid, total]) => {
        const u = users()[uid];
        return { uid, username: u.username || '', profile_photo: app.photoUrl(base, u),
          is_vip: u.is_vip && u.is_vip.status ? JSON.stringify(u.is_vip) : '0', total_earnings: String(total) };
      });
  }

  // GET top_winners -> {status, data:[row...]}: game winnings over all recorded days, most first
  router.get(API + 'top_winners', (ctx) => {
    const totals = {};
    for (const day of Object.values(wins())) {
      for (const [uid, w] of Object.entries(day)) totals[uid] = (totals[uid] || 0) + (Number(w.total_winnings) || 0);
    }
    return { status: 'success', data: rankRows(ctx.base, totals) };
  });

  // GET user_live_earnings -> {status, data:[row...]}: beans each host received as gifts, most first
  router.get(API + 'user_live_earnings', (ctx) => {
    const totals = {};
    for (const g of gifts()) totals[g.receiver_uid] = (totals[g.receiver_uid] || 0) + g.beans;
    return { status: 'success', data: rankRows(ctx.base, totals) };
  });

  // GET user/search?query=&uid=&token= -> {success, users:[{uid, username, profile_photo, userExp, frame}]}:
  // other users whose id or name contains the query (case-insensitive); the family, mall, VIP and
  // wallet screens search with it too
  router.get(API + 'user/search', (ctx) => {
    const me = requireUser(ctx, store);
    const q = String(ctx.query.query || '').trim().toLowerCase();
    const found = q ? Object.values(users()).filter((u) => u.uid !== me.uid
      && (String(u.uid).includes(q) || String(u.username || '').toLowerCase().includes(q))) : [];
    return {
      success: true,
      users: found.slice(0, 20).map((u) => {
        const photo = app.photoUrl(ctx.base, u);
        return { uid: u.uid, username: u.username || '', profile_photo: photo, profile_image: photo, userExp: u.userExp || 0,
          user_level: u.user_level || 0, frame: Array.isArray(u.frame) ? JSON.stringify(u.frame) : (u.frame || '[]') };
      }),
    };
  });

  // POST /admin/record (kind game_win: uid, amount; kind gift: sender_uid, receiver_uid, beans, room_id)
  router.post('/admin/record', (ctx) => {
    const f = ctx.fields;
    if (f.kind === 'game_win' && users()[f.uid]) app.recordGameWin(String(f.uid), f.amount);
    else if (f.kind === 'gift' && users()[f.receiver_uid]) app.recordGift(f.sender_uid, f.receiver_uid, f.beans, f.room_id);
    else throw new HttpError(400, { status: 'error', message: 'kind game_win (uid, amount) or gift (sender_uid, receiver_uid, beans)' });
    return { status: 'success' };
  });
};
