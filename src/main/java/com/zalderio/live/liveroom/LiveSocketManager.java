/*
 * Wraps a second Socket.IO client for live-room features. connect(serverUrl) builds the client and
 * registers handlers for the server's events. Each handler casts the first argument to a JSONArray
 * or JSONObject and passes it to one LiveSocketListener. The request methods build a JSON payload
 * keyed by room_id and usually uid, then emit it. Most of them pass an Ack that reads the reply's
 * status and routes it to onSuccess or onError. joinRoom records the room and uid so that
 * disconnect() can emit leave_room first. connect() must run before any request method, because
 * those methods use socket without a null check.
 */
package com.zalderio.live.liveroom;

import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.socket.emitter.Emitter;
import io.socket.client.Socket;
import io.socket.client.IO;
import io.socket.client.Ack;

/**
 * Live streaming socket manager
 */
public class LiveSocketManager {
    private static final String TAG = "LiveSocketManager";
    private static LiveSocketManager instance;
    /**
     * Replaced on every connect() call and never set back to null, so after disconnect() it still
     * refers to the closed client.
     */
    private Socket socket;
    private LiveSocketListener listener;
    /**
     * Set by joinRoom, cleared by leaveRoom and hostLeft, and read by disconnect() to decide
     * whether to send leave_room.
     */
    private String currentRoomId;
    private String currentUid;

    // ✅ Listener interface for server events
    public interface LiveSocketListener {
        void onConnected();
        void onDisconnected();
        void onError(String error);

        // Live room events
        void onAllLiveRooms(JSONArray rooms);
        void onParticipantsUpdate(JSONArray participants);
        void onCommentReceived(JSONObject comment);

        // Cohost events
        void onNewCohostRequest(JSONObject cohost);
        void onCohostListUpdate(JSONArray cohosts);
        void onCohostUpdate(JSONObject update);
        void onCohostResponse(JSONObject response);
        void onCohostRemoved(JSONObject removal);

        // Room events
        void onUserStatus(JSONObject data);
        void onUserBanned(JSONObject data);
        void onLiveEnded(JSONObject data);
    }

    // ✅ Callback for async operations
    public interface JoinRoomCallback {
        void onSuccess(JSONArray comments, JSONArray cohosts, JSONArray participants);
        void onError(String error);
    }

    public interface CohostListCallback {
        void onSuccess(JSONArray cohosts);
        void onError(String error);
    }

    public interface ParticipantsCallback {
        void onSuccess(JSONArray participants);
        void onError(String error);
    }

    public interface ResponseCallback {
        void onSuccess(String message);
        void onError(String error);
    }

    private LiveSocketManager() {
        // Private constructor for singleton
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized LiveSocketManager getInstance() {
        if (instance == null) {
            instance = new LiveSocketManager();
        }
        return instance;
    }

    /**
     * Connect to Socket Server
     */
    public void connect(String serverUrl) {
        // Any previous client is closed and its handlers removed before the new client is
        // created and a fresh set of handlers is registered on it.
        if (socket != null) {
            socket.off();
            socket.disconnect();
        }
        try {
            IO.Options opts = new IO.Options();
            opts.reconnection = true;
            opts.reconnectionDelay = 1000;
            // After five failed reconnection attempts the client stops retrying on its own, and
            // connect() must be called again.
            opts.reconnectionAttempts = 5;

            // If serverUrl cannot be parsed, the exception is caught below. socket then stays null
            // on a first call, or keeps pointing at the previous client that was already closed
            // above.
            socket = IO.socket(serverUrl, opts);
            // Handlers are attached before socket.connect() so the connect event cannot fire
            // before a handler exists for it.
            setupSocketListeners();
            socket.connect();

        } catch (URISyntaxException e) {
            e.getMessage();
        }
    }

    /**
     * Setup socket event listeners matching server emissions
     */
    private void setupSocketListeners() {
        // Connection events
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
                // Uses the first argument's toString as the error text.
                if (listener != null) listener.onError(args[0].toString());
            }
        });

        // Live room events
        socket.on("all_live_rooms", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    // A payload that is not a JSONArray throws ClassCastException here, which is
                    // caught below, and the listener is not called.
                    JSONArray rooms = (JSONArray) args[0];
                    // A null payload throws here and skips the listener
                    rooms.length();
                    if (listener != null) listener.onAllLiveRooms(rooms);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        socket.on("participants_update", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    // The same pattern as all_live_rooms: a wrong type or a null payload ends in
                    // the catch block and skips the listener.
                    JSONArray participants = (JSONArray) args[0];
                    participants.length();
                    if (listener != null) listener.onParticipantsUpdate(participants);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        socket.on("receive_comment", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    // Only the cast runs on the payload, so a null first argument is passed to the
                    // listener as null, while a non-object throws and is swallowed.
                    JSONObject comment = (JSONObject) args[0];
                    if (listener != null) listener.onCommentReceived(comment);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        // Cohost events
        socket.on("new_cohost_request", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject cohost = (JSONObject) args[0];
                    if (listener != null) listener.onNewCohostRequest(cohost);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        socket.on("cohost_list_update", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONArray cohosts = (JSONArray) args[0];
                    cohosts.length();
                    if (listener != null) listener.onCohostListUpdate(cohosts);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        socket.on("cohost_update", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject update = (JSONObject) args[0];
                    // getString throws JSONException when the update has no action key, so such
                    // updates never reach onCohostUpdate.
                    String action = update.getString("action");
                    if (listener != null) listener.onCohostUpdate(update);
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        });

        socket.on("cohost_response", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject response = (JSONObject) args[0];
                    if (listener != null) listener.onCohostResponse(response);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        socket.on("cohost_removed", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject removal = (JSONObject) args[0];
                    if (listener != null) listener.onCohostRemoved(removal);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        // Room management events
        socket.on("user_status", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    // An update with no status key throws here and never reaches onUserStatus.
                    String status = data.getString("status");
                    if (listener != null) listener.onUserStatus(data);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        socket.on("user_banned", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    if (listener != null) listener.onUserBanned(data);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        socket.on("live_ended", new Emitter.Listener() {
            public void call(Object... args) {
                try {
                    JSONObject data = (JSONObject) args[0];
                    if (listener != null) listener.onLiveEnded(data);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    // ✅ ROOM MANAGEMENT METHODS

    /**
     * Join room
     * Emits: join_room
     */
    public void joinRoom(String roomId, String uid, JoinRoomCallback callback) {
        // The room and uid are stored before the emit, so disconnect() can send leave_room even if
        // the server never acknowledges the join.
        try {
            currentRoomId = roomId;
            currentUid = uid;

            JSONObject data = new JSONObject();
            data.put("room_id", roomId);
            data.put("uid", uid);

            // The Ack runs when the server acknowledges. No timeout is set here, so without a
            // reply the callback is never called.
            socket.emit("join_room", data, new Ack() {
                public void call(Object... args) {
                    try {
                        JSONObject response = (JSONObject) args[0];
                        String status = response.getString("status");

                        // join_room treats "success" as success, while the other requests check
                        // "ok". For example,
                        // {"status":"success","comments":[],"cohosts":[],"participants":[]} gives
                        // onSuccess with three empty arrays, and
                        // {"status":"fail","message":"full"} gives onError("full").
                        if (status.equals("success")) {
                            // A success reply that lacks any of the three arrays throws
                            // JSONException, which turns into onError with the exception's
                            // message.
                            JSONArray comments = response.getJSONArray("comments");
                            JSONArray cohosts = response.getJSONArray("cohosts");
                            JSONArray participants = response.getJSONArray("participants");
                            if (callback != null)
                                callback.onSuccess(comments, cohosts, participants);
                        } else {
                            String message = response.getString("message");
                            if (callback != null) callback.onError(message);
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        if (callback != null) callback.onError(e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            e.getMessage();
            if (callback != null) callback.onError(e.getMessage());
        }
    }

    /**
     * Leave room
     * Emits: leave_room
     */
    public void leaveRoom(String roomId, String uid) {
        // Sends without an acknowledgement, so the caller gets no confirmation that the server
        // processed the leave.
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);
            data.put("uid", uid);

            socket.emit("leave_room", data);
            // The stored room is cleared even when roomId differs from the room that was joined.
            currentRoomId = null;
            currentUid = null;

        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Host leaving
     * Emits: leave_room
     */
    public void hostLeft(String roomId, String uid) {
        // Sends the same leave_room event and payload as leaveRoom and clears the stored room and
        // uid in the same way.
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);
            data.put("uid", uid);

            socket.emit("leave_room", data);
            currentRoomId = null;
            currentUid = null;

        } catch (JSONException e) {
            e.getMessage();
        }
    }

    // ✅ COHOST MANAGEMENT METHODS

    /**
     * Request cohost
     * Emits: request_cohost
     */
    public void requestCohost(String roomId, String uid, String username, String profilePhoto,
                              int userLevel, boolean isVIP, ResponseCallback callback) {
        // Sends the requester's display details with the request, and the Ack reports the server's
        // message through the callback.
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);
            data.put("uid", uid);
            data.put("username", username);
            data.put("profile_photo", profilePhoto);
            data.put("user_level", userLevel);
            data.put("is_vip", isVIP);

            socket.emit("request_cohost", data, new Ack() {
                public void call(Object... args) {
                    try {
                        JSONObject response = (JSONObject) args[0];
                        String status = response.getString("status");
                        // message is read before the status check, so a reply without a message
                        // fails on both paths and reaches onError with the exception text instead.
                        String message = response.getString("message");

                        if (status.equals("ok")) {
                            if (callback != null) callback.onSuccess(message);
                        } else {
                            if (callback != null) callback.onError(message);
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        if (callback != null) callback.onError(e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            e.getMessage();
            if (callback != null) callback.onError(e.getMessage());
        }
    }

    /**
     * Respond to cohost
     * Emits: respond_cohost
     */
    public void respondCohost(String roomId, String uid, String action, ResponseCallback callback) {
        // action is sent exactly as given, with no check on its value.
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);
            data.put("uid", uid);
            data.put("action", action);

            socket.emit("respond_cohost", data, new Ack() {
                public void call(Object... args) {
                    try {
                        JSONObject response = (JSONObject) args[0];
                        String status = response.getString("status");
                        String message = response.getString("message");

                        if (status.equals("ok")) {
                            if (callback != null) callback.onSuccess(message);
                        } else {
                            if (callback != null) callback.onError(message);
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        if (callback != null) callback.onError(e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            e.getMessage();
            if (callback != null) callback.onError(e.getMessage());
        }
    }

    /**
     * Get cohost list
     * Emits: get_cohost_list
     */
    public void getCohostList(String roomId, CohostListCallback callback) {
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);

            socket.emit("get_cohost_list", data, new Ack() {
                public void call(Object... args) {
                    try {
                        JSONObject response = (JSONObject) args[0];
                        // message is read only on the failure path, so a success reply needs only
                        // status and cohosts.
                        String status = response.getString("status");

                        if (status.equals("ok")) {
                            JSONArray cohosts = response.getJSONArray("cohosts");
                            if (callback != null) callback.onSuccess(cohosts);
                        } else {
                            String message = response.getString("message");
                            if (callback != null) callback.onError(message);
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        if (callback != null) callback.onError(e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            e.getMessage();
            if (callback != null) callback.onError(e.getMessage());
        }
    }

    /**
     * Remove cohost
     * Emits: remove_cohost
     */
    public void removeCohost(String roomId, String uid, ResponseCallback callback) {
        // Same reply handling as requestCohost: status "ok" calls onSuccess(message), and any
        // other status calls onError(message).
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);
            data.put("uid", uid);

            socket.emit("remove_cohost", data, new Ack() {
                public void call(Object... args) {
                    try {
                        JSONObject response = (JSONObject) args[0];
                        String status = response.getString("status");
                        String message = response.getString("message");

                        if (status.equals("ok")) {
                            if (callback != null) callback.onSuccess(message);
                        } else {
                            if (callback != null) callback.onError(message);
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        if (callback != null) callback.onError(e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            e.getMessage();
            if (callback != null) callback.onError(e.getMessage());
        }
    }

    // ✅ CHAT & COMMUNICATION METHODS

    /**
     * Send comment
     * Emits: live_comment
     */
    public void sendComment(String roomId, String uid, String text, String giftUrl, int amount) {
        // Sends without an acknowledgement. For example, sendComment("r1","u1","hi",null,0) emits
        // {"room_id":"r1","uid":"u1","comment":"hi","gift_url":null,"amount":0}.
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);
            data.put("uid", uid);
            data.put("comment", text);
            // JSONObject.NULL keeps gift_url in the payload as JSON null. With org.json, putting a
            // plain null would remove the key instead.
            data.put("gift_url", giftUrl == null ? JSONObject.NULL : giftUrl);
            data.put("amount", amount);

            socket.emit("live_comment", data);
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Get participants list
     * Emits: get_participants
     */
    public void getParticipants(String roomId, ParticipantsCallback callback) {
        // Only room_id is sent. A reply with status "ok" must carry a participants array, or the
        // call ends in onError.
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);

            socket.emit("get_participants", data, new Ack() {
                public void call(Object... args) {
                    try {
                        JSONObject response = (JSONObject) args[0];
                        String status = response.getString("status");

                        if (status.equals("ok")) {
                            JSONArray participants = response.getJSONArray("participants");
                            if (callback != null) callback.onSuccess(participants);
                        } else {
                            String message = response.getString("message");
                            if (callback != null) callback.onError(message);
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        if (callback != null) callback.onError(e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            e.getMessage();
            if (callback != null) callback.onError(e.getMessage());
        }
    }

    // ✅ ADMIN FUNCTIONS

    /**
     * Ban user from room
     * Emits: ban_user
     */
    public void banUser(String roomId, String uid, String reason, ResponseCallback callback) {
        // The reason is sent as given, and the result is reported through the same ok/message
        // handling as the other cohost requests.
        try {
            JSONObject data = new JSONObject();
            data.put("room_id", roomId);
            data.put("uid", uid);
            data.put("reason", reason);

            socket.emit("ban_user", data, new Ack() {
                public void call(Object... args) {
                    try {
                        JSONObject response = (JSONObject) args[0];
                        String status = response.getString("status");
                        String message = response.getString("message");

                        if (status.equals("ok")) {
                            if (callback != null) callback.onSuccess(message);
                        } else {
                            if (callback != null) callback.onError(message);
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        if (callback != null) callback.onError(e.getMessage());
                    }
                }
            });
        } catch (JSONException e) {
            e.getMessage();
            if (callback != null) callback.onError(e.getMessage());
        }
    }

    // ✅ UTILITY METHODS

    /**
     * Set socket event listener
     */
    public void setListener(LiveSocketListener listener) {
        // The listener occupies a single slot, so a new call replaces the previous listener. null
        // is allowed, since every handler checks for it.
        this.listener = listener;
    }

    /**
     * Disconnect from socket server
     */
    public void disconnect() {
        if (socket != null) {
            // leaveRoom is emitted before the socket closes, and it clears the stored room, so a
            // second disconnect() does not send leave_room again.
            if (currentRoomId != null && currentUid != null) {
                leaveRoom(currentRoomId, currentUid);
            }
            socket.disconnect();
            socket.off();
        }
    }

    /**
     * Check if socket is connected
     */
    public boolean isConnected() {
        // Reads the client's live state instead of a cached flag, so it becomes false as soon as
        // the socket drops.
        return socket != null && socket.connected();
    }

    /**
     * Get current room
     */
    public String getCurrentRoomId() {
        return currentRoomId;
    }

    /**
     * Get current user
     */
    public String getCurrentUid() {
        return currentUid;
    }
}
