'use strict';
// Video rooms beyond the audio rooms (liveroom.js), on the app-wide socket: a viewer's seat request in
// a video room (request_cohost {room_id, siteNumber}) is not a free seat but goes to the owner's phone as
// new_cohost_request {room_id, uid, username, profile_photo, user_level, siteNumber}; the owner's accept
// is liveroom.js's invite_cohost.

module.exports = function videoroom(app) {
  const { store, hub } = app;
  const baseOf = (s) => app.publicUrl || ('http://' + (s.handshake.headers.host || 'localhost'));

  hub.on('connection', (s) => {
    s.on('request_cohost', (p) => {
      const r = store.state.rooms[String(p && (p.room_id || p.roomId) || '')];
      const u = store.state.users[s.data.uid];
      if (!r || r.status !== 'live' || r.type !== 'Video' || !u || !s.rooms.has('room:' + r.id)) return;
      app.io.of('/').to('user:' + r.uid).emit('new_cohost_request', {
        room_id: r.id, uid: Number(u.uid), username: u.username || '', profile_photo: app.photoUrl(baseOf(s), u),
        user_level: u.user_level || 0, siteNumber: Number(p.siteNumber) || 0,
      });
    });
  });
};
