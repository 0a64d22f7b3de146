package com.zalderio.live.game.teenpatti;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Objects;

import unnamed.gh1;
import unnamed.hh1;
import unnamed.ld3;
import unnamed.sn1;
import unnamed.tn1;

/**
 * Process-wide holder of one socket and one listener; every screen that calls getInstance shares
 * both.
 */
public class TeenPattiSocketManager {
    private static final String SERVER_URL = "https://game-socket.example/";
    private static TeenPattiSocketManager instance;
    private ld3 mSocket;
    private SocketListener listener;

    public interface SocketListener {
        void onConnected();

        void onDisconnected();

        void onConnectionError(String error);

        void onGameState(tn1 data);

        void onNewRound(tn1 data);

        void onCardsDistributed(tn1 data);

        void onBetPlaced(tn1 data);

        void onPotUpdate(tn1 data);

        void onNewBetBroadcast(tn1 data);

        void onResult(tn1 data);

        void onWinner(tn1 data);
    }

    /**
     * Created on the first call and never reset, so every later call returns the same instance.
     */
    public static TeenPattiSocketManager getInstance() {
        if (instance == null) instance = new TeenPattiSocketManager();
        return instance;
    }

    // प्रत्येक क्लाएंट इससे जुड़ेगा
    public void connect(String authUid, String authToken, SocketListener listener) {
        // Replaces any earlier listener, so only the most recent caller of connect receives
        // events.
        this.listener = listener;
        try {
            gh1 opts = new gh1();
            opts.r = true;
            opts.k = new String[]{"websocket"};

            HashMap<String, String> queryParams = new HashMap<>();
            queryParams.put("uid", authUid);
            queryParams.put("token", authToken);
            opts.q = queryParams;

            // Each call builds a new socket and overwrites mSocket; call disconnect first to close
            // an earlier one.
            mSocket = hh1.a(SERVER_URL, opts);
            // Must come after the assignment above, because the handlers are registered on
            // mSocket.
            setupListeners();
            mSocket.F();
        } catch (URISyntaxException e) {
            // If hh1.a throws, mSocket keeps its earlier value and the error goes only to the
            // listener passed in here.
            listener.onConnectionError("Socket URI Error");
        }
    }

    public void disconnect() {
        if (mSocket != null) {
            // mSocket is not set to null, so a later connect or placeBet still sees this object.
            mSocket.E();
            mSocket.o();
        }
    }

    /**
     * Sends nothing when there is no socket or mSocket.d is false, and the caller is not told
     * either way.
     */
    public void placeBet(String betColor, int amount, String gameId, String authUid) {
        if (mSocket != null && mSocket.d) {
            try {
                tn1 data = new tn1();
                data.put("uid", authUid);
                data.put("color", betColor);
                data.put("amount", amount);
                mSocket.k("teenpatti:placeBet", data);
                Objects.toString(data);
            } catch (sn1 e) {
            }
        }
    }


    private void setupListeners() {

        mSocket.t("connect", args -> handleConnect(args));
        mSocket.t("disconnect", args -> handleDisconnect(args));
        mSocket.t("connect_error", args -> handleConnectError(args));
        mSocket.t("teenpatti:gameState", args -> handleGameState(args));

        // The server's newGame event is delivered to the listener as onNewRound.
        mSocket.t("teenpatti:newGame", args -> handleNewGame(args));
        mSocket.t("teenpatti:cardsDistributed", args -> handleCardsDistributed(args));

        mSocket.t("teenpatti:betPlaced", args -> handleBetPlaced(args));
        mSocket.t("teenpatti:potUpdate", args -> handlePotUpdate(args));
        mSocket.t("teenpatti:newBetBroadcast", args -> handleNewBetBroadcast(args));

        mSocket.t("teenpatti:result", args -> handleResult(args));
        mSocket.t("teenpatti:winner", args -> handleWinner(args));
        // userBet goes to the same callback as newBetBroadcast, so the listener cannot tell the
        // two events apart.
        mSocket.t("teenpatti:userBet", args -> handleUserBet(args));
    }

    private void handleConnect(Object[] args) {
        if (listener != null) listener.onConnected();
    }

    private void handleDisconnect(Object[] args) {
        if (listener != null) listener.onDisconnected();
    }

    private void handleConnectError(Object[] args) {
        Objects.toString(args[0]);
        // Expects at least one non-null argument; unlike the data handlers, this one has no catch.
        if (listener != null) listener.onConnectionError(args[0].toString());
    }

    /**
     * A missing or non-tn1 first argument is dropped silently, and the catch also swallows
     * exceptions thrown by the listener. The handlers below follow the same pattern.
     */
    private void handleGameState(Object[] args) {
        try {
            tn1 data = (tn1) args[0];
            if (listener != null) listener.onGameState(data);

        } catch (Exception e) {
        }
    }

    private void handleNewGame(Object[] args) {
        try {
            tn1 data = (tn1) args[0];
            if (listener != null) listener.onNewRound(data);

        } catch (Exception e) {
        }
    }

    private void handleCardsDistributed(Object[] args) {
        try {
            tn1 data = (tn1) args[0];
            if (listener != null) listener.onCardsDistributed(data);

        } catch (Exception e) {
        }
    }

    private void handleBetPlaced(Object[] args) {
        try {
            tn1 data = (tn1) args[0];
            if (listener != null) listener.onBetPlaced(data);

        } catch (Exception e) {
        }
    }

    private void handlePotUpdate(Object[] args) {
        try {
            tn1 data = (tn1) args[0];
            Objects.toString(data);
            if (listener != null) listener.onPotUpdate(data);

        } catch (Exception e) {
        }
    }

    private void handleUserBet(Object[] args) {
        try {
            tn1 data = (tn1) args[0];
            Objects.toString(data);
            if (listener != null) listener.onNewBetBroadcast(data);

        } catch (Exception e) {
        }
    }

    private void handleNewBetBroadcast(Object[] args) {
        try {
            tn1 data = (tn1) args[0];
            if (listener != null) listener.onNewBetBroadcast(data);

        } catch (Exception e) {
        }

    }

    private void handleResult(Object[] args) {
        try {
            tn1 data = (tn1) args[0];
            if (listener != null) listener.onResult(data);

        } catch (Exception e) {
        }
    }

    private void handleWinner(Object[] args) {
        try {
            tn1 data = (tn1) args[0];
            if (listener != null) listener.onWinner(data);

        } catch (Exception e) {
        }
    }
}
