/*
 * Keeps one process-wide Socket.IO client authenticated with a uid and token, and wraps connect,
 * emit and listener registration around it. The client is built in the constructor with unlimited
 * reconnection attempts. Its connection handlers clear the isConnecting flag, and each new
 * connection sends "join" with the uid. Emits made while disconnected start a connection and are
 * dropped rather than queued. Listeners added through on are remembered by event name so offAll
 * can remove them; the built-in connection handlers are not in that map and stay attached.
 */
package com.zalderio.live.Chat;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;
import io.socket.client.Socket;
import io.socket.client.IO;
import com.zalderio.live.Utils.Servers;

public class ChatSocketManager {
    private final String TAG = "ChatSocketManager";
    private static ChatSocketManager instance;
    private Socket mSocket;
    private String uid, token;
    private Gson gson = new Gson();
    /**
     * One entry per event name; calling on twice for the same event overwrites the entry here
     * while the socket keeps both listeners.
     */
    private Map<String, Emitter.Listener> listeners = new HashMap<>();
    /**
     * Set when a connect starts and cleared by the connect, error and disconnect handlers, so
     * repeated connect calls don't start overlapping attempts.
     */
    private boolean isConnecting = false;

    public interface SocketCallback {
        void onResponse(Object... args);
    }

    private ChatSocketManager(String uid, String token) {
        this.uid = uid;
        this.token = token;
        initializeSocket();
    }

    /**
     * The arguments matter only on the first call; later calls return the existing instance with
     * its original uid and token until resetInstance clears it.
     */
    public static ChatSocketManager getInstance(String uid, String token) {
        if (instance == null) {
            instance = new ChatSocketManager(uid, token);
        }
        return instance;
    }

    private void initializeSocket() {
        try {
            IO.Options opts = new IO.Options();
            // Retries start one second apart and back off to at most five seconds, with no limit
            // on attempts.
            opts.reconnectionDelay = 1000;
            opts.reconnectionDelayMax = 5000;
            opts.reconnectionAttempts = Integer.MAX_VALUE;

            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("uid", uid);
            queryMap.put("token", token);
            // Sent as the handshake auth payload rather than as URL query parameters.
            opts.auth = queryMap;

            String socketUrl = Servers.SoketBaseUrl;
            mSocket = IO.socket(socketUrl, opts);

            setupConnectionListeners();

        } catch (Exception e) {

        }
    }

    private void setupConnectionListeners() {
        if (mSocket == null) return;

        // Connection events
        mSocket.on("connect", this::onConnect);
        mSocket.on("connect_error", this::onConnectError);
        mSocket.on("disconnect", this::onDisconnect);
        mSocket.on("error", this::onError);
    }

    public void connect() {
        if (mSocket == null) {
            initializeSocket();
        }

        if (isConnecting || mSocket.connected()) {
            return;
        }

        isConnecting = true;
        mSocket.connect();
    }

    public void disconnect() {
        if (mSocket != null) {
            mSocket.disconnect();
        }
        isConnecting = false;
    }

    /**
     * When not connected the event is not sent; a connection is started and the caller must emit
     * again once it is up.
     */
    public void emit(String event, Object... args) {
        if (mSocket == null) return;

        if (!mSocket.connected()) {
            connect(); // Try to connect first
            return;
        }

        try {
            if (args.length == 0) {
                mSocket.emit(event);
            } else {
                mSocket.emit(event, args);
            }
        } catch (Exception e) {
        }
    }

    public void emit(String event, Object data, SocketCallback callback) {
        if (mSocket == null) return;

        if (!mSocket.connected()) {
            connect();
            return;
        }

        try {
            // Wraps the single data object in an array and forwards the server's acknowledgement
            // arguments to the callback, if one was given.
            mSocket.emit(event, new Object[]{data}, new Ack() {
                @Override
                public void call(Object... args) {
                    if (callback != null) {
                        callback.onResponse(args);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public void on(String event, Emitter.Listener listener) {
        if (mSocket == null) return;

        listeners.put(event, listener);
        mSocket.on(event, listener);
    }

    public void off(String event) {
        if (mSocket == null) return;

        mSocket.off(event);
        listeners.remove(event);
    }

    public void off(String event, Emitter.Listener listener) {
        if (mSocket == null) return;

        mSocket.off(event, listener);
        // This remove drops the map entry only if it still points to this exact listener.
        listeners.remove(event, listener);
    }

    public void offAll() {
        if (mSocket == null) return;

        for (String event : listeners.keySet()) {
            // off(event) detaches every listener on that event, including any added twice through
            // on.
            mSocket.off(event);
        }
        listeners.clear();
    }

    // Connection event handlers
    private void onConnect(Object... args) {
        isConnecting = false;
        // Runs on every connection, including automatic reconnects, so "join" is re-sent each
        // time.
        emit("join", uid);
    }

    private void onConnectError(Object... args) {
        isConnecting = false;
        String error = Objects.toString(args.length > 0 ? args[0] : "Unknown");
    }

    private void onDisconnect(Object... args) {
        isConnecting = false;
    }

    private void onError(Object... args) {
        String error = Objects.toString(args.length > 0 ? args[0] : "Unknown");
    }

    // Getter methods
    public Socket getSocket() {
        return mSocket;
    }

    public boolean isConnected() {
        return mSocket != null && mSocket.connected();
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public static void resetInstance() {
        if (instance != null) {
            instance.disconnect();
            instance = null;
        }
    }

    // Reconnect method for quick restart
    public void reconnect() {
        // Blocks the calling thread for 500 ms between disconnecting and connecting again.
        disconnect();
        try {
            Thread.sleep(500); // Small delay
        } catch (InterruptedException e) {
            // Ignore
        }
        connect();
    }
}
