'use strict';
// The games: the catalogue (GET game/all) and a plain stand-in for each game's server, the socket
// namespaces /greedy, /roulette and /teenpatti on the socket base. Each namespace runs rounds on
// a timer while someone is connected (betting, then the draw, then the result), with random
// outcomes, and takes bets from the user's own diamonds (the balance accounts.js keeps); a win
// pays into the same balance and into the day's game winners (app.gameWinners, for the rankings).
// Pace: GAME_BET_SECONDS (15), GAME_SPIN_SECONDS (10), GAME_SHOW_SECONDS (5), or at run time
// POST /admin/games/pace {bet, spin, show} (seconds; tests shorten the rounds this way).
const { userFor } = require('../lib/auth');

const API = '/api/v1/';
const pace = {
  bet: Number(process.env.GAME_BET_SECONDS || 15),
  spin: Number(process.env.GAME_SPIN_SECONDS || 10),
  show: Number(process.env.GAME_SHOW_SECONDS || 5),
};

const today = () => new Date().toISOString().slice(0, 10);
const pick = (n) => Math.floor(Math.random() * n);

module.exports = function games(app) {
  const { router, store, data } = app;
  const wins = () => (store.state.game_wins = store.state.game_wins || {});

  // GET game/all?country_code=&active_only=1 -> {errorCode:0, data:[{id, name, image, link, is_active}]}
  // A link that names a game socket (greedy, roulette, teenpatti) is one of the app's own games;
  // any other is a web game, served here as a plain page (/games/web/<slug>).
  router.get(API + 'game/all', (ctx) => {
    const list = (data.games || []).filter((g) => ctx.query.active_only !== '1' || g.is_active)
      .map((g) => Object.assign({}, g, {
        image: app.resolveData(ctx.base, g.image),
        link: g.link.startsWith('web/') ? ctx.base + '/games/' + g.link : g.link,
      }));
    return { errorCode: 0, msg: 'ok', data: list };
  });
  router.get(/^\/games\/web\/([\w-]+)$/, (ctx) => {
    ctx.res.writeHead(200, { 'Content-Type': 'text/html; charset=utf-8' });
    ctx.res.end('<!doctype html><title>' + ctx.params[0] + '</title><h1>' + ctx.params[0]
      + '</h1><p>A web game stand-in for player ' + String(ctx.query.uid || '?').replace(/[^\w-]/g, '') + '</p>');
  });

  router.post('/admin/games/pace', (ctx) => {
    for (const k of Object.keys(pace)) if (ctx.fields[k]) pace[k] = Number(ctx.fields[k]);
    return { status: 'success', pace };
  });
  // POST /admin/games/credit {uid, diamonds}: adds (or with a negative number takes) diamonds, as
  // the backend's top-up would; not called by the app.
  router.post('/admin/games/credit', (ctx) => {
    const u = store.state.users[String(ctx.fields.uid)];
    if (!u) return { status: 'error', message: 'no such user' };
    u.diamonds = Math.max(0, (u.diamonds || 0) + Number(ctx.fields.diamonds || 0));
    store.changed();
    return { status: 'success', diamonds: u.diamonds };
  });

  // The day's winners over all games, most won first: the rankings' game winners (GameRankingFragment
  // reads uid, username, profile_photo, is_vip, total_earnings from top_winners).
  app.gameWinners = (base) => Object.entries(wins()[today()] || {})
    .map(([uid, w]) => Object.assign({ uid }, w))
    .sort((a, b) => b.total_winnings - a.total_winnings)
    .map((w) => {
      const u = store.state.users[w.uid] || {};
      return {
        uid: w.uid, username: u.username || '', profile_photo: app.photoUrl(base, u), user_level: u.user_level || 0,
        is_vip: String(u.is_vip && u.is_vip.level ? 1 : 0), total_winnings: w.total_winnings, total_earnings: String(w.total_winnings), rounds_won: w.rounds_won,
        last_win: w.last_win,
      };
    });

  function pay(uid, amount) {
    const u = store.state.users[uid];
    u.diamonds = (u.diamonds || 0) + amount;
    const day = (wins()[today()] = wins()[today()] || {});
    const w = (day[uid] = day[uid] || { total_winnings: 0, rounds_won: 0, last_win: '' });
    w.total_winnings += amount;
    w.rounds_won += 1;
    w.last_win = new Date().toISOString();
    store.changed();
    return u.diamonds;
  }

  // Takes amount from uid's diamonds; the error message, or null when taken.
  function charge(uid, amount) {
    const u = store.state.users[uid];
    if (!(amount > 0)) return 'Invalid bet amount';
    if ((u.diamonds || 0) < amount) return 'Insufficient balance';
    u.diamonds -= amount;
    store.changed();
    return null;
  }

  // One namespace's round loop: phases betting -> draw -> result, then the next round, while
  // anyone is connected.
  function table(nsp, hooks) {
    const t = { round: null, timer: null, ticker: null, id: 0 };
    const clear = () => { clearTimeout(t.timer); clearInterval(t.ticker); };
    function next() {
      clear();
      if (!nsp.sockets.size) { t.round = null; return; }
      t.id += 1;
      t.round = { id: t.id, open: true, bets: [], ends: Date.now() + pace.bet * 1000 };
      hooks.open(t.round);
      t.ticker = setInterval(() => {
        const left = Math.max(0, Math.round((t.round.ends - Date.now()) / 1000));
        hooks.tick(t.round, left);
      }, 1000);
      t.timer = setTimeout(() => {
        clearInterval(t.ticker);
        t.round.open = false;
        hooks.close(t.round);
        t.timer = setTimeout(() => {
          hooks.result(t.round);
          t.timer = setTimeout(next, pace.show * 1000);
        }, pace.spin * 1000);
      }, pace.bet * 1000);
    }
    nsp.use((s, n) => {
      const a = Object.assign({}, s.handshake.query, s.handshake.auth);
      const user = userFor(store, String(a.uid || ''), String(a.token || ''));
      if (!user) return n(new Error('unauthorized: uid and token do not match an account'));
      s.data.uid = user.uid;
      n();
    });
    nsp.on('connection', (s) => {
      s.join('user:' + s.data.uid);
      if (!t.round) next();
      hooks.joined(s, t.round);
      hooks.listen(s, () => t.round);
    });
    return t;
  }

  const userOf = (uid) => store.state.users[uid] || {};

  // Greedy: eight holders; a holder's bet pays its multiple when the wheel stops on it.
  const GREEDY_TIMES = [5, 5, 5, 5, 10, 15, 25, 45];
  function greedy(nsp, base) {
    const history = [];
    const state = (r) => ({ isGameRunning: !!r, isBettingOpen: !!(r && r.open), currentRound: r ? { id: String(r.id) } : null });
    table(nsp, {
      open: (r) => {
        nsp.emit('new_round', { roundId: r.id, bettingTime: pace.bet });
        nsp.emit('online_users_updated', [...new Set([...nsp.sockets.values()].map((s) => s.data.uid))]);
      },
      tick: (r, left) => nsp.emit('countdown_tick', { roundId: r.id, timeLeft: left }),
      close: (r) => {
        nsp.emit('betting_closed', { roundId: r.id });
        r.holder = pick(8);
        nsp.emit('spin_start', { roundId: r.id, destinationIndex: r.holder });
      },
      result: (r) => {
        const won = {};
        for (const b of r.bets) if (b.holder === r.holder) won[b.uid] = (won[b.uid] || 0) + b.amount;
        const winners = Object.entries(won).map(([uid, stake]) => {
          const winnings = stake * GREEDY_TIMES[r.holder];
          const newBalance = pay(uid, winnings);
          nsp.to('user:' + uid).emit('round_won', { roundId: r.id, winnings, newBalance, holder: r.holder, betAmount: stake, winMultiplier: GREEDY_TIMES[r.holder] });
          return { uid, name: userOf(uid).username || '', profileImage: app.photoUrl(base(), userOf(uid)), winnings };
        }).sort((a, b) => b.winnings - a.winnings);
        const totalPot = r.bets.reduce((n, b) => n + b.amount, 0);
        const totalPayout = winners.reduce((n, w) => n + w.winnings, 0);
        nsp.emit('round_result', { roundId: r.id, winnerHolder: r.holder, winners, totalPot, totalPayout, profit: totalPot - totalPayout });
        history.unshift({ id: String(r.id), winner_holder: r.holder });
        history.splice(20);
        nsp.emit('round_history', history);
        for (const s of nsp.sockets.values()) s.emit('todays_winnings', { totalWinnings: todays(s.data.uid) });
      },
      joined: (s, r) => {
        s.emit('game_state', state(r));
        s.emit('current_bets', { roundId: String(r.id), bets: r.bets.map((b) => ({ holder: b.holder, uid: b.uid, amount: b.amount })) });
        s.emit('todays_winnings', { totalWinnings: todays(s.data.uid) });
      },
      listen: (s, round) => {
        s.on('get_history', () => s.emit('round_history', history));
        s.on('get_today_winners', () => {
          const top = app.gameWinners(base());
          s.emit('today_winners', { date: today(), winners: top });
          s.emit('top_winners', top);
        });
        s.on('place_bet', (p) => {
          const r = round();
          const amount = Number(p && p.amount);
          const holder = Number(p && p.holder);
          if (!r || !r.open) return s.emit('bet_error', { message: 'Betting is closed' });
          if (!(holder >= 0 && holder < 8)) return s.emit('bet_error', { message: 'Invalid holder' });
          const err = charge(s.data.uid, amount);
          if (err) return s.emit('bet_error', { message: err });
          r.bets.push({ uid: s.data.uid, holder, amount });
          s.emit('bet_success', { roundId: r.id, newBalance: userOf(s.data.uid).diamonds, holder, amount });
          nsp.emit('bet_placed', { roundId: r.id, holder, uid: s.data.uid, amount });
        });
      },
    });
  }
  const todays = (uid) => ((wins()[today()] || {})[uid] || { total_winnings: 0 }).total_winnings;

  // Roulette: a single-zero wheel; bets on zero (36x), the dozens (3x), red, black, single (odd)
  // and double (even) (2x).
  const REDS = [1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36];
  const ROULETTE_BETS = {
    zero: (n) => n === 0, '1-12': (n) => n >= 1 && n <= 12, '13-24': (n) => n >= 13 && n <= 24,
    '25-36': (n) => n >= 25, red: (n) => REDS.includes(n), black: (n) => n > 0 && !REDS.includes(n),
    single: (n) => n % 2 === 1, double: (n) => n > 0 && n % 2 === 0,
  };
  const rouletteTimes = (type) => (type === 'zero' ? 36 : type.includes('-') ? 3 : 2);
  function roulette(nsp) {
    const history = [];
    const status = (r) => (!r ? 'waiting' : r.open ? 'betting' : r.number === undefined ? 'spinning' : 'result');
    const roundView = (r) => ({ roundId: r.id, roundNumber: r.id, status: status(r), timeLeft: Math.max(0, Math.round((r.ends - Date.now()) / 1000)) });
    table(nsp, {
      open: (r) => nsp.emit('roulette:newRound', { roundId: r.id, roundNumber: r.id, bettingTimeLeft: pace.bet }),
      tick: (r, left) => nsp.emit('roulette:countdownTick', { roundId: r.id, timeLeft: left }),
      // Betting closes, the countdown turns to the draw, and the wheel starts (the app takes a
      // closed round as spinning until a countdown tick, and starts its spin only when not spinning).
      close: (r) => {
        r.target = pick(37);
        nsp.emit('roulette:bettingClosed', { roundId: r.id });
        nsp.emit('roulette:countdownTick', { roundId: r.id, timeLeft: pace.spin });
        nsp.emit('roulette:spinning', { roundId: r.id, targetNumber: r.target, spinDuration: pace.spin * 1000 });
      },
      result: (r) => {
        r.number = r.target;
        let totalBets = 0;
        let totalWins = 0;
        for (const b of r.bets) {
          totalBets += b.betAmount;
          if (!ROULETTE_BETS[b.betType](r.number)) continue;
          const winAmount = b.betAmount * rouletteTimes(b.betType);
          totalWins += winAmount;
          const newBalance = pay(b.uid, winAmount);
          nsp.to('user:' + b.uid).emit('roulette:userWin', { winAmount, betType: b.betType, winningNumber: r.number, newBalance });
          nsp.to('user:' + b.uid).emit('roulette:balanceUpdate', { balance: newBalance });
        }
        nsp.emit('roulette:result', { roundId: r.id, roundNumber: r.id, winningNumber: r.number, totalBets, totalWins });
        history.unshift({ roundId: r.id, roundNumber: r.id, winningNumber: r.number });
        history.splice(50);
      },
      joined: (s, r) => {
        s.emit('roulette:gameState', { status: status(r), currentRound: roundView(r) });
        s.emit('roulette:currentRound', roundView(r));
        s.emit('roulette:balanceUpdate', { balance: userOf(s.data.uid).diamonds || 0 });
      },
      listen: (s, round) => {
        s.on('roulette:getBalance', () => s.emit('roulette:balanceUpdate', { balance: userOf(s.data.uid).diamonds || 0 }));
        s.on('roulette:getHistory', (p) => s.emit('roulette:history', { history: history.slice(0, Number(p && p.limit) || 10) }));
        s.on('roulette:getUserBets', () => {
          const r = round();
          s.emit('roulette:userBets', { bets: r ? r.bets.filter((b) => b.uid === s.data.uid) : [] });
        });
        s.on('roulette:placeBet', (p) => {
          const r = round();
          const betType = String(p && p.betType);
          const betAmount = Number(p && p.betAmount);
          if (!r || !r.open) return s.emit('roulette:error', { message: 'Betting is closed' });
          if (!ROULETTE_BETS[betType]) return s.emit('roulette:error', { message: 'Invalid bet type' });
          const err = charge(s.data.uid, betAmount);
          if (err) return s.emit('roulette:error', { message: err });
          r.bets.push({ uid: s.data.uid, betType, betAmount });
          const newBalance = userOf(s.data.uid).diamonds;
          s.emit('roulette:betPlaced', { success: true, roundId: r.id, betType, betAmount, newBalance });
          nsp.emit('roulette:playerBetPlaced', { userId: s.data.uid, username: userOf(s.data.uid).username, betType, betAmount });
        });
      },
    });
  }

  // Teen Patti: three hands (green, red, purple) of three cards; bets on the hand that ranks
  // highest pay 3x. Cards are rank + suit, e.g. "10♥", "Q♦"; "🂠" is a card face down.
  const RANKS = ['2', '3', '4', '5', '6', '7', '8', '9', '10', 'J', 'Q', 'K', 'A'];
  const SUITS = ['♠', '♦', '♣', '♥'];
  const COLORS = ['green', 'red', 'purple'];
  // [category, name, values high first]; categories: 5 trail, 4 pure sequence, 3 sequence,
  // 2 colour, 1 pair, 0 high card.
  function handRank(cards) {
    const v = cards.map((c) => RANKS.indexOf(c.slice(0, -1))).sort((a, b) => b - a);
    const flush = new Set(cards.map((c) => c.slice(-1))).size === 1;
    const run = (v[0] - v[1] === 1 && v[1] - v[2] === 1) || (v[0] === 12 && v[1] === 1 && v[2] === 0);
    if (v[0] === v[2]) return [5, 'Trail', v];
    if (run && flush) return [4, 'Pure Sequence', v];
    if (run) return [3, 'Sequence', v];
    if (flush) return [2, 'Color', v];
    if (v[0] === v[1] || v[1] === v[2]) return [1, 'Pair', v[0] === v[1] ? [v[0], v[2]] : [v[1], v[0]]];
    return [0, 'High Card', v];
  }
  const beats = (a, b) => {
    if (a[0] !== b[0]) return a[0] > b[0];
    for (let i = 0; i < a[2].length; i++) if (a[2][i] !== b[2][i]) return a[2][i] > b[2][i];
    return false;
  };
  function teenpatti(nsp, base) {
    const pots = (r) => Object.fromEntries(COLORS.map((c) => [c, r.bets.filter((b) => b.color === c).reduce((n, b) => n + b.amount, 0)]));
    const faceUp = (r) => Object.fromEntries(COLORS.map((c) => [c, [r.cards[c][0], '🂠', '🂠']]));
    const gameView = (r) => ({ gameId: String(r.id), cards: faceUp(r), bettingEndTime: r.ends, pots: pots(r) });
    table(nsp, {
      open: (r) => {
        const deck = [];
        for (const rank of RANKS) for (const suit of SUITS) deck.push(rank + suit);
        r.cards = {};
        for (const c of COLORS) r.cards[c] = [0, 1, 2].map(() => deck.splice(pick(deck.length), 1)[0]);
        nsp.emit('teenpatti:newGame', gameView(r));
        nsp.emit('teenpatti:cardsDistributed', { gameId: String(r.id), cards: faceUp(r) });
      },
      tick: () => {},
      close: (r) => nsp.emit('teenpatti:gameState', { status: 'Betting Closed', gameId: String(r.id) }),
      result: (r) => {
        const ranks = Object.fromEntries(COLORS.map((c) => [c, handRank(r.cards[c])]));
        const winningColor = COLORS.reduce((best, c) => (beats(ranks[c], ranks[best]) ? c : best), COLORS[0]);
        nsp.emit('teenpatti:result', {
          gameId: String(r.id), winningColor, cards: r.cards,
          rankNames: Object.fromEntries(COLORS.map((c) => [c, ranks[c][1]])),
        });
        const winners = r.bets.filter((b) => b.color === winningColor).map((b) => {
          const winAmount = b.amount * 3;
          const currentBalance = pay(b.uid, winAmount);
          const u = userOf(b.uid);
          return { uid: b.uid, username: u.username || '', image: app.photoUrl(base(), u), winAmount, currentBalance };
        });
        nsp.emit('teenpatti:winner', { gameId: String(r.id), winningColor, winners });
      },
      joined: (s, r) => {
        s.emit('teenpatti:gameState', { status: r.open ? 'Betting Open' : 'Betting Closed', gameId: String(r.id) });
        if (r.open) s.emit('teenpatti:newGame', gameView(r));
      },
      listen: (s, round) => {
        s.on('teenpatti:placeBet', (p) => {
          const r = round();
          const color = String(p && p.color);
          const amount = Number(p && p.amount);
          if (!r || !r.open) return s.emit('teenpatti:betPlaced', { success: false, msg: 'Betting is closed' });
          if (!COLORS.includes(color)) return s.emit('teenpatti:betPlaced', { success: false, msg: 'Invalid color' });
          const err = charge(s.data.uid, amount);
          if (err) return s.emit('teenpatti:betPlaced', { success: false, msg: err });
          r.bets.push({ uid: s.data.uid, color, amount });
          s.emit('teenpatti:betPlaced', { success: true, gameId: String(r.id), color, amount, balance: userOf(s.data.uid).diamonds });
          nsp.emit('teenpatti:newBetBroadcast', { gameId: String(r.id), uid: s.data.uid, color, amount, pots: pots(r) });
          nsp.emit('teenpatti:potUpdate', { gameId: String(r.id), pots: pots(r) });
        });
      },
    });
  }

  // The namespaces join the socket server once server.js has made it (right after the areas load).
  process.nextTick(() => {
    let lastBase = app.publicUrl || 'http://localhost';
    const base = () => lastBase;
    for (const [name, run] of [['/greedy', greedy], ['/roulette', roulette], ['/teenpatti', teenpatti]]) {
      const nsp = app.io.of(name);
      nsp.use((s, n) => {
        if (!app.publicUrl && s.handshake.headers.host) lastBase = 'http://' + s.handshake.headers.host;
        n();
      });
      run(nsp, base);
    }
  });
};
