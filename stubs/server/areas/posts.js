'use strict';
// Posts for the Live tab: posts (the feed), upload_post, post/like, post/comment. A post keeps its
// author's uid and the uids that liked or commented; the feed shows them with the authors' current
// names and photos.
const { HttpError } = require('../lib/http');
const { requireUser } = require('../lib/auth');

const API = '/api/v1/';

function str(v) {
  return v === undefined || v === null ? '' : String(v).trim();
}

function now() {
  return new Date().toISOString().replace('T', ' ').slice(0, 19);
}

module.exports = function posts(app) {
  const { router, store, media } = app;
  const all = () => store.state.posts || (store.state.posts = []);
  if (!store.state.next.post) store.state.next.post = 1;
  const user = (uid) => store.state.users[String(uid)] || null;

  function who(base, uid) {
    const u = user(uid);
    return { uid: String(uid), username: u ? u.username : '', profile_photo: u ? app.photoUrl(base, u) : '' };
  }

  // A post as MypostsFragment reads it, for the viewer's user_liked
  function postView(base, p, viewer) {
    const author = user(p.uid) || {};
    return Object.assign({}, who(base, p.uid), {
      id: p.id, text: p.text, image_url: p.image ? media.userFileUrl(base, p.uid, p.image) : null, created_at: p.created_at,
      user_level: author.user_level || 0, post_data: p.post_data, user_liked: p.likes.some((l) => l.uid === viewer.uid),
      likes_count: p.likes.length, comments_count: p.comments.length, shares_count: 0,
      likes: p.likes.map((l) => Object.assign(who(base, l.uid), { created_at: l.created_at })),
      comments: p.comments.map((c) => Object.assign(who(base, c.uid), { comment: c.comment, created_at: c.created_at })),
      shares: [],
    });
  }

  function find(id) {
    const p = all().find((x) => String(x.id) === str(id));
    if (!p) throw new HttpError(404, { status: 'error', message: 'Post not found' });
    return p;
  }

  // GET posts (uid, token) -> {status, posts:[...]}, newest first
  router.get(API + 'posts', (ctx) => {
    const viewer = requireUser(ctx, store);
    return { status: 'success', posts: all().slice().reverse().map((p) => postView(ctx.base, p, viewer)) };
  });

  // POST upload_post (multipart: uid, token, text, post_data (JSON text), file image): text or an image
  router.post(API + 'upload_post', (ctx) => {
    const u = requireUser(ctx, store);
    const text = str(ctx.fields.text);
    const image = ctx.files.find((x) => x.field === 'image' && x.data.length);
    if (!text && !image) throw new HttpError(400, { status: 'error', message: 'A post needs text or an image' });
    let postData = {};
    try { postData = JSON.parse(ctx.fields.post_data || '{}'); } catch (e) { postData = {}; }
    const p = {
      id: store.nextId('post'), uid: u.uid, text, post_data: postData, likes: [], comments: [], created_at: now(),
      image: image ? require('path').basename(media.save('users/user_' + u.uid, image)) : '',
    };
    all().push(p);
    store.changed();
    return { status: 'success', message: 'Post uploaded', post: postView(ctx.base, p, u) };
  });

  // POST post/like (multipart: uid, token, post_id): one like per user and post
  router.post(API + 'post/like', (ctx) => {
    const u = requireUser(ctx, store);
    const p = find(ctx.fields.post_id);
    if (p.likes.some((l) => l.uid === u.uid)) {
      throw new HttpError(409, { status: 'error', message: 'You already like this post' });
    }
    p.likes.push({ uid: u.uid, created_at: now() });
    store.changed();
    return { status: 'success', likes_count: p.likes.length };
  });

  // POST post/comment (form: post_id, comment; header Authorization: Bearer <token>, no uid: the
  // token names the user)
  router.post(API + 'post/comment', (ctx) => {
    const auth = str(ctx.req.headers.authorization).replace(/^bearer\s+/i, '');
    const u = auth && Object.values(store.state.users).find((x) => x.token === auth);
    if (!u) throw new HttpError(401, { status: 'error', message: 'Invalid token' });
    const comment = str(ctx.fields.comment);
    if (!comment) throw new HttpError(400, { status: 'error', message: 'comment is required' });
    const p = find(ctx.fields.post_id);
    p.comments.push({ uid: u.uid, comment, created_at: now() });
    store.changed();
    return { status: 'success', comments_count: p.comments.length };
  });
};
