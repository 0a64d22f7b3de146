/*
 * Viewer screen of a video room: it connects to the room's socket and joins the RtcEngine channel
 * as audience, then keeps chat, seat grid, theme, chat lock and audience count in step with socket
 * events. Seat state comes from the server: each cohost_list_update rebuilds the seat models and,
 * when the current user appears or disappears, switches the engine between broadcaster and
 * audience roles and adds or removes the local camera tile. A static weak reference to the live
 * instance lets the static removeCohost, handed to the seat adapter, reach this activity's socket.
 * Many static methods take the activity as their first argument so helper classes can read and
 * change its private state. onDestroy tears down both connections through leaveRoom.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.databinding.ActivityVideoAudinceBinding;
import com.zalderio.live.databinding.LayoutVideoRoomStageBinding;
import com.zalderio.live.gift.Gift;
import com.zalderio.live.liveroom.ActiveRoomManager;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostAdapter;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;
import com.zalderio.live.liveroom.JoinedUser.ParticipantAdapter;
import com.zalderio.live.liveroom.JoinedUser.ParticipantModel;
import com.zalderio.live.liveroom.LiveComment;
import com.zalderio.live.liveroom.LiveCommentAdapter;
import com.zalderio.live.liveroom.LiveRoom;
import com.zalderio.live.liveroom.RoomSocket;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.socket.client.Ack;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Video room, viewer side: joins the room socket and the Agora channel as audience, shows the
 * host's video, and can take a co-host seat (then publishes camera and microphone).
 */
public class VideoAudince extends AppCompatActivity implements ActiveRoomManager.LiveRoomSession {
    /**
     * Points at the instance last created in onCreate; being weak, it does not keep a finished
     * activity alive, and get() returns null once it is collected, which removeCohost checks.
     */
    private static WeakReference<VideoAudince> current = new WeakReference<>(null);

    /**
     * Stage views inflated into the root's main container; nearly every view this class touches is
     * reached through it.
     */
    private LayoutVideoRoomStageBinding stage;
    private Socket socket;
    private RtcEngine rtcEngine;
    /**
     * Parsed from the "roomid" extra, 0 when it is missing or not numeric; compared against
     * room_id in live_ended payloads.
     */
    private int roomId;
    private String hostUid;
    private String channelName;
    private String agoraToken;
    private String roomTitle;
    private String themeName;
    /**
     * Always at least 1; after onCreate and after any seat-count change, AudiocohostList holds
     * exactly this many models.
     */
    private int seatSize;
    private boolean chatLocked;
    private boolean commentMuted;
    private String profilePhotoUrl;
    private String profileName;
    /**
     * 1-based seat number the current user holds, or 0 when not seated; it gates microphone
     * changes, filter presets, and which way onCohostListUpdate switches roles.
     */
    public int currentSeat;
    public int userLevel;
    public SQLiteHelper db;
    public FrameLayout hostVideoContainer;
    /**
     * Index i holds seat i+1; on updates the same model objects are reset in place, and the list
     * is rebuilt only when the seat count changes, so the adapter keeps the same list reference.
     */
    public List<AudioCohostModel> AudiocohostList = new ArrayList<>();
    public AudioCohostAdapter audioCohostAdapter;
    private final List<LiveComment> chatMessages = new ArrayList<>();
    private LiveCommentAdapter chatAdapter;
    private final Set<String> adminUids = new HashSet<>();
    private final Set<String> mutedUsers = new HashSet<>();
    /**
     * Remote co-host tiles keyed by engine uid; a uid already present is not given a second tile.
     */
    private final Map<Integer, View> remoteViews = new HashMap<>();
    /**
     * Filled by RoomSocket.pickGiftReceivers from the gift sheet and passed to sendGift; the same
     * list object is reused by every sheet.
     */
    private final List<String> giftReceivers = new ArrayList<>();
    /**
     * Gift last passed to onGiftSelected; the sheet's Send button sends it again, and it persists
     * across sheets.
     */
    private Gift lastGift;
    /**
     * Frame holding the user's own camera surface while seated, null otherwise.
     */
    private View localPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoAudinceBinding binding = ActivityVideoAudinceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stage = LayoutVideoRoomStageBinding.inflate(getLayoutInflater(), binding.main);
        // Pads the main container by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, VideoAudince::applyWindowInsets);
        // Set before the socket or seat adapter exist, so removeCohost can find this instance from
        // the start.
        current = new WeakReference<>(this);

        Intent intent = getIntent();
        roomId = parseInt(intent.getStringExtra("roomid"));
        hostUid = LiveRoom.firstNonEmpty(intent.getStringExtra("uid"), "");
        // Channel name and token each try the agora_-prefixed extra first and an alternate key
        // second.
        channelName = LiveRoom.firstNonEmpty(intent.getStringExtra("agora_channel"), intent.getStringExtra("channelName"));
        agoraToken = LiveRoom.firstNonEmpty(intent.getStringExtra("agora_token"), intent.getStringExtra("token"));
        roomTitle = LiveRoom.firstNonEmpty(intent.getStringExtra("title"), "");
        themeName = LiveRoom.firstNonEmpty(intent.getStringExtra("theme"), "");
        // A missing or non-numeric "cohostsit" parses to 0 and is raised to 1 seat.
        seatSize = Math.max(1, parseInt(intent.getStringExtra("cohostsit")));
        userLevel = UserDataSaver.getintgFromPrefs(this, "user_level", 0);
        db = SQLiteHelper.getInstance(this);
        hostVideoContainer = stage.hostVideoContainer;

        stage.titile.setText(roomTitle);
        RoomSocket.showTheme(stage.roomTheme, themeName);
        stage.hostid.setText("ID: " + hostUid);

        chatAdapter = new LiveCommentAdapter(this, chatMessages, null);
        stage.comments.setLayoutManager(new LinearLayoutManager(this));
        stage.comments.setAdapter(chatAdapter);

        // Seats are labelled "1".."seatSize" and start empty; seat i lands at index i-1.
        for (int i = 1; i <= seatSize; i++) {
            AudiocohostList.add(new AudioCohostModel(String.valueOf(i), "empty", "", false, false, null, false, false, "cohost"));
        }
        // Taps on a seat go to onSeatClicked with its adapter position; the remove callback is the
        // static removeCohost, which works through the weak reference.
        audioCohostAdapter = new AudioCohostAdapter(this, AudiocohostList, (position, model) -> onSeatClicked(position, model), VideoAudince::removeCohost);
        stage.recyclerCohost.setLayoutManager(new GridLayoutManager(this, 3));
        stage.recyclerCohost.setAdapter(audioCohostAdapter);

        stage.showMore.setOnClickListener(new AudienceClickHandler(this));
        stage.goChat.setOnClickListener(new AudienceTouchHandler(this));
        stage.showGift.setOnClickListener(v -> showGiftSheet());
        stage.wantToExit.setOnClickListener(v -> showExitChoice());
        // The tag stores the mute state as "muted" or "unmuted"; toggleMicrophone and becomeCohost
        // read it, so it must start as "unmuted".
        stage.microphone.setTag("unmuted");
        stage.microphone.setOnClickListener(v -> toggleMicrophone());
        stage.leaveCohost.setVisibility(View.GONE);
        stage.leaveCohost.setOnClickListener(v -> leaveSeat());
        // Passing -1 and null leaves siteNumber out of the request, so no particular seat is asked
        // for.
        stage.btnRequestSeat.setOnClickListener(v -> onSeatClicked(-1, null));
        stage.audincList.setOnClickListener(v -> showAudienceList(0, this, false));

        // Session is registered first; the socket join itself runs later in the connect callback,
        // while the engine joins right away and the host profile request runs in the background.
        ActiveRoomManager.registerSession(this);
        connectRoomSocket();
        initAgora();
        loadHostData();
    }

    @Override
    protected void onDestroy() {
        // leaveRoom nulls both fields, so calling it here after the exit popup already did is a
        // no-op.
        leaveRoom();
        ActiveRoomManager.unregisterSession(this);
        super.onDestroy();
    }

    /**
     * Trims and parses; a null value (NullPointerException) or non-number (NumberFormatException)
     * both fall to 0. Example: " 42 " gives 42, "abc" gives 0.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------- session ----------------

    @Override
    public String getRoomId() {
        // Gives "0" when the roomid extra was missing.
        return String.valueOf(roomId);
    }

    @Override
    public boolean isHost() {
        // Viewer side is never the host.
        return false;
    }

    @Override
    public void closeRoomSilently() {
        // finish leads to onDestroy, which leaves the socket and the channel.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // ---------------- socket ----------------

    private void connectRoomSocket() {
        try {
            // If the socket URI is rejected, the catch below only shows a toast and socket stays
            // null.
            socket = RoomSocket.open();
            // Socket.IO delivers events off the main thread, so every handler that touches views
            // posts to the UI thread; joining on each connect also rejoins after a reconnect.
            socket.on(Socket.EVENT_CONNECT, args -> runOnUiThread(this::joinRoom));
            socket.on("receive_comment", args -> runOnUiThread(() -> {
                // The same comment payload is both appended to chat and handed to showGiftEffect
                // with the effect image view.
                if (args.length > 0 && args[0] instanceof JSONObject) {
                    addComment((JSONObject) args[0]);
                    RoomSocket.showGiftEffect(findViewById(R.id.ivEffect), (JSONObject) args[0]);
                }
            }));
            // Shows the payload's message, or an empty toast when the first argument is not an
            // object.
            socket.on("gift_failed", args -> runOnUiThread(() -> Toast.makeText(this,
                    RoomSocket.firstObject(args) == null ? "" : RoomSocket.firstObject(args).optString("message"), Toast.LENGTH_SHORT).show()));
            socket.on("cohost_list_update", args -> runOnUiThread(() -> onCohostListUpdate(args)));
            socket.on("participants_update", args -> runOnUiThread(() -> {
                if (args.length > 0 && args[0] instanceof JSONArray) {
                    // Audience count is simply the length of the participant array.
                    stage.totalAudince.setText(String.valueOf(((JSONArray) args[0]).length()));
                }
            }));
            socket.on("chat_lock", args -> runOnUiThread(() -> {
                if (args.length > 0 && args[0] instanceof JSONObject) {
                    // A payload without is_locked is treated as unlocked.
                    chatLocked = ((JSONObject) args[0]).optBoolean("is_locked", false);
                }
            }));
            socket.on("room_theme", args -> runOnUiThread(() -> {
                JSONObject theme = RoomSocket.firstObject(args);
                if (theme != null) {
                    // Keeps the current theme when the key is absent.
                    themeName = theme.optString("theme", themeName);
                    RoomSocket.showTheme(stage.roomTheme, themeName);
                }
            }));
            socket.on("clear_chat", args -> runOnUiThread(() -> {
                // Empties the shared list and refreshes the whole adapter at once.
                chatMessages.clear();
                chatAdapter.notifyDataSetChanged();
            }));
            // One handler is built here and reused for every ban event.
            AudienceCallHandler banHandler = new AudienceCallHandler(this);
            // Runs on the socket thread; events naming any other uid are ignored, so only the
            // current user's ban reaches the handler.
            socket.on("user_banned", args -> {
                if (args.length > 0 && args[0] instanceof JSONObject
                        && MainActivity.currentUid.equals(((JSONObject) args[0]).optString("uid"))) {
                    banHandler.call(args);
                }
            });
            // live_ended goes to every socket; only this room's end closes it.
            socket.on("live_ended", args -> runOnUiThread(() -> {
                JSONObject ended = RoomSocket.firstObject(args);
                // A payload without room_id yields -1, so it closes the room only if the parsed
                // room id is -1.
                if (ended != null && ended.optInt("room_id", -1) == roomId) {
                    onHostLeft(this);
                }
            }));
            // Connects only after every handler is registered, so no early event goes unhandled.
            socket.connect();
        } catch (URISyntaxException e) {
            Toast.makeText(this, "Could not connect to the room server", Toast.LENGTH_SHORT).show();
        }
    }

    private void joinRoom() {
        try {
            // The join ack carries existing comments and seats, fed through addComment and
            // onCohostListUpdate; chat_locked is then read, keeping the current value when the
            // reply or key is absent.
            socket.emit("join_room", RoomSocket.roomPayload(roomId), (Ack) args -> runOnUiThread(() -> {
                RoomSocket.readJoinReply(RoomSocket.firstObject(args), this::addComment, this::onCohostListUpdate);
                JSONObject reply = RoomSocket.firstObject(args);
                chatLocked = reply != null ? reply.optBoolean("chat_locked", chatLocked) : chatLocked;
            }));
        } catch (Exception e) {
        }
    }

    /**
     * Leaves the socket room then drops the socket, and leaves the channel before destroying the
     * engine; nulling both makes a second call harmless.
     */
    private void leaveRoom() {
        if (socket != null) {
            RoomSocket.leave(socket, roomId);
            socket = null;
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // destroy is static on RtcEngine and releases the engine instance.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    /**
     * A null payload is ignored; otherwise Gson maps the JSON onto LiveComment fields by name.
     */
    private void addComment(JSONObject json) {
        if (json == null) {
            return;
        }
        chatAdapter.addComment(new Gson().fromJson(json.toString(), LiveComment.class));
        // Scrolls to the last index of chatMessages, the list given to the adapter in onCreate.
        stage.comments.scrollToPosition(chatMessages.size() - 1);
    }

    public void sendLiveComment(Socket socket, String roomId, String uid, String comment, String giftUrl,
                                double amount, String type, JSONObject extra) {
        // Thin pass-through; the caller supplies the socket and all payload fields.
        RoomSocket.sendLiveComment(socket, roomId, uid, comment, giftUrl, amount, type, extra);
    }

    private void loadHostData() {
        // Fetches the host's user record by appending hostUid to the Get_user URL; String.valueOf
        // turns a null uid or token into the text "null" rather than throwing.
        Request request = new Request.Builder()
                .url(Servers.Get_user + hostUid)
                .header("uid", String.valueOf(MainActivity.currentUid))
                .header("token", String.valueOf(MainActivity.currentToken))
                .build();
        // A new OkHttp client per call; the response arrives on an OkHttp background thread in
        // AudienceEventHandler.
        new OkHttpClient().newCall(request).enqueue(new AudienceEventHandler(this));
    }

    // ---------------- seats ----------------

    private void onCohostListUpdate(Object[] args) {
        // Accepts either a bare array of co-hosts or an object with a "cohosts" array; anything
        // else leaves the seats untouched.
        JSONArray cohosts = args.length > 0 && args[0] instanceof JSONArray ? (JSONArray) args[0]
                : args.length > 0 && args[0] instanceof JSONObject ? ((JSONObject) args[0]).optJSONArray("cohosts") : null;
        if (cohosts == null) {
            return;
        }
        // Only the object form can change the seat count, through "cohostsit"; a bare array keeps
        // seatSize.
        int seats = args[0] instanceof JSONObject ? ((JSONObject) args[0]).optInt("cohostsit", seatSize) : seatSize;
        // Rebuilds only for a positive, different count: 6 to 9 gives nine fresh empty seats,
        // while 0 is ignored.
        if (seats > 0 && seats != seatSize) {
            // The owner changed the seat count.
            seatSize = seats;
            AudiocohostList.clear();
            for (int i = 1; i <= seatSize; i++) {
                AudiocohostList.add(new AudioCohostModel(String.valueOf(i), "empty", "", false, false, null, false, false, "cohost"));
            }
        }
        // Every seat is reset before refilling, so a seat missing from the new list shows as
        // empty.
        for (AudioCohostModel model : AudiocohostList) {
            model.setUid("");
            model.setStatus("empty");
            model.setUserMetaData(null);
        }
        int mySeat = 0;
        for (int i = 0; i < cohosts.length(); i++) {
            JSONObject cohost = cohosts.optJSONObject(i);
            if (cohost == null) {
                continue;
            }
            // Seat number comes from siteNumber, else seat_number, else list position i+1, then
            // becomes 0-based: siteNumber 3 fills index 2. Out-of-range numbers are skipped, and a
            // later entry for the same seat overwrites an earlier one.
            int seat = cohost.optInt("siteNumber", cohost.optInt("seat_number", i + 1)) - 1;
            if (seat >= 0 && seat < AudiocohostList.size()) {
                AudioCohostModel model = AudiocohostList.get(seat);
                model.setUid(cohost.optString("uid", ""));
                model.setStatus("occupied");
                model.setUserMetaData(cohost);
                // mySeat is 1-based and stays 0 if the current user is in no seat.
                if (MainActivity.currentUid.equals(model.getUid())) {
                    mySeat = seat + 1;
                }
            }
        }
        audioCohostAdapter.notifyDataSetChanged();
        // Roles change only on transitions: unseated to listed calls becomeCohost; seated to
        // unlisted calls becomeAudience and clears currentSeat; a user still listed keeps their
        // currentSeat even if their seat number moved.
        if (mySeat > 0 && currentSeat == 0) {
            becomeCohost(mySeat);
        } else if (mySeat == 0 && currentSeat > 0) {
            becomeAudience();
            currentSeat = 0;
        }
    }

    private void onSeatClicked(int position, AudioCohostModel model) {
        // An occupied seat opens that member's profile sheet instead of requesting it; a seated
        // user cannot request another seat.
        if (model != null && model.isOccupied()) {
            new com.zalderio.live.Utils.AllBottomSheed(this).showBottomSheet1(model.getUid(), roomTitle, true);
            return;
        }
        if (currentSeat > 0) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            payload.put("uid", MainActivity.currentUid);
            payload.put("username", UserDataSaver.getStringFromPrefs(this, "username", ""));
            payload.put("profile_photo", UserDataSaver.getStringFromPrefs(this, "profile_photo", ""));
            // Adapter position 0 becomes siteNumber 1; -1 from the request button omits the field.
            if (position >= 0) {
                payload.put("siteNumber", position + 1);
            }
            socket.emit("request_cohost", payload);
            // The toast follows the emit directly; no ack is awaited.
            Toast.makeText(this, "Seat request sent", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    private void becomeCohost(int seat) {
        // currentSeat is set before the engine check, so seat state follows the server even
        // without an engine.
        currentSeat = seat;
        stage.leaveCohost.setVisibility(View.VISIBLE);
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        SurfaceView surface = new SurfaceView(this);
        FrameLayout frame = new FrameLayout(this);
        frame.addView(surface);
        // 120 dp in pixels, e.g. 360 px at density 3.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        stage.invitedVideoColumn.addView(frame, new LinearLayout.LayoutParams(size, size));
        localPreview = frame;
        // Uid 0 in the canvas binds the local camera.
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        rtcEngine.startPreview();
        // Applies a mute chosen while unseated, which toggleMicrophone only stored in the tag.
        rtcEngine.muteLocalAudioStream("muted".equals(stage.microphone.getTag()));
    }

    /**
     * Reverses becomeCohost but leaves currentSeat alone; callers reset it.
     */
    public void becomeAudience() {
        stage.leaveCohost.setVisibility(View.GONE);
        if (localPreview != null) {
            stage.invitedVideoColumn.removeView(localPreview);
            localPreview = null;
        }
        if (rtcEngine != null) {
            rtcEngine.stopPreview();
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    private void leaveSeat() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            payload.put("uid", MainActivity.currentUid);
            // Asks the server to free this user's seat, with AudienceHandler as the ack; the local
            // role switch waits for a cohost_list_update that no longer lists the user.
            socket.emit("remove_cohost", payload, new AudienceHandler(this));
        } catch (Exception e) {
        }
    }

    private void toggleMicrophone() {
        // Flips the tag and dims the button to half alpha when muted; the engine is told only
        // while seated.
        boolean mute = !"muted".equals(stage.microphone.getTag());
        stage.microphone.setTag(mute ? "muted" : "unmuted");
        stage.microphone.setAlpha(mute ? 0.5F : 1.0F);
        if (rtcEngine != null && currentSeat > 0) {
            rtcEngine.muteLocalAudioStream(mute);
        }
    }

    /**
     * Static so it can serve as the adapter's remove callback; does nothing when the instance is
     * gone or has no socket, and emits without an ack.
     */
    public static void removeCohost(String uid) {
        VideoAudince audience = current.get();
        if (audience == null || audience.socket == null) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", audience.roomId);
            payload.put("uid", uid);
            audience.socket.emit("remove_cohost", payload);
        } catch (Exception e) {
        }
    }

    // ---------------- Agora ----------------

    private void initAgora() {
        try {
            // Engine errors of any kind end in a toast; every video method here checks rtcEngine
            // for null before using it.
            rtcEngine = RoomSocket.createEngine(this, LiveRoom.savedAgoraAppId(this), new AudienceVolumeHandler(this));
            rtcEngine.enableVideo();
            // Volume reports every 300 ms with smoothing 3, including local voice detection.
            rtcEngine.enableAudioVolumeIndication(300, 3, true);
            ChannelMediaOptions options = new ChannelMediaOptions();
            options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            // Joins as audience in the live-broadcasting profile, auto-subscribing to every remote
            // audio and video stream.
            options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE;
            options.autoSubscribeAudio = true;
            options.autoSubscribeVideo = true;
            rtcEngine.joinChannel(agoraToken, channelName, LiveRoom.agoraUid(), options);
        } catch (Exception e) {
            Toast.makeText(this, "Video engine could not start", Toast.LENGTH_SHORT).show();
        }
    }

    public static void setupHostVideo(VideoAudince audience, int uid) {
        if (audience.rtcEngine == null) {
            return;
        }
        // Clears the host container first, so a repeated call replaces the host view instead of
        // stacking surfaces.
        audience.hostVideoContainer.removeAllViews();
        SurfaceView surface = new SurfaceView(audience);
        audience.hostVideoContainer.addView(surface);
        audience.rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    public static void setupRemoteVideo(VideoAudince audience, int uid) {
        // One tile per remote uid; repeats and calls without an engine are ignored.
        if (audience.rtcEngine == null || audience.remoteViews.containsKey(uid)) {
            return;
        }
        FrameLayout frame = new FrameLayout(audience);
        SurfaceView surface = new SurfaceView(audience);
        frame.addView(surface);
        int size = (int) (120 * audience.getResources().getDisplayMetrics().density);
        audience.stage.invitedVideoColumn.addView(frame, new LinearLayout.LayoutParams(size, size));
        audience.remoteViews.put(uid, frame);
        audience.rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    public static void removeRemoteVideo(VideoAudince audience, int uid) {
        // An unknown uid removes nothing.
        View view = audience.remoteViews.remove(uid);
        if (view != null) {
            audience.stage.invitedVideoColumn.removeView(view);
        }
    }

    /** Leaving: minimise to the floating bubble (which brings the room back) or exit the room. */
    private void showExitChoice() {
        View popupView = getLayoutInflater().inflate(R.layout.exit_from_voice_chat, null);
        // -1 is MATCH_PARENT in both directions, and the popup is focusable.
        android.widget.PopupWindow popupWindow = new android.widget.PopupWindow(popupView, -1, -1, true);
        popupView.findViewById(R.id.cancel_exit).setOnClickListener(v -> popupWindow.dismiss());
        popupView.findViewById(R.id.yess).setOnClickListener(v -> {
            popupWindow.dismiss();
            leaveRoom();
            finish();
        });
        // Minimising needs overlay permission: without it only the settings screen for this
        // package opens; with it the bubble service starts and the task moves back while socket
        // and engine stay connected.
        popupView.findViewById(R.id.no).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (!android.provider.Settings.canDrawOverlays(this)) {
                startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        android.net.Uri.parse("package:" + getPackageName())));
                return;
            }
            Intent bubble = new Intent(this, com.zalderio.live.liveroom.FloatingBubbleService.class);
            // Set only through setProfilePhotoUrl, so it is null until that has been called.
            bubble.putExtra("url", profilePhotoUrl);
            androidx.core.content.ContextCompat.startForegroundService(this, bubble);
            moveTaskToBack(true);
        });
        popupWindow.showAtLocation(stage.getRoot(), android.view.Gravity.BOTTOM, 0, 0);
    }

    public static void onHostLeft(VideoAudince audience) {
        // The isFinishing check stops a repeated live_ended from toasting or finishing twice.
        if (!audience.isFinishing()) {
            Toast.makeText(audience, "Host ended the live", Toast.LENGTH_SHORT).show();
            audience.finish();
        }
    }

    public static void applyFilterPreset(VideoAudince audience, VideoFilterPreset preset) {
        // Presets apply only while seated with a live engine, since only then is the local camera
        // published.
        if (audience.rtcEngine == null || audience.currentSeat == 0) {
            return;
        }
        BeautyOptions options = new BeautyOptions();
        options.lighteningContrastLevel = preset.contrast;
        options.lighteningLevel = preset.lightening;
        options.smoothnessLevel = preset.smoothness;
        options.rednessLevel = preset.redness;
        options.sharpnessLevel = preset.sharpness;
        // preset.enabled switches the effect on or off with the copied levels.
        audience.rtcEngine.setBeautyEffectOptions(preset.enabled, options);
    }

    // ---------------- gifts ----------------

    private void showGiftSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_gift_tabs, null);
        dialog.setContentView(sheet);
        Map<String, ArrayList<Gift>> grouped = UserDataSaver.getGiftsGroupedByCategory(this);
        ViewPager2 pager = sheet.findViewById(R.id.viewPager);
        TabLayout tabs = sheet.findViewById(R.id.tabLayout);
        ((TextView) sheet.findViewById(R.id.balanceTextid)).setText(String.valueOf(UserDataSaver.getDiamonds(this)));
        // Tab titles follow the key order of the same map the pager adapter receives.
        List<String> categories = new ArrayList<>(grouped.keySet());
        pager.setAdapter(new AudienceGiftPagerAdapter(this, this, grouped, new HashMap()));
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(categories.get(position))).attach();
        RoomSocket.pickGiftReceivers(this, sheet, AudiocohostList, giftReceivers);
        // Sends lastGift, which may be a gift from an earlier sheet or null if none was ever
        // tapped.
        sheet.findViewById(R.id.sendBtn).setOnClickListener(v -> onGiftSelected(this, lastGift));
        dialog.show();
    }

    /** A gift tapped in the pager (or sent again with Send) goes to the chosen co-hosts, else to the owner. */
    public static void onGiftSelected(VideoAudince audience, Gift gift) {
        audience.lastGift = gift;
        // giftReceivers holds the current sheet's selection.
        RoomSocket.sendGift(audience.socket, audience.roomId, gift, audience.giftReceivers);
    }

    // ---------------- accessors used by the room's helpers ----------------

    public static Socket getSocket(VideoAudince audience) {
        return audience.socket;
    }

    public static RtcEngine getRtcEngine(VideoAudince audience) {
        return audience.rtcEngine;
    }

    public static String getHostUid(VideoAudince audience) {
        return audience.hostUid;
    }

    public String getHosterUid() {
        return hostUid;
    }

    public static int getRoomId(VideoAudince audience) {
        return audience.roomId;
    }

    public static String getChannelName(VideoAudince audience) {
        return audience.channelName;
    }

    public static ImageView getMicButton(VideoAudince audience) {
        // Its tag holds the mute state used by toggleMicrophone.
        return audience.stage.microphone;
    }

    public static boolean isChatLocked(VideoAudince audience) {
        return audience.chatLocked;
    }

    public static boolean isCommentMuted(VideoAudince audience) {
        return audience.commentMuted;
    }

    public static Set<String> getMutedUsers(VideoAudince audience) {
        // Returns the live set itself, so callers' changes affect isCommentMuted(uid).
        return audience.mutedUsers;
    }

    public static TextView getProfileNameView(VideoAudince audience) {
        return audience.stage.hostprofileName;
    }

    public static String getProfileName(VideoAudince audience) {
        return audience.profileName;
    }

    public static void setProfileName(VideoAudince audience, String name) {
        audience.profileName = name;
    }

    public static void setProfilePhotoUrl(VideoAudince audience, String url) {
        audience.profilePhotoUrl = url;
    }

    public static void loadProfilePhoto(VideoAudince audience, String url) {
        // Skips loading into a destroyed activity, which Glide rejects, and skips null or empty
        // URLs.
        if (!audience.isDestroyed() && url != null && !url.isEmpty()) {
            Glide.with(audience).load(url).into(audience.stage.profileImage);
        }
    }

    public static void applyVipInfo(VideoAudince audience, JSONObject user) {
        // Level comes from user_level, else level, else 0: {"level":5} shows "Lv.5".
        audience.stage.hostLevelText.setText("Lv." + user.optInt("user_level", user.optInt("level", 0)));
        JSONObject vip = user.optJSONObject("is_vip");
        // Nickname colour changes only when is_vip.status is true, defaulting to white.
        if (vip != null && vip.optBoolean("status", false)) {
            audience.stage.hostprofileName.setTextColor(android.graphics.Color.parseColor(vip.optString("color_nickname", "#FFFFFF")));
        }
    }

    public static void showAudienceList(int mode, VideoAudince audience, boolean asHost) {
        BottomSheetDialog dialog = new BottomSheetDialog(audience);
        View sheet = audience.getLayoutInflater().inflate(R.layout.bottomsheet_participants, null);
        dialog.setContentView(sheet);
        RecyclerView list = sheet.findViewById(R.id.participantsRecyclerView);
        List<ParticipantModel> participants = new ArrayList<>();
        // Starts with an empty list that LiveRoom.loadParticipants fills through the socket; the
        // host uid is handed to the adapter.
        ParticipantAdapter adapter = new ParticipantAdapter(audience, participants, asHost, null);
        adapter.setHostUid(audience.hostUid);
        list.setLayoutManager(new LinearLayoutManager(audience));
        list.setAdapter(adapter);
        LiveRoom.loadParticipants(audience.socket, audience.roomId, participants, adapter,
                sheet.findViewById(R.id.participantsEmptyState), audience);
        dialog.show();
    }

    public static void onChatPopupClosed(VideoAudince audience) {
        // Both chat callbacks just show the chat button again.
        audience.stage.goChat.setVisibility(View.VISIBLE);
    }

    public static void onChatInputIconClicked(VideoAudince audience) {
        audience.stage.goChat.setVisibility(View.VISIBLE);
    }

    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }

    public static void onRequestError(VideoAudince audience, ProgressDialog dialog, Exception error) {
        // Dismisses only a dialog that is still showing before the toast.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(audience, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /** Moves a flying gift (or reaction) view from its start to its end point. */
    public static void onMoveAnimationUpdate(View view, float fromX, float fromY, float toX, float toY,
                                             ImageView imageView, ValueAnimator animator) {
        // Linear interpolation: from (0,0) to (100,200) at fraction 0.25 gives (25,50); at the end
        // the image view is hidden.
        float fraction = animator.getAnimatedFraction();
        view.setX(fromX + (toX - fromX) * fraction);
        view.setY(fromY + (toY - fromY) * fraction);
        if (fraction >= 1.0F && imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    // ---------------- moderation (AllBottomSheed) ----------------

    public boolean canModerateRoomMember(String uid) {
        // Requires the current user in adminUids and a non-null target other than the host.
        return isUserAdmin(MainActivity.currentUid) && uid != null && !uid.equals(hostUid);
    }

    public boolean canReportRoomMember(String uid) {
        // Anyone except the current user can be reported.
        return uid != null && !uid.equals(MainActivity.currentUid);
    }

    public boolean isUserAdmin(String uid) {
        return uid != null && adminUids.contains(uid);
    }

    public boolean isCommentMuted(String uid) {
        // Per-user check, distinct from the static isCommentMuted(audience) that returns the
        // room-wide flag.
        return uid != null && mutedUsers.contains(uid);
    }
}
