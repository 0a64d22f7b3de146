'use strict';
// One-to-one chat (Chat.ChatSocketManager on Servers.SoketBaseUrl, the app-wide socket's default
// namespace and handshake) and its media upload, which the app posts to the socket host.
//   client -> server: join <uid>; get_chat_list (uid, ack) -> ack [conversation...];
//     get_messages ({userId, receiverId, lastMessageId}, ack) -> ack [message...] newest first, 20
//     at most, older than lastMessageId when it is > 0;
//     send_message ({receiver_id, type, text, media_url, media_mime, media_size}, ack)
//       -> ack {status:"ok", message} or {status:"error", message};
//     user_typing {userId, receiverId, isTyping}; mark_as_seen {messageId, userId};
//     mark_all_as_seen {userId, senderId}
//   server -> client: receive_message <message> (to both users), message_delivered and
//     message_seen {messageId, status} (to the sender), all_messages_seen {userId, senderId}
//     (to the sender), user_typing {userId, receiverId, isTyping} (to the receiver),
//     chat_list_updated {uid} (to both users)
// A message is stored with status 0 (sent), 1 once the receiver has a socket (delivered), 2 once
// the receiver marks it seen. Each new message also notifies the receiver (app.notify).
const API = '/api/v1/';
// CP heat between two users: each message they exchange adds this much (message.cp carries the total).
const HEAT = 10;

function iso() {
  return new Date().toISOString();
}

module.exports = function chat(app) {
  const { router, store, data, media, hub } = app;
  if (!store.state.messages) store.state.messages = [];
  if (!store.state.next.message) store.state.next.message = 1;
  const messages = () => store.state.messages;
  // The support and feedback accounts the app opens chats with (data.json chat_accounts).
  const official = () => data.chat_accounts || [];

  function person(uid) {
    const u = store.state.users[String(uid)];
    if (u) return u;
    return official().find((a) => String(a.uid) === String(uid)) || null;
  }

  // profile_image as ChatListAdapter reads it: an upload's "users/user_<uid>/<file>" path.
  function image(base, u) {
    const p = u.profile_photo || '';
    return p.startsWith('upload:') ? p.slice(7) : media.url(base, p);
  }

  function between(a, b) {
    return messages().filter((m) => (m.sender_id === a && m.receiver_id === b) || (m.sender_id === b && m.receiver_id === a));
  }

  function conversations(base, uid) {
    const me = Number(uid);
    const last = new Map();
    const unread = new Map();
    for (const m of messages()) {
      if (m.sender_id !== me && m.receiver_id !== me) continue;
      const other = m.sender_id === me ? m.receiver_id : m.sender_id;
      last.set(other, m);
      if (m.receiver_id === me && m.status < 2) unread.set(other, (unread.get(other) || 0) + 1);
    }
    return [...last.entries()].sort((x, y) => y[1].id - x[1].id).map(([other, m]) => {
      const u = person(other) || {};
      return {
        uid: String(other), username: u.username || 'Unknown', frame: u.frame || '', profile_image: image(base, u),
        is_vip: u.is_vip ? JSON.stringify(u.is_vip) : '', last_message: m.text, last_message_type: m.type,
        last_message_media_url: m.media_url, last_message_time: m.created_at, message_id: m.id, status: m.status,
        unread_count: unread.get(other) || 0,
      };
    });
  }

  // Media for a chat message; the app sends no credentials with it.
  router.post('/upload_media', (ctx) => {
    const file = ctx.files.find((f) => f.field === 'file');
    if (!file || !file.data.length) return { status: 'error', message: 'file is required' };
    const mime = file.mimeType && file.mimeType !== 'application/octet-stream' ? file.mimeType : '';
    const rel = media.save('chat', file);
    return { status: 'ok', media_url: ctx.base + '/uploads/' + rel, media_mime: mime || 'application/octet-stream', media_size: file.data.length };
  });

  hub.on('connection', (s) => {
    const nsp = app.io.of('/');
    const uid = s.data.uid;
    const me = Number(uid);
    const toUser = (who, event, payload) => nsp.to('user:' + who).emit(event, payload);

    // The user is online: what was sent to them while away is delivered now.
    s.on('join', () => {
      s.join('user:' + uid);
      for (const m of messages()) {
        if (m.receiver_id !== me || m.status !== 0) continue;
        m.status = 1;
        toUser(m.sender_id, 'message_delivered', { messageId: m.id, status: 1 });
      }
      store.changed();
    });

    s.on('get_chat_list', (asked, ack) => {
      if (typeof asked === 'function') ack = asked;
      if (typeof ack === 'function') ack(conversations(app.publicUrl || 'http://' + s.handshake.headers.host, uid));
    });

    s.on('get_messages', (q, ack) => {
      if (typeof ack !== 'function') return;
      const other = Number(q && q.receiverId);
      const before = Number(q && q.lastMessageId) || 0;
      const list = between(me, other).filter((m) => !before || m.id < before);
      ack(list.slice(-20).reverse());
    });

    s.on('send_message', (msg, ack) => {
      const reply = typeof ack === 'function' ? ack : () => {};
      const to = Number(msg && msg.receiver_id);
      const type = String((msg && msg.type) || 'text');
      const text = String((msg && msg.text) || '');
      if (!to || to === me || !person(to)) return reply({ status: 'error', message: 'No such user' });
      if (type === 'text' ? !text.trim() : !(msg && msg.media_url)) return reply({ status: 'error', message: 'Empty message' });
      const online = (nsp.adapter.rooms.get('user:' + to) || new Set()).size > 0;
      const m = {
        id: store.nextId('message'), sender_id: me, receiver_id: to, type, text,
        media_url: String(msg.media_url || ''), media_mime: String(msg.media_mime || ''),
        media_size: Number(msg.media_size) || 0, status: online ? 1 : 0, cp: HEAT * (between(me, to).length + 1),
        created_at: iso(),
      };
      messages().push(m);
      store.changed();
      // The ack goes first, so the sender's screen holds the message before its own echo comes.
      reply({ status: 'ok', message: m });
      toUser(me, 'receive_message', m);
      toUser(to, 'receive_message', m);
      if (online) toUser(me, 'message_delivered', { messageId: m.id, status: 1 });
      toUser(me, 'chat_list_updated', { uid: String(me) });
      toUser(to, 'chat_list_updated', { uid: String(to) });
      const sender = person(me);
      app.notify(to, {
        sender_uid: uid, type: 'message', title: sender.username || 'New message',
        message: type === 'text' ? text : 'Sent ' + type, action_type: 'chat', action_value: uid,
      });
    });

    s.on('user_typing', (t) => {
      const to = Number(t && t.receiverId);
      if (to) toUser(to, 'user_typing', { userId: me, receiverId: to, isTyping: !!(t && t.isTyping) });
    });

    s.on('mark_as_seen', (q) => {
      const m = messages().find((x) => x.id === Number(q && q.messageId));
      if (!m || m.receiver_id !== me || m.status === 2) return;
      m.status = 2;
      store.changed();
      toUser(m.sender_id, 'message_seen', { messageId: m.id, status: 2 });
      toUser(me, 'chat_list_updated', { uid });
    });

    s.on('mark_all_as_seen', (q) => {
      const from = Number(q && q.senderId);
      const seen = messages().filter((m) => m.sender_id === from && m.receiver_id === me && m.status < 2);
      if (!seen.length) return;
      for (const m of seen) m.status = 2;
      store.changed();
      toUser(from, 'all_messages_seen', { userId: me, senderId: from });
      toUser(me, 'chat_list_updated', { uid });
    });
  });

  // Official news and help items (Chat.Support.Support), from data.json support_messages.
  router.get(API + 'support_list', (ctx) => ({ status: 'success', data: app.resolveData(ctx.base, data.support_messages || []) }));
};
