/*
 * Shared socket.io client for a betting-round game at Servers.SoketBaseUrl plus "/greedy". connect
 * authenticates with uid and token, installs one handler per server event, then opens the socket.
 * Each handler parses its JSON argument into typed values and forwards them to the SocketListener
 * most recently passed to connect. placeBet, getHistory and getTodayWinners emit only while the
 * socket is connected. disconnect stops the socket and removes its handlers. Calling connect again
 * tears down the previous socket first, so only one socket is ever live.
 */
package com.zalderio.live.game.graddy;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import io.socket.emitter.Emitter;
import io.socket.client.IO;
import io.socket.client.Socket;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.zalderio.live.Utils.Servers;

public class SocketManager {
    private static final String SERVER_URL = Servers.SoketBaseUrl + "/greedy";
    /**
     * Lazily created single instance. Every caller of getInstance shares the one socket and
     * listener.
     */
    private static SocketManager instance;
    private Socket socket;
    /**
     * A single listener, replaced on every connect. Events from the socket go only to the latest
     * one.
     */
    private SocketListener listener;

    /**
     * Callbacks mirroring server events. They are invoked from the socket client's callback
     * thread, so implementations that touch views must switch to the main thread themselves.
     */
    public interface SocketListener {
        void onConnected();
        void onDisconnected();
        void onError(String error);
        void onGameState(boolean isRunning, boolean isOpen, JSONObject currentRound);
        void onCurrentBets(String roundId, JSONArray bets);
        void onNewRound(String roundId, int bettingTime);
        void onCountdownTick(int timeLeft);
        void onBettingClosed(String roundId);
        void onSpinStart(int destinationIndex);
        void onRoundResult(String roundId, int winningHolder, JSONArray winners, int totalPot, int totalPayout, int profit);
        void onBetPlaced(String roundId, int holder, String uid, int amount, int holderId);
        void onBetSuccess(String message, int newBalance, int holder, int amount);
        void onBetError(String message);
        void onRoundHistory(JSONArray history);
        void onTopWinner(JSONArray winner);
        void onTodayWinners(JSONObject winners);
        void onOnlineUsersUpdated(JSONArray users);
        void onTodaysWinnings(int total);
        void onRoundWon(int roundId, int winnings, int newBalance, int holder, int betAmount, int multiple);
    }

    private SocketManager() {}

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized SocketManager getInstance() {
        if (instance == null) instance = new SocketManager();
        return instance;
    }

    public void connect(String uid, String token, SocketListener listener) {
        // The listener is set before the try, so a connection failure below is reported to the new
        // listener.
        this.listener = listener;
        try {
            IO.Options opts = new IO.Options();
            // Reconnection waits from 1 s up to 5 s between tries and never gives up, since the
            // attempt limit is Integer.MAX_VALUE.
            opts.reconnection = true;
            opts.reconnectionDelay = 1000L;
            opts.reconnectionDelayMax = 5000L;
            opts.reconnectionAttempts = Integer.MAX_VALUE;
            // uid and token go in the handshake auth payload rather than in the URL.
            Map<String, String> auth = new HashMap<>();
            auth.put("uid", uid);
            auth.put("token", token);
            opts.auth = auth;
            // The old socket's handlers are removed and it is disconnected before replacement, so
            // it cannot keep calling the shared listener.
            if (socket != null) {
                socket.off();
                socket.disconnect();
            }
            socket = IO.socket(SERVER_URL, opts);
            // Handlers are registered before connect() so the first connect event is not missed.
            setupListeners();
            socket.connect();
        } catch (Exception e) {
            if (listener != null) listener.onError("Failed to connect: " + e.getMessage());
        }
    }

    /**
     * Each handler reads args[0] as JSONObject or JSONArray and pulls fields by name. If a read throws JSONException, or
     * any exception where Exception is caught, the event is dropped and the listener is not
     * called.
     */
    private void setupListeners() {
        socket.on("connect", new Emitter.Listener() {
            public void call(Object... args) {
                if (listener != null) listener.onConnected();
            }
        });
        socket.on("disconnect", new Emitter.Listener() {
            public void call(Object... args) {
                if (listener != null) listener.onDisconnected();
            }
        });
        socket.on("connect_error", new Emitter.Listener() {
            public void call(Object... args) {
                Objects.toString(args[0]);
                if (listener != null) listener.onError("Connection error");
            }
        });
        // Unlike most handlers, this one catches Exception, so a non-object argument or a missing
        // flag is also dropped silently.
        socket.on("game_state", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject stateObj = (JSONObject) args[0];
                    boolean isGameRunning = stateObj.getBoolean("isGameRunning");
                    boolean isBettingOpen = stateObj.getBoolean("isBettingOpen");
                    // optJSONObject yields null when currentRound is absent or not an object, so
                    // onGameState may receive null.
                    JSONObject currentRound = stateObj.optJSONObject("currentRound");
                    if (listener != null) listener.onGameState(isGameRunning, isBettingOpen, currentRound);
                } catch (Exception e) {}
            }
        });
        // Only JSONException is caught here. A non-object argument throws ClassCastException out
        // of the handler.
        socket.on("current_bets", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String roundId = data.getString("roundId");
                    JSONArray bets = data.getJSONArray("bets");
                    if (listener != null) listener.onCurrentBets(roundId, bets);
                } catch (JSONException e) {}
            }
        });
        socket.on("new_round", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    // The id is read as a long and passed on as text. Example: 1234 becomes
                    // "1234". A non-numeric value throws and the event is dropped.
                    String roundId = String.valueOf(data.getLong("roundId"));
                    int bettingTime = data.getInt("bettingTime");
                    if (listener != null) listener.onNewRound(roundId, bettingTime);
                } catch (JSONException e) {}
            }
        });
        socket.on("countdown_tick", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    int timeLeft = data.getInt("timeLeft");
                    if (listener != null) listener.onCountdownTick(timeLeft);
                } catch (JSONException e) {}
            }
        });
        socket.on("betting_closed", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String roundId = String.valueOf(data.getLong("roundId"));
                    if (listener != null) listener.onBettingClosed(roundId);
                } catch (JSONException e) {}
            }
        });
        socket.on("spin_start", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    int destinationIndex = data.getInt("destinationIndex");
                    if (listener != null) listener.onSpinStart(destinationIndex);
                } catch (JSONException e) {}
            }
        });
        // All six fields are required. If any is missing, no result is delivered at all.
        socket.on("round_result", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String roundId = String.valueOf(data.getLong("roundId"));
                    int winnerHolder = data.getInt("winnerHolder");
                    JSONArray winners = data.getJSONArray("winners");
                    int totalPot = data.getInt("totalPot");
                    int totalPayout = data.getInt("totalPayout");
                    int profit = data.getInt("profit");
                    if (listener != null) listener.onRoundResult(roundId, winnerHolder, winners, totalPot, totalPayout, profit);
                } catch (JSONException e) {}
            }
        });
        socket.on("bet_placed", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String roundId = String.valueOf(data.getLong("roundId"));
                    int holder = data.getInt("holder");
                    String uid = data.getString("uid");
                    int amount = data.getInt("amount");
                    // The same holder value is passed for both the holder and holderId parameters.
                    if (listener != null) listener.onBetPlaced(roundId, holder, uid, amount, holder);
                } catch (JSONException e) {}
            }
        });
        socket.on("bet_success", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    int newBalance = data.getInt("newBalance");
                    int holder = data.getInt("holder");
                    int amount = data.getInt("amount");
                    // The message argument is a fixed text. Only balance, holder and amount come
                    // from the server.
                    if (listener != null) listener.onBetSuccess("Bet Sucess", newBalance, holder, amount);
                } catch (JSONException e) {}
            }
        });
        socket.on("bet_error", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String message = data.getString("message");
                    if (listener != null) listener.onBetError(message);
                } catch (JSONException e) {}
            }
        });
        socket.on("round_history", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONArray data = (JSONArray) args[0];
                    Objects.toString(data);
                    if (listener != null) listener.onRoundHistory(data);
                } catch (Exception e) {}
            }
        });
        // The whole object is forwarded unparsed, so its structure is left to the listener.
        socket.on("today_winners", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    if (listener != null) listener.onTodayWinners(data);
                } catch (Exception e) {}
            }
        });
        socket.on("online_users_updated", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONArray data = (JSONArray) args[0];
                    data.length();
                    if (listener != null) listener.onOnlineUsersUpdated(data);
                } catch (Exception e) {}
            }
        });
        socket.on("todays_winnings", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    int totalWinnings = data.getInt("totalWinnings");
                    if (listener != null) listener.onTodaysWinnings(totalWinnings);
                } catch (JSONException e) {}
            }
        });
        socket.on("round_won", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    // Here roundId is read as an int, while other events deliver it as a string
                    // built from a long.
                    int roundId = data.getInt("roundId");
                    int winnings = data.getInt("winnings");
                    int newBalance = data.getInt("newBalance");
                    int holder = data.getInt("holder");
                    int betAmount = data.getInt("betAmount");
                    int winMultiplier = data.getInt("winMultiplier");
                    if (listener != null) listener.onRoundWon(roundId, winnings, newBalance, holder, betAmount, winMultiplier);
                } catch (JSONException e) {}
            }
        });
        // There is no try block here, so a non-array argument throws out of the handler instead of
        // being dropped.
        socket.on("top_winners", new Emitter.Listener() {
            public void call(Object... args) {
                JSONArray data = (JSONArray) args[0];
                if (listener != null) listener.onTopWinner(data);
            }
        });
    }

    /**
     * Sends {"amount", "holder"} as the single emit argument. When there is no connected socket,
     * nothing is sent and the listener gets onBetError instead.
     */
    public void placeBet(int amount, int holder) {
        if (socket != null && socket.connected()) {
            try {
                Object[] args = new Object[1];
                JSONObject payload = new JSONObject();
                args[0] = payload;
                payload.put("amount", amount);
                payload.put("holder", holder);
                socket.emit("place_bet", args);
            } catch (JSONException e) {}
        } else if (listener != null) {
            listener.onBetError("Not connected to server");
        }
    }

    /**
     * Does nothing, silently, while disconnected. Unlike placeBet, no error reaches the listener.
     */
    public void getHistory() {
        if (socket != null && socket.connected()) {
            socket.emit("get_history");
        }
    }

    public void getTodayWinners() {
        if (socket != null && socket.connected()) {
            socket.emit("get_today_winners");
        }
    }

    /**
     * The socket reference and listener are kept, so isConnected turns false and a later connect
     * replaces the socket cleanly.
     */
    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
            socket.off();
        }
    }

    public boolean isConnected() {
        return socket != null && socket.connected();
    }

    /**
     * Returns null until connect has created a socket.
     */
    public Socket getSocket() {
        return socket;
    }
}
