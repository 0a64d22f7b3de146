package com.zalderio.live.game.graddy;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.ep0;
import unnamed.gh1;
import unnamed.hh1;
import unnamed.ld3;
import unnamed.rn1;
import unnamed.sn1;
import unnamed.tn1;

/**
 * Process-wide holder of one game socket and the listener its events go to. Handlers read the
 * listener field when an event arrives, so every connect call redirects all later events to its
 * own listener.
 */
public class SocketManager {
    private static final String SERVER_URL = "https://chat.example/";
    private static SocketManager instance;
    private ld3 socket;
    private SocketListener listener;

    public interface SocketListener {
        void onConnected();
        void onDisconnected();
        void onError(String error);
        void onGameState(boolean isRunning, boolean isOpen, tn1 currentRound);
        void onCurrentBets(String roundId, rn1 bets);
        void onNewRound(String roundId, int bettingTime);
        void onCountdownTick(int timeLeft);
        void onBettingClosed(String roundId);
        void onSpinStart(int destinationIndex);
        void onRoundResult(String roundId, int winningHolder, rn1 winners, int totalPot, int totalPayout, int profit);
        void onBetPlaced(String roundId, int holder, String uid, int amount, int holderId);
        void onBetSuccess(String message, int newBalance, int holder, int amount);
        void onBetError(String message);
        void onRoundHistory(rn1 history);
        void onTopWinner(rn1 winner);
        void onTodayWinners(tn1 winners);
        void onOnlineUsersUpdated(rn1 users);
        void onTodaysWinnings(int total);
        void onRoundWon(int roundId, int winnings, int newBalance, int holder, int betAmount, int multiple);
    }

    private SocketManager() {}

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SocketManager getInstance() {
        if (instance == null) instance = new SocketManager();
        return instance;
    }

    /**
     * Builds a new socket on every call and replaces the listener. The listener may be null, in
     * which case events and errors are dropped.
     */
    public void connect(String uid, String token, SocketListener listener) {
        this.listener = listener;
        try {
            gh1 opts = new gh1();
            opts.r = true;
            opts.o = 1000L;
            opts.p = 5000L;
            opts.n = Integer.MAX_VALUE;
            Map<String, String> auth = new HashMap<>();
            auth.put("uid", uid);
            auth.put("token", token);
            opts.q = auth;
            socket = hh1.a(SERVER_URL, opts);
            // Must follow the assignment of socket, because it registers every handler on it.
            setupListeners();
            socket.F();
        } catch (Exception e) {
            if (listener != null) listener.onError("Failed to connect: " + e.getMessage());
        }
    }

    /**
     * Each handler reads args[0] as tn1 or rn1 and pulls fields by name. If a read throws sn1, or
     * any exception where Exception is caught, the event is dropped and the listener is not
     * called.
     */
    private void setupListeners() {
        socket.t("connect", new ep0() {
            public void call(Object... args) {
                if (listener != null) listener.onConnected();
            }
        });
        socket.t("disconnect", new ep0() {
            public void call(Object... args) {
                if (listener != null) listener.onDisconnected();
            }
        });
        socket.t("connect_error", new ep0() {
            public void call(Object... args) {
                Objects.toString(args[0]);
                if (listener != null) listener.onError("Connection error");
            }
        });
        socket.t("game_state", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 stateObj = (tn1) args[0];
                    boolean isGameRunning = stateObj.getBoolean("isGameRunning");
                    boolean isBettingOpen = stateObj.getBoolean("isBettingOpen");
                    tn1 currentRound = stateObj.optJSONObject("currentRound");
                    if (listener != null) listener.onGameState(isGameRunning, isBettingOpen, currentRound);
                } catch (Exception e) {}
            }
        });
        socket.t("current_bets", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    String roundId = data.getString("roundId");
                    rn1 bets = data.getJSONArray("bets");
                    if (listener != null) listener.onCurrentBets(roundId, bets);
                } catch (sn1 e) {}
            }
        });
        socket.t("new_round", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    // roundId arrives as a long and is passed on as its decimal text, so 1024
                    // becomes "1024".
                    String roundId = String.valueOf(data.getLong("roundId"));
                    int bettingTime = data.getInt("bettingTime");
                    if (listener != null) listener.onNewRound(roundId, bettingTime);
                } catch (sn1 e) {}
            }
        });
        socket.t("countdown_tick", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    int timeLeft = data.getInt("timeLeft");
                    if (listener != null) listener.onCountdownTick(timeLeft);
                } catch (sn1 e) {}
            }
        });
        socket.t("betting_closed", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    String roundId = String.valueOf(data.getLong("roundId"));
                    if (listener != null) listener.onBettingClosed(roundId);
                } catch (sn1 e) {}
            }
        });
        socket.t("spin_start", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    int destinationIndex = data.getInt("destinationIndex");
                    if (listener != null) listener.onSpinStart(destinationIndex);
                } catch (sn1 e) {}
            }
        });
        socket.t("round_result", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    String roundId = String.valueOf(data.getLong("roundId"));
                    int winnerHolder = data.getInt("winnerHolder");
                    rn1 winners = data.getJSONArray("winners");
                    int totalPot = data.getInt("totalPot");
                    int totalPayout = data.getInt("totalPayout");
                    int profit = data.getInt("profit");
                    if (listener != null) listener.onRoundResult(roundId, winnerHolder, winners, totalPot, totalPayout, profit);
                } catch (sn1 e) {}
            }
        });
        socket.t("bet_placed", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    String roundId = String.valueOf(data.getLong("roundId"));
                    int holder = data.getInt("holder");
                    String uid = data.getString("uid");
                    int amount = data.getInt("amount");
                    // holderId receives the same holder value as holder.
                    if (listener != null) listener.onBetPlaced(roundId, holder, uid, amount, holder);
                } catch (sn1 e) {}
            }
        });
        socket.t("bet_success", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    int newBalance = data.getInt("newBalance");
                    int holder = data.getInt("holder");
                    int amount = data.getInt("amount");
                    // The message passed here is fixed text; no message field is read from the
                    // payload.
                    if (listener != null) listener.onBetSuccess("Bet Sucess", newBalance, holder, amount);
                } catch (sn1 e) {}
            }
        });
        socket.t("bet_error", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    String message = data.getString("message");
                    if (listener != null) listener.onBetError(message);
                } catch (sn1 e) {}
            }
        });
        socket.t("round_history", new ep0() {
            public void call(Object... args) {
                try {
                    rn1 data = (rn1) args[0];
                    Objects.toString(data);
                    if (listener != null) listener.onRoundHistory(data);
                } catch (Exception e) {}
            }
        });
        socket.t("today_winners", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    if (listener != null) listener.onTodayWinners(data);
                } catch (Exception e) {}
            }
        });
        socket.t("online_users_updated", new ep0() {
            public void call(Object... args) {
                try {
                    rn1 data = (rn1) args[0];
                    data.a.size();
                    if (listener != null) listener.onOnlineUsersUpdated(data);
                } catch (Exception e) {}
            }
        });
        socket.t("todays_winnings", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    int totalWinnings = data.getInt("totalWinnings");
                    if (listener != null) listener.onTodaysWinnings(totalWinnings);
                } catch (sn1 e) {}
            }
        });
        socket.t("round_won", new ep0() {
            public void call(Object... args) {
                try {
                    tn1 data = (tn1) args[0];
                    // Unlike the other events, roundId here is read with getInt and passed on as
                    // an int.
                    int roundId = data.getInt("roundId");
                    int winnings = data.getInt("winnings");
                    int newBalance = data.getInt("newBalance");
                    int holder = data.getInt("holder");
                    int betAmount = data.getInt("betAmount");
                    int winMultiplier = data.getInt("winMultiplier");
                    if (listener != null) listener.onRoundWon(roundId, winnings, newBalance, holder, betAmount, winMultiplier);
                } catch (sn1 e) {}
            }
        });
        socket.t("top_winners", new ep0() {
            public void call(Object... args) {
                rn1 data = (rn1) args[0];
                if (listener != null) listener.onTopWinner(data);
            }
        });
    }

    public void placeBet(int amount, int holder) {
        // Sends only when socket exists and socket.d is true. Otherwise the listener gets a bet
        // error instead.
        if (socket != null && socket.d) {
            try {
                Object[] args = new Object[1];
                tn1 payload = new tn1();
                args[0] = payload;
                payload.put("amount", amount);
                payload.put("holder", holder);
                socket.k("place_bet", args);
            } catch (sn1 e) {}
        } else if (listener != null) {
            listener.onBetError("Not connected to server");
        }
    }

    /**
     * Unlike placeBet, this does nothing and reports nothing when not connected.
     */
    public void getHistory() {
        if (socket != null && socket.d) {
            socket.k("get_history");
        }
    }

    public void getTodayWinners() {
        if (socket != null && socket.d) {
            socket.k("get_today_winners");
        }
    }

    /**
     * socket is kept after this call, so isConnected then depends only on socket.d.
     */
    public void disconnect() {
        if (socket != null) {
            socket.E();
            socket.o();
        }
    }

    /**
     * Same condition that gates placeBet, getHistory and getTodayWinners.
     */
    public boolean isConnected() {
        return socket != null && socket.d;
    }

    /**
     * Returns null until connect first creates a socket.
     */
    public ld3 getSocket() {
        return socket;
    }
}
