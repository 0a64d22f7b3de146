'use strict';
// The wallet: diamonds and beans (rcoins) kept in the user records of the accounts area, so
// userData shows every change. Google Play credits (add_diamonds), bean exchange and transfers,
// official coin sellers with their diamond stock, PIN and transfers, and withdrawal requests that a
// coin seller approves or rejects. Wallet records live in store.state.wallet.
//
// Like the app, the bean and seller calls name the user by uid alone (exchange_beans,
// get_coin_seller_history, GetCoinSellerWithUser, updatePin); the two transfers also send the
// sender's session token, and the withdrawal calls send it as "Authorization: Bearer".
const { HttpError } = require('../lib/http');
const { requireUser, credentials, userFor } = require('../lib/auth');

const API = '/api/v1/';
const BEAN_RATE = 0.01; // diamonds per bean, as BeansFragment's exchange dialog shows

function now() {
  return new Date().toISOString().replace('T', ' ').slice(0, 19);
}

function str(v) {
  return v === undefined || v === null ? '' : String(v).trim();
}

// A whole positive amount, or null.
function amountOf(v) {
  const s = str(v);
  if (!/^\d+(\.0+)?$/.test(s)) return null;
  const n = Math.floor(Number(s));
  return n > 0 ? n : null;
}

module.exports = function wallet(app) {
  const { router, store, data } = app;
  const users = () => store.state.users;
  const state = () => {
    if (!store.state.wallet) store.state.wallet = { sellers: {}, transfers: [], purchases: {}, withdrawals: [] };
    return store.state.wallet;
  };

  function user(uid) {
    return users()[str(uid)] || null;
  }

  function known(uid, what) {
    const u = user(uid);
    if (!u) throw new HttpError(404, { status: 'error', success: false, message: (what || 'User') + ' not found' });
    return u;
  }

  // The sender of a transfer: the uid in sender_uid, signed in with the token sent beside it.
  function sender(ctx) {
    const u = userFor(store, str(ctx.fields.sender_uid), credentials(ctx).token);
    if (!u) throw new HttpError(401, { status: 'error', success: false, message: 'Invalid uid or token' });
    return u;
  }

  function byBearer(ctx) {
    const auth = str(ctx.req.headers.authorization);
    const token = auth.replace(/^bearer\s+/i, '');
    const u = token && Object.values(users()).find((x) => x.token === token);
    if (!u) throw new HttpError(401, { status: 'error', success: false, message: 'Invalid or missing token' });
    return u;
  }

  app.byBearer = byBearer;

  function fail(message) {
    return { status: 'error', success: false, message };
  }

  function sellerView(base, s) {
    const u = user(s.uid) || {};
    const photo = u.uid ? app.photoUrl(base, u) : '';
    return {
      id: s.id, uid: s.uid, username: u.username || '', mobile: s.mobile, image: photo, profile_photo: photo,
      balance: String(s.balance), given_coin: String(s.given_coin), spent_coin: String(s.spent_coin),
      less_coin: String(s.less_coin), is_active: s.is_active, created_at: s.created_at,
    };
  }

  // POST /admin/coin_seller (form uid, balance, mobile): the backend's admin makes a user an
  // official coin seller with a diamond stock; the app does not call it.
  router.post('/admin/coin_seller', (ctx) => {
    const u = known(ctx.fields.uid);
    const w = state();
    const s = w.sellers[u.uid] || {
      id: Object.keys(w.sellers).length + 1, uid: u.uid, mobile: '', balance: 0, given_coin: 0, spent_coin: 0,
      less_coin: 0, is_active: 1, created_at: now(), pinNo: 'notset', history: [],
    };
    s.balance += Number(ctx.fields.balance || 0);
    s.given_coin += Number(ctx.fields.balance || 0);
    s.mobile = str(ctx.fields.mobile) || s.mobile;
    w.sellers[u.uid] = s;
    u.accountType = 'coinseller';
    store.changed();
    return { status: 'success', seller: sellerView(ctx.base, s) };
  });

  // POST /admin/credit (form uid, diamonds, rcoins): the backend's admin adds to a user's balances
  // (beans otherwise come from gifts received); the app does not call it.
  router.post('/admin/credit', (ctx) => {
    const u = known(ctx.fields.uid);
    u.diamonds = (u.diamonds || 0) + (Number(ctx.fields.diamonds) || 0);
    u.rcoins = (u.rcoins || 0) + (Number(ctx.fields.rcoins) || 0);
    store.changed();
    return { status: 'success', diamonds: u.diamonds, rcoins: u.rcoins };
  });

  // GET coin_sellers -> {ok, data:[seller]}: the active official sellers
  router.get(API + 'coin_sellers', (ctx) => {
    const list = Object.values(state().sellers).filter((s) => s.is_active === 1).map((s) => sellerView(ctx.base, s));
    return { ok: true, status: 'success', data: list };
  });

  // POST add_diamonds (uid, token, amount, purchaseToken, productId): a Google Play purchase of a
  // pack from data.json's inapp_purchases, credited once per purchase token.
  router.post(API + 'add_diamonds', (ctx) => {
    const u = requireUser(ctx, store);
    const f = ctx.fields;
    const pack = (data.inapp_purchases || []).find((p) => p.productKey === str(f.productId));
    if (!pack) return fail('Unknown product');
    const token = str(f.purchaseToken);
    if (!token) return fail('purchaseToken is required');
    const w = state();
    if (w.purchases[token]) return fail('This purchase was already credited');
    const credit = Number(pack.daimond) + Number(pack.bonas || 0);
    w.purchases[token] = { uid: u.uid, productId: pack.productKey, diamonds: credit, created_at: now() };
    u.diamonds = (u.diamonds || 0) + credit;
    store.changed();
    return { status: 'success', message: credit + ' diamonds added', diamonds: u.diamonds };
  });

  // POST exchange_beans (uid, amount): beans become diamonds at BEAN_RATE
  router.post(API + 'exchange_beans', (ctx) => {
    const u = known(ctx.fields.uid);
    const amount = amountOf(ctx.fields.amount);
    if (!amount) return fail('Enter a valid amount');
    if (amount > (u.rcoins || 0)) return fail('Not enough beans: you have ' + (u.rcoins || 0));
    const diamonds = Math.floor(amount * BEAN_RATE);
    u.rcoins -= amount;
    u.diamonds = (u.diamonds || 0) + diamonds;
    store.changed();
    return { status: 'success', message: amount + ' beans exchanged for ' + diamonds + ' diamonds', rcoins: u.rcoins, diamonds: u.diamonds };
  });

  // POST transfer_beens (sender_uid, receiver_uid, amount, token)
  router.post(API + 'transfer_beens', (ctx) => {
    const f = ctx.fields;
    const from = sender(ctx);
    const to = known(f.receiver_uid, 'Receiver');
    const amount = amountOf(f.amount);
    if (!amount) return fail('Enter a valid amount');
    if (from.uid === to.uid) return fail('You cannot transfer beans to yourself');
    if (amount > (from.rcoins || 0)) return fail('Not enough beans');
    from.rcoins -= amount;
    to.rcoins = (to.rcoins || 0) + amount;
    state().transfers.push({ sender_uid: from.uid, receiver_uid: to.uid, amount, created_at: now() });
    store.changed();
    return {
      status: 'success', message: amount + ' beans sent to ' + to.username, new_sender_balance: from.rcoins, receiver_uid: to.uid,
    };
  });

  // POST get_coin_seller_history (uid) -> {status, history:[{receiver_uid, receiver_name, receiver_image, amount, created_at}]}:
  // the bean transfers the user sent, newest first
  router.post(API + 'get_coin_seller_history', (ctx) => {
    const me = known(ctx.fields.uid);
    const history = state().transfers.filter((t) => t.sender_uid === me.uid).reverse().map((t) => {
      const to = user(t.receiver_uid) || {};
      return {
        receiver_uid: t.receiver_uid, receiver_name: to.username || '', receiver_image: to.uid ? app.photoUrl(ctx.base, to) : '',
        amount: t.amount, created_at: t.created_at,
      };
    });
    return { status: 'success', history };
  });

  function sellerOf(uid) {
    const s = state().sellers[str(uid)];
    if (!s) throw new HttpError(403, { status: 'error', message: 'Not a coin seller' });
    return s;
  }

  // POST GetCoinSellerWithUser (uid) -> {status, seller{..., history (a JSON text), pinNo}}
  router.post(API + 'GetCoinSellerWithUser', (ctx) => {
    const s = state().sellers[str(ctx.fields.uid)];
    if (!s) return { status: 'error', message: 'Not a coin seller' };
    return {
      status: 'success',
      seller: Object.assign(sellerView(ctx.base, s), { history: JSON.stringify(s.history), pinNo: s.pinNo }),
    };
  });

  // POST updatePin (JSON uid, pinNo): four digits
  router.post(API + 'updatePin', (ctx) => {
    const s = sellerOf(ctx.fields.uid);
    const pin = str(ctx.fields.pinNo);
    if (!/^\d{4}$/.test(pin)) throw new HttpError(400, { status: 'error', message: 'The PIN must be 4 digits' });
    s.pinNo = pin;
    store.changed();
    return { status: 'success', message: 'PIN updated' };
  });

  // POST transfer_balance (sender_uid, receiver_uid, amount, token): diamonds from a seller's stock to a user
  router.post(API + 'transfer_balance', (ctx) => {
    const f = ctx.fields;
    const s = sellerOf(sender(ctx).uid);
    const to = known(f.receiver_uid, 'Receiver');
    const amount = amountOf(f.amount);
    if (!amount) return fail('Enter a valid amount');
    if (amount > s.balance) return fail('Not enough diamonds in your seller balance');
    s.balance -= amount;
    s.spent_coin += amount;
    to.diamonds = (to.diamonds || 0) + amount;
    s.history.unshift({ uid: to.uid, username: to.username, image: app.photoUrl(ctx.base, to), amount, date_time: now() });
    store.changed();
    return {
      status: 'success', message: amount + ' diamonds sent to ' + to.username, new_sender_balance: s.balance, receiver_uid: to.uid,
    };
  });

  // POST withdraw/request (JSON user_uid, amount, coins_deducted, payment_method, account_name,
  // account_number, bank_name, routing_number, seller_uid, seller_name, seller_phone; Bearer):
  // the beans are held at once and given back if the request is rejected.
  router.post(API + 'withdraw/request', (ctx) => {
    const me = byBearer(ctx);
    const f = ctx.fields;
    if (str(f.user_uid) !== me.uid) throw new HttpError(403, { status: 'error', message: 'Not your account' });
    const coins = amountOf(f.coins_deducted);
    if (!coins) return fail('Enter a valid amount');
    if (coins > (me.rcoins || 0)) return fail('Insufficient coin balance');
    const sellerUid = str(f.seller_uid);
    if (sellerUid) sellerOf(sellerUid);
    me.rcoins -= coins;
    const w = state();
    const r = {
      id: w.withdrawals.length + 1, user_uid: me.uid, username: me.username, amount: Number(f.amount) || 0,
      coins_deducted: coins, payment_method: str(f.payment_method), account_name: str(f.account_name),
      account_number: str(f.account_number), bank_name: str(f.bank_name), routing_number: str(f.routing_number),
      seller_uid: sellerUid, status: 'pending', transaction_id: '', note: '', processed_by: '', created_at: now(),
    };
    w.withdrawals.push(r);
    store.changed();
    return { status: 'success', message: 'Withdrawal request submitted', request_id: r.id };
  });

  // The requests a coin seller handles: those sent to them, and bank transfers.
  function handles(seller, r) {
    return r.seller_uid === seller.uid || !r.seller_uid;
  }

  // GET withdraw/list?status= (Bearer; coin sellers) -> {status, data:[request]}
  router.get(API + 'withdraw/list', (ctx) => {
    const me = byBearer(ctx);
    sellerOf(me.uid);
    const want = str(ctx.query.status);
    const list = state().withdrawals.filter((r) => handles(me, r) && (!want || r.status === want)).reverse()
      .map((r) => Object.assign({ request_id: r.id }, r));
    return { status: 'success', data: list };
  });

  // POST withdraw/status (JSON request_id, status, transaction_id, processed_by, note; Bearer; coin sellers)
  router.post(API + 'withdraw/status', (ctx) => {
    const me = byBearer(ctx);
    sellerOf(me.uid);
    const f = ctx.fields;
    const r = state().withdrawals.find((x) => x.id === Number(f.request_id));
    if (!r || !handles(me, r)) throw new HttpError(404, { status: 'error', message: 'No such request' });
    const status = str(f.status);
    if (!['processing', 'completed', 'rejected'].includes(status)) return fail('Unknown status');
    if (r.status === 'completed' || r.status === 'rejected') return fail('This request is already ' + r.status);
    if (status === 'completed' && !str(f.transaction_id)) return fail('Transaction ID is required');
    r.status = status;
    r.transaction_id = str(f.transaction_id);
    r.note = str(f.note);
    r.processed_by = str(f.processed_by) || me.username;
    r.updated_at = now();
    const requester = user(r.user_uid);
    if (status === 'rejected' && requester) requester.rcoins = (requester.rcoins || 0) + r.coins_deducted;
    store.changed();
    if (app.notify) {
      app.notify(r.user_uid, {
        sender_uid: me.uid, title: 'Withdrawal ' + status, type: 'withdrawal', action_type: 'withdrawal', action_value: String(r.id),
        message: 'Your withdrawal request #' + r.id + ' is ' + status + (status === 'rejected' ? '; ' + r.coins_deducted + ' beans are back in your wallet' : ''),
      });
    }
    return { status: 'success', message: 'Request #' + r.id + ' is now ' + status };
  });
};
