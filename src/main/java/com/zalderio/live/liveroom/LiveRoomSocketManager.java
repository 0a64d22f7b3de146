/*
 * Keeps one shared Socket.IO connection for the app. The user's uid and token go into the
 * connection query, and the client retries the connection without limit. Connect, disconnect and
 * connect-error events update a connection flag and are passed to a single registered listener.
 * Callers must set credentials with init before the connection is built. Extra event handlers must
 * be added through on() after each connect(), because rebuilding the socket removes every handler
 * from the old one.
 */
package com.zalderio.live.liveroom;

import java.net.URISyntaxException;

import org.json.JSONObject;
import io.socket.emitter.Emitter;
import io.socket.client.Socket;
import io.socket.client.IO;
import com.zalderio.live.Utils.Servers;

public class LiveRoomSocketManager {
    private static LiveRoomSocketManager instance;
    private Socket socket;
    private SocketEventListener listener;
    /**
     * Holds the last connect or disconnect event seen, not the live socket state, so it reads
     * false until the server's connect event arrives after connect().
     */
    private boolean isConnected = false;
    /**
     * Stored by init and read by connect(). If connect() is called first, string concatenation
     * puts the text null into the query for both values.
     */
    private String currentUid;
    private String currentToken;

    // Socket server address
    private final String SERVER_URL = Servers.SoketBaseUrl;

    private final String TAG = "SocketManager";

    private LiveRoomSocketManager() {
        // Private constructor for singleton
    }

    public static synchronized LiveRoomSocketManager getInstance() {
        if (instance == null) {
            instance = new LiveRoomSocketManager();
        }
        return instance;
    }

    // ✅ Interface for listeners
    public interface SocketEventListener {
        void onConnected();
        void onDisconnected();
        void onError(String error);
        void onReceive(String event, Object... args);
    }

    /**
     * ✅ Initialize socket with user credentials and auto-connect
     */
    public void init(String uid, String token) {
        this.currentUid = uid;
        this.currentToken = token;
        connect();
    }

    /**
     * Connect to Socket.IO Server
     */
    public void connect() {
        try {
            if (socket != null && socket.connected()) {
                return;
            }
            // Removes the old client's handlers before a new client replaces it, so events from
            // the old client no longer reach this manager.
            disconnect();

            IO.Options opts = new IO.Options();
            opts.reconnection = true;
            // Retries start about 1 s after a drop and their delay grows toward the 5 s cap, and
            // Integer.MAX_VALUE attempts means retries effectively never stop.
            opts.reconnectionDelay = 1000;
            opts.reconnectionDelayMax = 5000;
            opts.reconnectionAttempts = Integer.MAX_VALUE;
            opts.query = "uid=" + currentUid + "&token=" + currentToken;

            // If the URL cannot be parsed, IO.socket throws before socket is reassigned, the
            // exception is caught below and no new connection is attempted.
            socket = IO.socket(SERVER_URL, opts);

            // ✅ Set up core event listeners
            socket.on("connect", this::onSocketConnected);
            socket.on("disconnect", this::onSocketDisconnected);
            socket.on("connect_error", this::onSocketError);

            socket.connect();

        } catch (URISyntaxException e) {
            e.getMessage();
        }
    }

    /**
     * Instance method: On socket connected
     */
    private void onSocketConnected(Object[] args) {
        isConnected = true;
        if (listener != null) {
            listener.onConnected();
        }
    }

    /**
     * Instance method: On socket disconnected
     */
    private void onSocketDisconnected(Object[] args) {
        isConnected = false;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    /**
     * Instance method: On socket error
     */
    private void onSocketError(Object[] args) {
        if (listener != null) {
            listener.onError(args[0].toString());
        }
    }

    /**
     * Disconnect from Socket Server
     */
    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
            socket.off();  // ✅ Remove all listeners
            // The flag is cleared here directly rather than through the disconnect event, because
            // off() removes the handler that would clear it.
            isConnected = false;
        }
    }

    /**
     * Check if socket is connected
     */
    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Set Event Listener
     */
    public void setListener(SocketEventListener listener) {
        this.listener = listener;
    }

    /**
     * Emit event without callback
     */
    public void emit(String eventName, JSONObject data) {
        // When the socket is missing or not connected, the event is dropped without queueing or
        // any error.
        if (socket != null && socket.connected()) {
            socket.emit(eventName, data);
        }
    }

    /**
     * Register listener for event
     */
    public void on(String eventName, Emitter.Listener callback) {
        // Has no effect before the first connect(), and handlers added here are removed by
        // disconnect() and by a connect() that rebuilds the socket.
        if (socket != null) {
            socket.on(eventName, callback);
        }
    }
}
