'use strict';
// Per-user notifications (the list the app's notification screen reads). Other areas call
// app.notify(uid, {...}) to add one; it is stored and pushed to the user's sockets
// (receive_notification, then notification_count).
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
};
