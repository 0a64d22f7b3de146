'use strict';
// Live rooms as the room screens use them (liveroom.LiveRoom and JoinLiveRoom, VideoRoom.Host and
// VideoAudince), on the app-wide socket: the room socket joins 'room:<id>' (socket.js join_room).
//   client -> server: create_room {title, category, type, channelName, token, cohostsit, theme} (ack
//     {status, room_id, room}); join_room (socket.js; its ack adds comments, cohosts, chat_locked);
//     leave_room {room_id}; get_participants {room_id} (ack {participants}); live_comment {room_id,
//     comment, gift_url, amount, type} (a gift takes its price in diamonds from the sender and gives it
//     as beans (rcoins) to the host); clear_chat, chat_lock {is_locked}, update_seat_count {cohostsit},
//     update_room_title {title}, update_room_theme {theme}, get_cohost_list, request_cohost {siteNumber}, invite_cohost
//     {target_uid, siteNumber} (ack), remove_cohost {uid}, ban_user {uid}, start_lucky_bag {total_coin,
//     total_users} (ack {status: ok, shares}), all with room_id.
//   server -> room: participants_update [user...], receive_comment {comment...}, cohost_list_update
//     {cohostsit, cohosts: [{uid, siteNumber, username, profile_photo}...]}, room_theme {theme}, clear_chat, chat_lock {is_locked}, user_banned
//     {uid}, lucky_bag {...}; to a sender: gift_failed {message}. live_ended when the host leaves.
const { HttpError } = require('../lib/http');

function now() {
  return new Date().toISOString().replace('T', ' ').slice(0, 19);
}

function roomIdOf(p) {
  return p && typeof p === 'object' ? String(p.room_id || p.roomId || '') : String(p || '');
}

module.exports = function liveroom(app) {
  const { router, store, hub, data } = app;
  const live = {}; // room id -> {comments, seats: {seatNumber: uid}, locked, banned}
  const nsp = () => app.io.of('/');
  const baseOf = (s) => app.publicUrl || ('http://' + (s.handshake.headers.host || 'localhost'));

  function roomOf(id) {
    const r = store.state.rooms[String(id)];
    return r && r.status === 'live' ? r : null;
  }

  function stateOf(id) {
    if (!live[id]) live[id] = { comments: [], seats: {}, locked: false, banned: new Set(), nextComment: 1 };
    return live[id];
  }

  function person(base, uid) {
    const u = store.state.users[String(uid)];
    return {
      uid: Number(uid), username: u ? u.username : '', profile_photo: u ? app.photoUrl(base, u) : '',
      user_level: u ? (u.user_level || 0) : 0, frame: u ? (u.frame || '') : '',
    };
  }

  // Distinct users whose sockets are in the room, the host first.
  function participants(base, id) {
    const r = store.state.rooms[String(id)];
    const ids = nsp().adapter.rooms.get('room:' + id) || new Set();
    const uids = [];
    for (const sid of ids) {
      const s = nsp().sockets.get(sid);
      if (s && !uids.includes(s.data.uid)) uids.push(s.data.uid);
    }
    uids.sort((a, b) => (r && a === r.uid ? -1 : r && b === r.uid ? 1 : 0));
    return uids.map((uid) => Object.assign(person(base, uid), { status: r && uid === r.uid ? 'host' : 'audience' }));
  }

  function cohosts(base, id) {
    const seats = stateOf(id).seats;
    return Object.keys(seats).map((n) => Object.assign(person(base, seats[n]), { siteNumber: Number(n) }));
  }

  // The seats as cohost_list_update carries them: the room's seat count and who sits where.
  function seatList(base, r) {
    return { room_id: r.id, cohostsit: Number(r.cohostsit), cohosts: cohosts(base, r.id) };
  }

  function sendParticipants(id, base) {
    nsp().to('room:' + id).emit('participants_update', participants(base, id));
  }

  function sendCohosts(id, base) {
    nsp().to('room:' + id).emit('cohost_list_update', seatList(base, store.state.rooms[String(id)]));
  }

  function seatOf(st, uid) {
    return Object.keys(st.seats).find((n) => st.seats[n] === uid);
  }

  // Seats uid on seat n (1..cohostsit; none given: the first free one) when it is free; a user holds
  // one seat at a time.
  function takeSeat(r, uid, n) {
    const st = stateOf(r.id);
    n = Number(n) || 0;
    for (let i = 1; n < 1 && i <= Number(r.cohostsit); i++) if (!st.seats[i]) n = i;
    if (!(n >= 1 && n <= Number(r.cohostsit)) || (st.seats[n] && st.seats[n] !== uid) || uid === r.uid) return false;
    const old = seatOf(st, uid);
    if (old) delete st.seats[old];
    st.seats[n] = uid;
    return true;
  }

  function leaveSeat(id, uid) {
    const st = stateOf(id);
    const n = seatOf(st, uid);
    if (n) delete st.seats[n];
    return !!n;
  }

  app.roomJoinReply = (s, id) => {
    const r = roomOf(id);
    if (!r) return {};
    const st = stateOf(r.id);
    return { comments: st.comments.slice(-50), cohosts: cohosts(baseOf(s), r.id), chat_locked: st.locked };
  };

  function addComment(r, s, p, extra) {
    const st = stateOf(r.id);
    const c = Object.assign(person(baseOf(s), s.data.uid), {
      id: st.nextComment++, room_id: r.id, comment: String(p.comment || ''), gift_url: p.gift_url || null,
      amount: Number(p.amount) || 0, type: String(p.type || 'text'), created_at: now(),
    }, extra || {});
    const u = store.state.users[s.data.uid];
    // The sender's VIP look as the app sent it, with the frame and experience the account holds.
    const vip = p.vip && typeof p.vip === 'object' ? p.vip : {};
    c.vip = Object.assign({}, vip, { frame_svg: vip.frame_svg || (u && u.frame) || '', userXp: u ? (u.userExp || 0) : 0 });
    st.comments.push(c);
    if (st.comments.length > 200) st.comments.shift();
    nsp().to('room:' + r.id).emit('receive_comment', c);
    return c;
  }

  // A gift's price from the shipped list (by name or image), else the amount the app sent.
  function giftPrice(p) {
    const g = (data.gifts || []).find((x) => x.name === p.comment || (p.gift_url && String(p.gift_url).endsWith(x.image_url)));
    return g ? Number(g.coin) : Math.max(0, Number(p.amount) || 0);
  }

  function sendGift(r, s, p) {
    const sender = store.state.users[s.data.uid];
    let to = Array.isArray(p.receivers) && p.receivers.length ? p.receivers.map(String) : [r.uid];
    to = to.filter((uid) => store.state.users[uid] && uid !== s.data.uid);
    const price = giftPrice(p);
    const total = price * to.length;
    if (!to.length || !sender || (sender.diamonds || 0) < total) {
      s.emit('gift_failed', { room_id: r.id, message: to.length ? 'Not enough diamonds' : 'No one to send the gift to' });
      return;
    }
    sender.diamonds = (sender.diamonds || 0) - total;
    for (const uid of to) {
      const u = store.state.users[uid];
      u.rcoins = (u.rcoins || 0) + price;
      app.recordGift(s.data.uid, uid, price, r.id);   // the hosts' earnings ranking
    }
    store.changed();
    addComment(r, s, p, { type: 'gift', amount: price, receivers: to.map(Number) });
  }

  hub.on('connection', (s) => {
    const uid = s.data.uid;
    const base = baseOf(s);
    const rooms = new Set();

    function hostRoom(p) {
      const r = roomOf(roomIdOf(p));
      return r && r.uid === uid ? r : null;
    }

    s.on('create_room', (p, ack) => {
      const f = p && typeof p === 'object' ? p : {};
      const u = store.state.users[uid];
      const r = app.openRoom(u, {
        title: f.title, category: f.category, type: f.type, channel_name: f.channelName || f.channel_name,
        agora_token: f.token, cohostsit: f.cohostsit, roomthem: f.theme, country_code: f.country_code,
      });
      if (typeof ack === 'function') ack({ status: 'success', room_id: r.id, room: app.roomView(base, r) });
    });

    s.on('join_room', (p) => {
      const id = roomIdOf(p);
      const r = roomOf(id);
      if (!r) return;
      if (stateOf(r.id).banned.has(uid)) {
        s.leave('room:' + id);
        s.emit('user_banned', { room_id: r.id, uid: Number(uid) });
        return;
      }
      rooms.add(String(r.id));
      sendParticipants(r.id, base);
      hub.emit('rooms_changed');
    });

    function leave(id) {
      const r = store.state.rooms[id];
      rooms.delete(id);
      s.leave('room:' + id);
      if (!r || r.status !== 'live') return;
      if (r.uid === uid) {
        app.endRoom(r, 'live_ended');
        delete live[id];
        return;
      }
      if (leaveSeat(id, uid)) sendCohosts(id, base);
      sendParticipants(id, base);
      hub.emit('rooms_changed');
    }

    s.on('leave_room', (p) => leave(roomIdOf(p)));
    s.on('disconnect', () => {
      for (const id of Array.from(rooms)) leave(id);
    });

    s.on('get_participants', (p, ack) => {
      if (typeof ack === 'function') ack({ status: 'success', participants: participants(base, roomIdOf(p)) });
    });

    s.on('live_comment', (p) => {
      const r = roomOf(roomIdOf(p));
      if (!r || !rooms.has(String(r.id))) return;
      if (String(p.type) === 'gift') return sendGift(r, s, p);
      if (stateOf(r.id).locked && r.uid !== uid) return;
      addComment(r, s, p);
    });

    s.on('clear_chat', (p) => {
      const r = hostRoom(p);
      if (!r) return;
      stateOf(r.id).comments = [];
      nsp().to('room:' + r.id).emit('clear_chat', { room_id: r.id });
    });

    s.on('chat_lock', (p) => {
      const r = hostRoom(p);
      if (!r) return;
      stateOf(r.id).locked = p.is_locked === true || p.is_locked === 'true' || p.is_locked === 1;
      nsp().to('room:' + r.id).emit('chat_lock', { room_id: r.id, is_locked: stateOf(r.id).locked });
    });

    s.on('update_seat_count', (p) => {
      const r = hostRoom(p);
      const n = Number(p && p.cohostsit);
      if (!r || !(n >= 1)) return;
      r.cohostsit = String(n);
      const st = stateOf(r.id);
      for (const seat of Object.keys(st.seats)) if (Number(seat) > n) delete st.seats[seat];
      store.changed();
      sendCohosts(r.id, base);
      hub.emit('rooms_changed');
    });

    // The owner's theme (an image URL) becomes the room's background for everyone.
    s.on('update_room_theme', (p) => {
      const r = hostRoom(p);
      if (!r) return;
      r.roomthem = String(p.theme || '');
      store.changed();
      nsp().to('room:' + r.id).emit('room_theme', { room_id: r.id, theme: r.roomthem });
      hub.emit('rooms_changed');
    });

    s.on('update_room_title', (p) => {
      const r = hostRoom(p);
      if (!r || !String(p.title || '').trim()) return;
      r.title = String(p.title).trim();
      store.changed();
      hub.emit('rooms_changed');
    });

    s.on('get_cohost_list', (p) => {
      const r = roomOf(roomIdOf(p));
      if (r) s.emit('cohost_list_update', seatList(base, r));
    });

    // The audio rooms' seats are free: a request for a free seat takes it.
    s.on('request_cohost', (p) => {
      const r = roomOf(roomIdOf(p));
      if (r && r.type === 'Video') return; // the owner accepts (videoroom.js)
      if (r && rooms.has(String(r.id)) && takeSeat(r, uid, p.siteNumber || p.seat_number)) sendCohosts(r.id, base);
    });

    s.on('invite_cohost', (p, ack) => {
      const r = hostRoom(p);
      const target = String(p && p.target_uid || '');
      const reply = (status, message) => typeof ack === 'function' && ack({ status, message });
      if (!r) return reply('error', 'Only the host can invite');
      if (!participants(base, r.id).some((x) => String(x.uid) === target)) return reply('error', 'User is not in the room');
      if (!takeSeat(r, target, p.siteNumber)) return reply('error', 'Seat is taken');
      sendCohosts(r.id, base);
      reply('success', 'Invited to the seat');
    });

    s.on('remove_cohost', (p, ack) => {
      const r = roomOf(roomIdOf(p));
      const target = String(p && p.uid || uid);
      if (!r || (target !== uid && r.uid !== uid)) return;
      if (leaveSeat(r.id, target)) sendCohosts(r.id, base);
      if (typeof ack === 'function') ack({ status: 'success' });
    });

    // A lucky bag: total_coin diamonds leave the sender and are shared out evenly among up to total_users
    // others in the room (the remainder to the first); the room sees it as a lucky_bag comment.
    s.on('start_lucky_bag', (p, ack) => {
      const r = roomOf(roomIdOf(p));
      const reply = (status, message, extra) => typeof ack === 'function' && ack(Object.assign({ status, message }, extra || {}));
      const sender = store.state.users[uid];
      const total = Math.floor(Number(p && p.total_coin));
      const most = Math.floor(Number(p && p.total_users));
      if (!r || !rooms.has(String(r.id))) return reply('error', 'Not in this room');
      if (!(total > 0) || !(most > 0)) return reply('error', 'Choose the coins and the user count');
      if ((sender.diamonds || 0) < total) return reply('error', 'Insufficient balance');
      const takers = participants(base, r.id).map((x) => String(x.uid)).filter((x) => x !== uid).slice(0, most);
      if (!takers.length) return reply('error', 'No one in the room to receive it');
      sender.diamonds -= total;
      const share = Math.floor(total / takers.length);
      const shares = takers.map((x, i) => ({ uid: Number(x), coins: share + (i === 0 ? total - share * takers.length : 0) }));
      for (const x of shares) {
        const u = store.state.users[String(x.uid)];
        u.diamonds = (u.diamonds || 0) + x.coins;
      }
      store.changed();
      addComment(r, s, { comment: 'Lucky bag: ' + total + ' coins for ' + takers.length, type: 'lucky_bag' }, { shares });
      reply('ok', 'Lucky bag started', { shares });
    });

    s.on('ban_user', (p) => {
      const r = hostRoom(p);
      const target = String(p && p.uid || '');
      if (!r || !target || target === uid) return;
      stateOf(r.id).banned.add(target);
      if (leaveSeat(r.id, target)) sendCohosts(r.id, base);
      nsp().to('room:' + r.id).emit('user_banned', { room_id: r.id, uid: Number(target), reason: p.reason || '' });
      for (const sid of nsp().adapter.rooms.get('room:' + r.id) || []) {
        const other = nsp().sockets.get(sid);
        if (other && other.data.uid === target) other.leave('room:' + r.id);
      }
      sendParticipants(r.id, base);
    });
  });

  // GET reaction_categories -> {status, categories:[{id, name, image, total_reactions}]}, and GET
  // reactions?category_id= -> {status, data:[{id, name, url}]}: the shipped reactions, in one category
  // unless a reaction names its own category_id.
  const reactionsOf = (id) => (data.reactions || []).filter((x) => Number(x.category_id || 1) === Number(id));
  router.get('/api/v1/reaction_categories', () => {
    const ids = Array.from(new Set((data.reactions || []).map((x) => Number(x.category_id || 1))));
    return { status: 'success', categories: ids.map((id) => ({ id, name: id === 1 ? 'All' : 'Category ' + id, image: '', total_reactions: reactionsOf(id).length })) };
  });
  router.get('/api/v1/reactions', (ctx) => ({
    status: 'success',
    data: reactionsOf(ctx.query.category_id || 1).map((x) => ({ id: x.id, name: x.name, url: app.media.url(ctx.base, x.url) })),
  }));

};
