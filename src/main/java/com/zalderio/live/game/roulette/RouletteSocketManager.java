/*
 * Keeps one process-wide Socket.IO connection to the roulette namespace, turns each incoming
 * event's JSON into typed arguments for a single SocketListener, and sends bet and query requests.
 * connect must come first: it stores the listener, discards any earlier socket, registers all
 * handlers and only then connects. Request methods return nothing and send only while connected;
 * answers come back later through the listener. Socket and listener live on the one shared
 * instance, so every getInstance caller sees and replaces the same ones.
 */
package com.zalderio.live.game.roulette;

import com.zalderio.live.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import io.socket.client.IO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import com.zalderio.live.Utils.Servers;

public class RouletteSocketManager {
    /**
     * Resolved once when the class loads; the /roulette path selects a Socket.IO namespace on that
     * base server.
     */
    private static final String SERVER_URL = Servers.SoketBaseUrl + "/roulette";
    private static RouletteSocketManager instance;
    private Socket socket;
    /**
     * Handlers read this field at the moment an event arrives, so after a later connect stores a
     * new listener, every further event goes only to that one; null means events are parsed and
     * then dropped.
     */
    private SocketListener listener;

    /**
     * Receives parsed server events; most calls come from the socket library's event-handling
     * thread, while onBetError from placeBet and onConnectionError from connect run on the
     * caller's own thread.
     */
    public interface SocketListener {
        void onConnected();
        void onDisconnected();
        void onConnectionError(String error);
        void onGameState(String status, JSONObject currentRound);
        void onNewRound(String roundId, int roundNumber, int bettingTimeLeft);
        void onCurrentRound(String roundId, int roundNumber, String status, int timeLeft);
        void onCountdownTick(int timeLeft);
        void onBettingClosed(String roundId);
        void onSpinStart(int targetNumber, int spinDuration);
        void onRoundResult(String roundId, int roundNumber, int winningNumber,
                          double totalBets, double totalWins);
        void onBetSuccess(String message, double newBalance, String betType, double betAmount);
        void onBetError(String error);
        void onBalanceUpdated(double balance);
        void onUserBets(JSONArray bets);
        void onPlayerBetPlaced(String userId, String username, String betType, double betAmount);
        void onRoundHistory(JSONArray history);
        void onUserWon(double winAmount, String betType, int winningNumber, double newBalance);    }

    private RouletteSocketManager() {
    }

    /**
     * synchronized keeps two first-time callers on different threads from each building an
     * instance; every later call returns the same object.
     */
    public static synchronized RouletteSocketManager getInstance() {
        if (instance == null) {
            instance = new RouletteSocketManager();
        }
        return instance;
    }

    /**
     * A second call closes the old socket and opens a new one with the new uid, token and
     * listener; failures while building it go to onConnectionError instead of being thrown.
     */
    public void connect(String uid, String token, SocketListener listener) {
        this.listener = listener;

        try {
            IO.Options options = new IO.Options();
            // Retries begin about 1000 ms after a drop and back off to at most 5000 ms apart;
            // Integer.MAX_VALUE attempts means the client practically never stops on its own.
            options.reconnection = true;
            options.reconnectionDelay = 1000;
            options.reconnectionDelayMax = 5000;
            options.reconnectionAttempts = Integer.MAX_VALUE;

            Map<String, String> queryParams = new HashMap<>();
            queryParams.put("uid", uid);
            queryParams.put("token", token);

            options.query = "uid=" + uid + "&token=" + token;
            // The query travels with a connection's handshake, so this socket takes a connection of its own
            // rather than one shared with the app's other sockets on the same host.
            options.forceNew = true;
            // off() runs before close() so the old socket's handlers are gone when it closes, and
            // its shutdown does not reach the new listener as an onDisconnected call.
            if (socket != null) {
                socket.off();
                socket.close();
            }
            // IO.socket only builds the client; it throws for a malformed URL, which lands in the
            // catch below, and no network traffic starts until connect().
            socket = IO.socket(SERVER_URL, options);

            // Handlers are registered before connect() so the first connect event and anything the
            // server sends right after the handshake are not missed.
            setupListeners();
            socket.connect();

        } catch (Exception e) {
            if (listener != null) {
                listener.onConnectionError("Failed to connect: " + e.getMessage());
            }
        }
    }

    /**
     * Every handler takes args[0] as a JSONObject and calls the listener only when one is set.
     * getX reads throw JSONException on a missing or mistyped key, dropping the whole event with
     * no callback; optX reads fall back to defaults. Most handlers catch only JSONException, so a
     * non-JSONObject payload throws ClassCastException out of call(); the gameState and history
     * handlers catch Exception and absorb it.
     */
    private void setupListeners() {
        // Connection events
        socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (listener != null) {
                    listener.onConnected();
                }
            }
        });

        socket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        });

        socket.on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Objects.toString(args[0]);
                if (listener != null) {
                    listener.onConnectionError("Connection error");
                }
            }
        });

        // Game state events
        socket.on("roulette:gameState", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String status = data.getString("status");
                    // status is required, but currentRound is read with optJSONObject, so
                    // onGameState receives null when the key is absent or not an object.
                    JSONObject currentRound = data.optJSONObject("currentRound");
                    if (listener != null) {
                        listener.onGameState(status, currentRound);
                    }
                } catch (Exception e) {
                }
            }
        });

        socket.on("roulette:newRound", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    // getInt also accepts a numeric string, so roundId 42 or "42" both become
                    // "42"; a non-numeric value throws and drops the event. The other round events
                    // use the same conversion.
                    String roundId = String.valueOf(data.getInt("roundId"));
                    int roundNumber = data.getInt("roundNumber");
                    int bettingTimeLeft = data.getInt("bettingTimeLeft");

                    if (listener != null) {
                        listener.onNewRound(roundId, roundNumber, bettingTimeLeft);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:currentRound", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String roundId = String.valueOf(data.getInt("roundId"));
                    int roundNumber = data.getInt("roundNumber");
                    String status = data.getString("status");
                    int timeLeft = data.getInt("timeLeft");

                    if (listener != null) {
                        listener.onCurrentRound(roundId, roundNumber, status, timeLeft);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:countdownTick", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    int timeLeft = data.getInt("timeLeft");

                    if (listener != null) {
                        listener.onCountdownTick(timeLeft);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:bettingClosed", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String roundId = String.valueOf(data.getInt("roundId"));

                    if (listener != null) {
                        listener.onBettingClosed(roundId);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:spinning", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    int targetNumber = data.getInt("targetNumber");
                    int spinDuration = data.getInt("spinDuration");

                    if (listener != null) {
                        listener.onSpinStart(targetNumber, spinDuration);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:result", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String roundId = String.valueOf(data.getInt("roundId"));
                    int roundNumber = data.getInt("roundNumber");
                    int winningNumber = data.getInt("winningNumber");
                    double totalBets = data.getDouble("totalBets");
                    double totalWins = data.getDouble("totalWins");

                    if (listener != null) {
                        listener.onRoundResult(roundId, roundNumber, winningNumber, totalBets, totalWins);
                    }
                } catch (JSONException e) {
                }
            }
        });

        // Betting events
        socket.on("roulette:betPlaced", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    // A missing success key counts as false, and a reply with success false
                    // produces no callback here at all.
                    if (data.optBoolean("success", false)) {
                        String betType = data.getString("betType");
                        double betAmount = data.getDouble("betAmount");
                        double newBalance = data.getDouble("newBalance");

                        if (listener != null) {
                            listener.onBetSuccess("Bet placed successfully", newBalance, betType, betAmount);
                        }
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String message = data.getString("message");

                    if (listener != null) {
                        listener.onBetError(message);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:playerBetPlaced", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    String userId = data.getString("userId");
                    // Only username is optional, defaulting to "Player"; a missing userId, betType
                    // or betAmount drops the event.
                    String username = data.optString("username", "Player");
                    String betType = data.getString("betType");
                    double betAmount = data.getDouble("betAmount");

                    if (listener != null) {
                        listener.onPlayerBetPlaced(userId, username, betType, betAmount);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:userWin", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    double winAmount = data.getDouble("winAmount");
                    String betType = data.getString("betType");
                    int winningNumber = data.getInt("winningNumber");
                    // optDouble returns 0 when newBalance is absent or not a number, so the
                    // listener cannot tell a missing balance from a real zero.
                    double newBalance = data.optDouble("newBalance", 0);

                    if (listener != null) {
                        listener.onUserWon(winAmount, betType, winningNumber, newBalance);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:balanceUpdate", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    double balance = data.getDouble("balance");

                    if (listener != null) {
                        listener.onBalanceUpdated(balance);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:userBets", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    JSONArray bets = data.getJSONArray("bets");
                    bets.length();

                    if (listener != null) {
                        listener.onUserBets(bets);
                    }
                } catch (JSONException e) {
                }
            }
        });

        socket.on("roulette:history", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    JSONArray history = data.getJSONArray("history");
                    history.length();

                    if (listener != null) {
                        listener.onRoundHistory(history);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * If the socket is missing or not connected, onBetError runs synchronously on the caller's
     * thread and nothing is sent; otherwise any outcome arrives later through the
     * roulette:betPlaced or roulette:error handlers.
     */
    public void placeBet(String betType, double betAmount, int roundId) {
        if (socket == null || !socket.connected()) {
            if (listener != null) {
                listener.onBetError("Not connected to server");
            }
            return;
        }

        try {
            JSONObject betData = new JSONObject();
            betData.put("betType", betType);
            // put rejects NaN or infinite doubles with JSONException, so such an amount is
            // reported as "Failed to place bet" and nothing is emitted.
            betData.put("betAmount", betAmount);
            // roundId goes out as an int although the listener callbacks hand it out as a String,
            // so callers convert it back, for example "42" to 42.
            betData.put("roundId", roundId);
            // userId comes from the static MainActivity.currentUid, not from the uid given to
            // connect.
            betData.put("userId", MainActivity.currentUid);

            socket.emit("roulette:placeBet", betData);

        } catch (JSONException e) {
            if (listener != null) {
                listener.onBetError("Failed to place bet");
            }
        }
    }

    /**
     * Sends an empty object; nothing is returned, and any bet list reaches the listener only
     * through the roulette:userBets handler. Like the request methods below, it does nothing when
     * not connected.
     */
    public void getUserBets() {
        if (socket == null || !socket.connected()) return;

        try {
            JSONObject data = new JSONObject();
            socket.emit("roulette:getUserBets", data);
        } catch (Exception e) {
        }
    }

    public void getBalance() {
        if (socket == null || !socket.connected()) return;
        socket.emit("roulette:getBalance");
    }

    /**
     * limit is passed through unchecked, so 0 or a negative value reaches the server as is.
     */
    public void getHistory(int limit) {
        if (socket == null || !socket.connected()) return;

        try {
            JSONObject data = new JSONObject();
            data.put("limit", limit);
            socket.emit("roulette:getHistory", data);
        } catch (JSONException e) {
        }
    }

    /**
     * The socket field is kept and its handlers stay registered, so the library's own disconnect
     * event still calls onDisconnected, isConnected then returns false, and a later connect
     * replaces this socket.
     */
    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
            socket.close();
        }
    }

    public boolean isConnected() {
        return socket != null && socket.connected();
    }

    /**
     * Returns null before the first connect; a reference held across a later connect points at the
     * old, closed socket.
     */
    public Socket getSocket() {
        return socket;
    }
}
