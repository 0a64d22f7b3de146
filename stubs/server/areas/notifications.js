'use strict';
// Per-user notifications (the list the app's notification screen reads). Other areas call
// app.notify(uid, {...}) to add one; it is stored and pushed to the user's sockets
// (receive_notification, then notification_count). On the app-wide socket:
//   get_notifications ({uid, page}, ack) -> ack {notifications: [...] newest first, 20 a page, has_more}
//   notification_seen <uid>: the user has seen the list (is_seen = 1)
//   read_all_notifications {uid}: all read (is_read = 1), then notification_count
const PAGE = 20;

module.exports = function notifications(app) {
  const { store, hub } = app;

  app.unreadCount = (uid) => store.state.notifications.filter((n) => n.uid === String(uid) && !n.is_read).length;

  app.notify = (uid, fields) => {
    const n = {
      id: store.nextId('notification'), uid: String(uid), sender_uid: String(fields.sender_uid || ''),
      title: fields.title || '', message: fields.message || '', type: fields.type || 'system', image: fields.image || '',
      action_type: fields.action_type || '', action_value: fields.action_value || '', is_read: 0, is_seen: 0,
      created_at: new Date().toISOString().replace('T', ' ').slice(0, 19),
    };
    store.state.notifications.push(n);
    store.changed();
    hub.emit('notification', n);
    return n;
  };

  hub.on('connection', (s) => {
    const uid = s.data.uid;
    const mine = () => store.state.notifications.filter((n) => n.uid === uid);

    s.on('get_notifications', (q, ack) => {
      if (typeof ack !== 'function') return;
      const page = Math.max(1, Number(q && q.page) || 1);
      const all = mine().slice().reverse();
      ack({ status: 'success', notifications: all.slice((page - 1) * PAGE, page * PAGE), has_more: all.length > page * PAGE });
    });

    s.on('notification_seen', () => {
      for (const n of mine()) n.is_seen = 1;
      store.changed();
    });

    s.on('read_all_notifications', () => {
      for (const n of mine()) n.is_read = n.is_seen = 1;
      store.changed();
      app.io.of('/').to('user:' + uid).emit('notification_count', 0);
    });
  });
};
