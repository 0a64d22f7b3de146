/*
 * Keeps one shared Socket.IO connection to the teen patti namespace and turns its events into
 * calls on a single SocketListener. connect stores the listener, tears down any earlier socket,
 * builds a websocket-only socket with uid and token as handshake auth, registers the event
 * handlers and then opens it. Each handler reads the current listener field when its event
 * arrives, so once disconnect clears that field, incoming events are dropped. placeBet is the only
 * outgoing message, and it is sent only while the socket reports connected.
 */
package com.zalderio.live.game.teenpatti;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Objects;

import io.socket.client.IO;
import io.socket.client.Socket;
import org.json.JSONException;
import org.json.JSONObject;
import com.zalderio.live.Utils.Servers;

public class TeenPattiSocketManager {
    private static final String SERVER_URL = Servers.SoketBaseUrl + "/teenpatti";
    /**
     * Lazily created by getInstance and then reused, so every caller shares the same socket and
     * listener.
     */
    private static TeenPattiSocketManager instance;
    private Socket mSocket;
    /**
     * Replaced on every connect and set to null by disconnect; each handler checks it for null
     * before calling.
     */
    private SocketListener listener;

    public interface SocketListener {
        void onConnected();

        void onDisconnected();

        void onConnectionError(String error);

        void onGameState(JSONObject data);

        void onNewRound(JSONObject data);

        void onCardsDistributed(JSONObject data);

        void onBetPlaced(JSONObject data);

        void onPotUpdate(JSONObject data);

        void onNewBetBroadcast(JSONObject data);

        void onResult(JSONObject data);

        void onWinner(JSONObject data);
    }

    public static TeenPattiSocketManager getInstance() {
        if (instance == null) instance = new TeenPattiSocketManager();
        return instance;
    }

    // प्रत्येक क्लाएंट इससे जुड़ेगा
    public void connect(String authUid, String authToken, SocketListener listener) {
        // Set before the new socket exists, so the first connect event from that socket already
        // reaches this listener.
        this.listener = listener;
        try {
            IO.Options opts = new IO.Options();
            opts.reconnection = true;
            // Only the websocket transport is allowed, so no HTTP long-polling fallback is tried;
            // reconnection lets the client retry after a drop without another connect call.
            opts.transports = new String[]{"websocket"};

            HashMap<String, String> queryParams = new HashMap<>();
            queryParams.put("uid", authUid);
            queryParams.put("token", authToken);
            // Despite the variable name, uid and token go in opts.auth, the handshake auth
            // payload, not the URL query string.
            opts.auth = queryParams;

            // Each call closes an earlier socket, then builds a new one in mSocket.
            if (mSocket != null) {
                // off runs before disconnect, so the old socket's disconnect event no longer
                // reaches handleDisconnect or the newly stored listener.
                mSocket.off();
                mSocket.disconnect();
            }
            mSocket = IO.socket(SERVER_URL, opts);
            // Handlers are registered after mSocket is assigned, because setupListeners reads that
            // field, and before connect, so the connect event is not missed.
            setupListeners();
            mSocket.connect();
        } catch (URISyntaxException e) {
            // If IO.socket throws, mSocket keeps its earlier value and the error goes only to the
            // listener passed in here.
            listener.onConnectionError("Socket URI Error");
        }
    }

    public void disconnect() {
        // mSocket itself is kept, so a later connect will call off and disconnect on it once more
        // before replacing it.
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off();
        }
        listener = null;
    }

    /**
     * Does nothing when there is no socket or it is not connected, and reports no error. For
     * example, placeBet("red", 100, g, "u1") emits teenpatti:placeBet with
     * {"uid":"u1","color":"red","amount":100}.
     */
    public void placeBet(String betColor, int amount, String gameId, String authUid) {
        if (mSocket != null && mSocket.connected()) {
            try {
                JSONObject data = new JSONObject();
                data.put("uid", authUid);
                data.put("color", betColor);
                data.put("amount", amount);
                mSocket.emit("teenpatti:placeBet", data);
                Objects.toString(data);
            } catch (JSONException e) {
            }
        }
    }


    /**
     * Maps server event names to handlers. teenpatti:newGame reaches onNewRound, and both
     * teenpatti:newBetBroadcast and teenpatti:userBet end in onNewBetBroadcast, so the listener
     * cannot tell those two apart.
     */
    private void setupListeners() {

        mSocket.on("connect", args -> handleConnect(args));
        mSocket.on("disconnect", args -> handleDisconnect(args));
        mSocket.on("connect_error", args -> handleConnectError(args));
        mSocket.on("teenpatti:gameState", args -> handleGameState(args));

        mSocket.on("teenpatti:newGame", args -> handleNewGame(args));
        mSocket.on("teenpatti:cardsDistributed", args -> handleCardsDistributed(args));

        mSocket.on("teenpatti:betPlaced", args -> handleBetPlaced(args));
        mSocket.on("teenpatti:potUpdate", args -> handlePotUpdate(args));
        mSocket.on("teenpatti:newBetBroadcast", args -> handleNewBetBroadcast(args));

        mSocket.on("teenpatti:result", args -> handleResult(args));
        mSocket.on("teenpatti:winner", args -> handleWinner(args));
        mSocket.on("teenpatti:userBet", args -> handleUserBet(args));
    }

    private void handleConnect(Object[] args) {
        if (listener != null) listener.onConnected();
    }

    private void handleDisconnect(Object[] args) {
        if (listener != null) listener.onDisconnected();
    }

    private void handleConnectError(Object[] args) {
        Objects.toString(args[0]);
        // The first argument's string form is passed on as the error message.
        if (listener != null) listener.onConnectionError(args[0].toString());
    }

    /**
     * A missing or non-JSONObject first argument is dropped silently, and the catch also swallows
     * exceptions thrown by the listener. The handlers below follow the same pattern.
     */
    private void handleGameState(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            if (listener != null) listener.onGameState(data);

        } catch (Exception e) {
        }
    }

    private void handleNewGame(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            if (listener != null) listener.onNewRound(data);

        } catch (Exception e) {
        }
    }

    private void handleCardsDistributed(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            if (listener != null) listener.onCardsDistributed(data);

        } catch (Exception e) {
        }
    }

    private void handleBetPlaced(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            if (listener != null) listener.onBetPlaced(data);

        } catch (Exception e) {
        }
    }

    private void handlePotUpdate(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            Objects.toString(data);
            if (listener != null) listener.onPotUpdate(data);

        } catch (Exception e) {
        }
    }

    private void handleUserBet(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            Objects.toString(data);
            if (listener != null) listener.onNewBetBroadcast(data);

        } catch (Exception e) {
        }
    }

    private void handleNewBetBroadcast(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            if (listener != null) listener.onNewBetBroadcast(data);

        } catch (Exception e) {
        }

    }

    private void handleResult(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            if (listener != null) listener.onResult(data);

        } catch (Exception e) {
        }
    }

    private void handleWinner(Object[] args) {
        try {
            JSONObject data = (JSONObject) args[0];
            if (listener != null) listener.onWinner(data);

        } catch (Exception e) {
        }
    }
}
