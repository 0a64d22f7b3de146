/*
 * Keeps one Socket.IO client connection that feeds a cached list of live rooms and notification
 * counts to registered listeners. connect builds the socket with uid and token auth and wires
 * server events to handlers. On connect the client joins a room, registers, and asks for the
 * unread count by acknowledgement. Room snapshots are parsed into LiveRoomModel objects, filtered
 * against ended ids and statuses, cached, and pushed to listeners as copies. Ended or host-left
 * events remove a room and remember its id, and disconnect tears everything down and drops the
 * singleton.
 */
package com.zalderio.live.hometab;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.Servers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {

    private static final String TAG = "SocketManager";
    /**
     * Created lazily by getInstance and set back to null by disconnect, so the next getInstance
     * after a disconnect builds a fresh manager.
     */
    private static SocketManager instance;
    private Socket socket;
    /**
     * Replaced and edited under this object's lock in parseAndBroadcast, addListener, removeRoom
     * and updateRoomTitle; listeners only ever receive copies of it.
     */
    private final List<LiveRoomModel> cachedRooms    = new ArrayList<>();
    /**
     * Ids passed to removeRoom, kept until disconnect so a later all_live_rooms snapshot cannot
     * bring an ended room back.
     */
    private final Set<Integer> endedRoomIds          = ConcurrentHashMap.newKeySet();
    private final CopyOnWriteArrayList<RoomDataListener> roomListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<NotificationListener> notificationListeners = new CopyOnWriteArrayList<>();
    /**
     * Replayed to a CountListener as soon as it is set, so a badge shows a count that arrived
     * before it attached.
     */
    private int lastNotificationCount = 0; // Cache for the last notification count

    private SocketManager() {}

    public static SocketManager getInstance() {
        if (instance == null) instance = new SocketManager();
        return instance;
    }

    public interface RoomDataListener {
        void onRoomsUpdated(List<LiveRoomModel> rooms);
    }

    public interface NotificationListener {
        void onNotificationReceived(JSONObject notificationData);
        void onNotificationCountUpdated(int newCount);
    }

    // --- Connection ---

    public void connect() {
        // Already connected: no new socket is made, the cached rooms are just replayed to the
        // current listeners.
        if (socket != null && socket.connected()) {
            notifyRoomListeners(cachedRooms);
            return;
        }

        try {
            IO.Options options = new IO.Options();
            // Automatic reconnection is off, so a dropped connection stays down until connect is
            // called again.
            options.reconnection = false;

            // The uid and token are read from MainActivity at call time and sent with the
            // handshake.
            Map<String, String> authPairs = new HashMap<>();
            authPairs.put("uid",   MainActivity.currentUid);
            authPairs.put("token", MainActivity.currentToken);
            options.auth = authPairs;

            // An existing but unconnected socket has all its handlers removed and is closed before
            // being replaced, so its old handlers cannot fire alongside the new ones.
            if (socket != null) {
                socket.off();
                socket.disconnect();
            }
            socket = IO.socket(Servers.SoketBaseUrl, options);

            // Handlers are attached before socket.connect so the connect event and a first
            // snapshot are not missed.
            socket.on("connect",              args -> onConnectJoinRoom(args));
            socket.on("all_live_rooms",       args -> onAllLiveRooms(args));
            socket.on("live_ended",           args -> onLiveEnded(args));
            socket.on("host_left",            args -> onHostLeft(args));
            socket.on("receive_notification", args -> onReceiveNotification(args));
            socket.on("notification_count",   args -> onNotificationCountUpdate(args));

            socket.connect();

        } catch (Exception e) {
            // Any failure here is only printed; no listener is told.
            e.printStackTrace();
        }
    }

    /**
     * Clears the listener lists too, so callers must add their listeners again on the manager that
     * getInstance returns next.
     */
    public void disconnect() {
        if (socket != null) {
            socket.off("all_live_rooms");
            socket.off("live_ended");
            socket.off("host_left");
            socket.off("receive_notification");
            socket.off("notification_count");
            socket.off("connect");
            socket.disconnect();
            socket = null;
        }
        cachedRooms.clear();
        endedRoomIds.clear();
        roomListeners.clear();
        notificationListeners.clear(); // Clear notification listeners
        instance = null;
    }

    public Socket getSocket() {
        return socket;
    }

    // --- Event Handlers ---

    private void onConnectJoinRoom(Object... args) {
        if (socket == null) return;
        try {
            JSONObject payload = new JSONObject();
            payload.put("uid",    MainActivity.currentUid);
            // The same payload, holding uid and a fixed roomId string, is sent to both join_room
            // and register_user.
            payload.put("roomId", "123");
            socket.emit("join_room",     payload);
            socket.emit("register_user", payload);

            // Request notification count on connect using acknowledgement
            socket.emit("get_notification_count", new Object[]{MainActivity.currentUid}, args1 -> onUnreadCountAck(args1));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Acknowledgement of "get_notification_count" carrying the unread count
    private void onUnreadCountAck(Object... args) {
        try {
            // Expects the first ack argument to be a JSONObject with an integer unread_count. The
            // count is cached before the CountListener is called, but NotificationListeners are
            // not told here.
            int count = lastNotificationCount = ((JSONObject) args[0]).getInt("unread_count");
            if (countListener != null) {
                countListener.onCount(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAllLiveRooms(Object... args) {
        try {
            Object arg = args[0];
            // The server may send a bare array or an object wrapping it under rooms; either way
            // parseAndBroadcast gets the array.
            JSONArray roomsArray = (arg instanceof JSONObject)
                    ? ((JSONObject) arg).getJSONArray("rooms")
                    : (JSONArray) arg;
            parseAndBroadcast(roomsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * host_left and live_ended are handled the same way.
     */
    private void onHostLeft(Object... args) {
        removeRoomFromEvent(args);
    }

    private void onLiveEnded(Object... args) {
        removeRoomFromEvent(args);
    }

    private void onReceiveNotification(Object... args) {
        try {
            // A payload that is not a JSONObject fails the cast and is only printed.
            JSONObject notificationData = (JSONObject) args[0];

            for (NotificationListener listener : notificationListeners) {
                listener.onNotificationReceived(notificationData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Handler for the "notification_count" event
    private void onNotificationCountUpdate(Object... args) {
        try {
            Object arg = args[0];
            int count;
            // Accepts an Integer or anything whose text parses as an int, e.g. the string "5"
            // gives 5. Other text throws before the cache is touched, so lastNotificationCount
            // keeps its old value.
            if (arg instanceof Integer) {
                count = (Integer) arg;
            } else {
                count = Integer.parseInt(arg.toString());
            }
            lastNotificationCount = count;

            if (countListener != null) {
                countListener.onCount(count);
            }

            for (NotificationListener listener : notificationListeners) {
                listener.onNotificationCountUpdated(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // --- CountListener for unread count badge ---

    public interface CountListener {
        void onCount(int count);
    }

    /**
     * Holds only one listener; setting another replaces the previous one.
     */
    private CountListener countListener;

    /**
     * The listener must not be null, because it is called at once with lastNotificationCount,
     * which is 0 before any count arrives.
     */
    public void setCountListener(CountListener listener) {
        this.countListener = listener;
        // Immediately notify with the last known count
        listener.onCount(lastNotificationCount);
    }

    // --- Helpers ---

    private void notifyRoomListeners(List<LiveRoomModel> rooms) {
        for (RoomDataListener listener : roomListeners) {
            // Each listener gets its own copy, so it can keep or change the list without affecting
            // the cache or other listeners.
            listener.onRoomsUpdated(new ArrayList<>(rooms));
        }
    }

    private void parseAndBroadcast(JSONArray array) {
        List<LiveRoomModel> fresh = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                // The id comes from id, else room_id, else -1; e.g. {"room_id": 7} gives 7.
                int id = obj.optInt("id", obj.optInt("room_id", -1));

                // Leaves out rooms whose id was removed earlier or whose status reads as ended.
                if (endedRoomIds.contains(id) || isEndedStatus(obj.optString("status")))
                    continue;

                LiveRoomModel r = new LiveRoomModel(
                        id,
                        obj.optInt("uid"),
                        obj.optInt("isFake"),
                        obj.optString("title"),
                        obj.optString("category"),
                        obj.optString("channel_name"),
                        obj.optString("thumbnails"),
                        obj.optString("token", null),
                        obj.optString("status"),
                        obj.optString("type"),
                        obj.optString("join_userCount"),
                        obj.optString("created_at"),
                        obj.optString("cohostsit"),
                        obj.optString("country"),
                        obj.optString("roomthem"),
                        obj.optString("dataurl")
                );
                // Country code from server, falls back to country if not sent
                r.setCountryCode(obj.optString("country_code", obj.optString("country")));
                // An element that is not a JSON object throws in getJSONObject and is skipped; the
                // rest of the snapshot still goes out.
                fresh.add(r);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The whole cache is replaced by the new snapshot, even an empty one, and listeners are
        // notified under the same lock as the edit.
        synchronized (this) {
            cachedRooms.clear();
            cachedRooms.addAll(fresh);
            notifyRoomListeners(cachedRooms);
        }
    }

    private boolean isEndedStatus(String status) {
        if (status == null) return false;
        // Case and surrounding spaces are ignored, so " Offline " counts as ended. A missing
        // status arrives as an empty string and is not ended.
        String norm = status.trim().toLowerCase();
        return norm.equals("ended") || norm.equals("end")     ||
                norm.equals("offline") || norm.equals("closed")  ||
                norm.equals("stopped") || norm.equals("inactive");
    }

    private void removeRoomFromEvent(Object... args) {
        if (args == null || args.length == 0 || !(args[0] instanceof JSONObject)) return;
        JSONObject data = (JSONObject) args[0];
        // Tries room_id, then roomId, then id. With none present the result is -1 and nothing is
        // removed.
        int roomId = data.optInt("room_id", data.optInt("roomId", data.optInt("id", -1)));
        if (roomId >= 0) removeRoom(roomId);
    }

    // --- Public API ---

    public void addListener(RoomDataListener listener) {
        // Adding the same listener twice does nothing. It receives the cached rooms at once, but
        // only when the cache is not empty.
        if (!roomListeners.contains(listener)) roomListeners.add(listener);
        synchronized (this) {
            if (!cachedRooms.isEmpty()) listener.onRoomsUpdated(new ArrayList<>(cachedRooms));
        }
    }

    public void addNotificationListener(NotificationListener listener) {
        if (!notificationListeners.contains(listener)) notificationListeners.add(listener);
    }

    public void removeListener(RoomDataListener listener) {
        roomListeners.remove(listener);
    }

    public void removeNotificationListener(NotificationListener listener) {
        notificationListeners.remove(listener);
    }

    public synchronized void removeRoom(int roomId) {
        if (roomId < 0) return;
        // The id is recorded even when no cached room matches, so a room that ends before its
        // snapshot arrives is still filtered out. Listeners are notified only when a room was
        // actually removed.
        endedRoomIds.add(roomId);
        if (cachedRooms.removeIf(r -> r.getId() == roomId))
            notifyRoomListeners(cachedRooms);
    }

    public synchronized void updateRoomTitle(int roomId, String newTitle) {
        // Null or blank titles are ignored. The title is stored trimmed, and only the first cached
        // room with that id is changed.
        if (roomId < 0 || newTitle == null || newTitle.trim().isEmpty()) return;
        for (LiveRoomModel r : cachedRooms) {
            if (r.getId() == roomId) {
                r.setTitle(newTitle.trim());
                notifyRoomListeners(cachedRooms);
                break;
            }
        }
    }
}
