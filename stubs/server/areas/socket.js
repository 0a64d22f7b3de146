'use strict';
// The app-wide socket (hometab.SocketManager on Servers.SoketBaseUrl), default namespace.
// Handshake: uid and token in the auth object (or the query). Events:
//   client -> server: register_user {uid}, join_room {uid, roomId} (ack optional),
//                     get_notification_count (uid, ack) -> ack({unread_count})
//   server -> client: all_live_rooms [room...] (after join_room and on every room change),
//                     live_ended / host_left {room_id, roomId, id, uid}, receive_notification {...},
//                     notification_count <int>
const { userFor } = require('../lib/auth');

module.exports = function socket(app) {
  const { io, store, hub } = app;
  const nsp = io.of('/');

  const baseOf = (s) => app.publicUrl || ('http://' + (s.handshake.headers.host || 'localhost'));

  nsp.use((s, next) => {
    const a = Object.assign({}, s.handshake.query, s.handshake.auth);
    const user = userFor(store, String(a.uid || ''), String(a.token || ''));
    if (!user) return next(new Error('unauthorized: uid and token do not match an account'));
    s.data.uid = user.uid;
    next();
  });

  // Audience of a room: distinct signed-in users whose sockets joined it.
  app.roomAudience = (roomId) => {
    const ids = nsp.adapter.rooms.get('room:' + roomId);
    if (!ids) return 0;
    const uids = new Set();
    for (const id of ids) {
      const s = nsp.sockets.get(id);
      if (s) uids.add(s.data.uid);
    }
    return uids.size;
  };

  function sendRooms(target, s) {
    target.emit('all_live_rooms', app.liveRoomViews(baseOf(s)));
  }

  nsp.on('connection', (s) => {
    const uid = s.data.uid;
    s.join('user:' + uid);

    s.on('register_user', (payload) => {
      // Only the account the socket signed in as may be registered on it.
      const asked = payload && typeof payload === 'object' ? String(payload.uid || '') : String(payload || '');
      if (asked && asked !== uid) return;
      s.join('user:' + uid);
      s.emit('notification_count', app.unreadCount(uid));
    });

    s.on('join_room', (payload, ack) => {
      const roomId = payload && typeof payload === 'object' ? String(payload.roomId || payload.room_id || '') : String(payload || '');
      if (roomId) s.join('room:' + roomId);
      sendRooms(s, s);
      if (typeof ack === 'function') ack(Object.assign({ status: 'success', room_id: roomId }, app.roomJoinReply ? app.roomJoinReply(s, roomId) : {}));
    });

    s.on('get_notification_count', (asked, ack) => {
      if (typeof asked === 'function') { ack = asked; asked = uid; }
      const count = app.unreadCount(uid);
      if (typeof ack === 'function') ack({ unread_count: count });
      else s.emit('notification_count', count);
    });
    // Areas add their own socket events here (hub 'connection' with the socket).
    hub.emit('connection', s);
  });

  hub.on('rooms_changed', () => {
    // Each socket gets URLs for the host it connected to.
    for (const s of nsp.sockets.values()) sendRooms(s, s);
  });
  hub.on('room_ended', (info, reason) => {
    nsp.emit(reason === 'host_left' ? 'host_left' : 'live_ended', info);
  });
  hub.on('notification', (n) => {
    nsp.to('user:' + n.uid).emit('receive_notification', n);
    nsp.to('user:' + n.uid).emit('notification_count', app.unreadCount(n.uid));
  });
};
