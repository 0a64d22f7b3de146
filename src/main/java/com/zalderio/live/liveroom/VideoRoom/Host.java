/*
 * Control starts in onCreate, which reads the intent and builds the chat, seat, music and filter
 * views. It then registers the session and opens the room socket and the Agora engine. On connect
 * the socket either rejoins an existing_room_id or emits create_room and joins the id from its
 * ack; later socket events update chat, seats and viewer count on the UI thread. Seat state lives
 * in AudiocohostList and is rebuilt from every co-host list the server sends. leaveRoom runs on
 * exit and again in onDestroy and tears down both the socket and the engine.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.databinding.ActivityHostBinding;
import com.zalderio.live.databinding.DialogSeatRequestPopupBinding;
import com.zalderio.live.databinding.LayoutVideoRoomStageBinding;
import com.zalderio.live.databinding.MusicControlLayoutBinding;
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
import com.zalderio.live.liveroom.StopwatchManager;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Video room, host side: creates (or rejoins) the room on the room socket, publishes camera and
 * microphone on the Agora channel and shows co-host seats, comments, gifts, filters and music.
 */
public class Host extends AppCompatActivity implements ActiveRoomManager.LiveRoomSession {
    /**
     * Request code tying the audio picker opened by openMusicSection to its result in
     * onActivityResult.
     */
    private static final int REQUEST_MUSIC = 7002;

    /**
     * Room stage layout inflated into the host screen's main container; nearly every view here is
     * reached through it.
     */
    private LayoutVideoRoomStageBinding stage;
    /**
     * Null before connectRoomSocket and again after leaveRoom, which lets a second leaveRoom call
     * skip the socket.
     */
    private Socket roomClient;
    /**
     * Null until initAgora creates it and after leaveRoom destroys it, so each engine use checks
     * it first.
     */
    private RtcEngine rtcEngine;
    /**
     * 0 means no room yet: onSocketConnected creates a room when it is 0 and rejoins when it is
     * positive.
     */
    public int currentRoomId;
    private String agoraAppId;
    private String channelName;
    private String agoraToken;
    private String roomTitle;
    private String themeName;
    private String category;
    /**
     * Number of co-host seats; kept at least 1 and used by resetSeats to size AudiocohostList.
     */
    private int seatSize;
    private int roomMode;
    private int liveCount;
    /**
     * Set only when the join_room ack arrives and cleared in leaveRoom; isServerConnected requires
     * it.
     */
    private boolean sessionActive;
    private boolean chatLocked;
    private boolean micMuted;
    private boolean cameraOff;
    /**
     * Drag state and start coordinates are kept on the activity and read or written only through
     * the static accessors below.
     */
    private int dragState;
    private float dragStartX;
    private float dragStartY;
    private StopwatchManager streamTimer;
    /**
     * Rotation animator for the music disc, not a clock: it spins while a picked track plays and
     * is cancelled on stop or destroy.
     */
    private ObjectAnimator musicTimer;
    private ImageView musicDiscView;
    private TextView musicTimeText;
    private SeekBar musicProgressBar;
    /**
     * One model per seat, at index seat number minus 1; all entries are reset to empty and
     * refilled on each co-host list update.
     */
    public List<AudioCohostModel> AudiocohostList = new ArrayList<>();
    public AudioCohostAdapter audioCohostAdapter;
    private final List<LiveComment> chatMessages = new ArrayList<>();
    private LiveCommentAdapter chatAdapter;
    /**
     * Back isUserAdmin and isCommentMuted; adminUids is also exposed through getAdminUids.
     */
    private final Set<String> adminUids = new HashSet<>();
    private final Set<String> mutedUids = new HashSet<>();
    /**
     * Maps an Agora uid to the frame shown for its video, so a repeated start is ignored and the
     * frame can be removed later.
     */
    private final Map<Integer, View> remoteViews = new HashMap<>();
    /**
     * Uids picked in the gift sheet; pickGiftReceivers fills it and sendGift sends to it, and an
     * empty list sends to the owner.
     */
    private final List<String> giftReceivers = new ArrayList<>();
    /**
     * Last gift tapped in the pager, resent by the sheet's Send button; null until a gift is
     * tapped.
     */
    private Gift lastGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHostBinding binding = ActivityHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stage = LayoutVideoRoomStageBinding.inflate(getLayoutInflater(), binding.main);

        Intent intent = getIntent();
        agoraAppId = intent.getStringExtra("agora_api_id");
        // Intent keys have fallbacks: the channel comes from channelName, else agora_channel; the
        // token from token, else agora_token.
        channelName = LiveRoom.firstNonEmpty(intent.getStringExtra("channelName"), intent.getStringExtra("agora_channel"));
        agoraToken = LiveRoom.firstNonEmpty(intent.getStringExtra("token"), intent.getStringExtra("agora_token"));
        roomTitle = LiveRoom.firstNonEmpty(intent.getStringExtra("title"), "");
        themeName = LiveRoom.firstNonEmpty(intent.getStringExtra("theme"), "");
        category = LiveRoom.firstNonEmpty(intent.getStringExtra("category"), "");
        // At least one seat: the default is 2, and 0 or a negative value becomes 1.
        seatSize = Math.max(1, intent.getIntExtra("sitSize", 2));
        // A positive existing_room_id makes the host rejoin that room instead of creating one.
        currentRoomId = intent.getIntExtra("existing_room_id", 0);

        stage.titile.setText(roomTitle);
        RoomSocket.showTheme(stage.roomTheme, themeName);
        stage.hostprofileName.setText(UserDataSaver.getStringFromPrefs(this, "username", ""));
        stage.hostid.setText("ID: " + MainActivity.currentUid);
        Glide.with(this).load(getHostAvatarUrl(this)).into(stage.profileImage);
        streamTimer = new StopwatchManager(stage.hostViewerText);

        // The adapter gets chatMessages, the list that onCommentCleared clears and addComment
        // scrolls by.
        chatAdapter = new LiveCommentAdapter(this, chatMessages, null);
        stage.comments.setLayoutManager(new LinearLayoutManager(this));
        stage.comments.setAdapter(chatAdapter);

        resetSeats(seatSize);
        // Tapping a seat opens the participants sheet; the second callback removes that seat's
        // co-host on the server.
        audioCohostAdapter = new AudioCohostAdapter(this, AudiocohostList, (position, model) -> setAudienceMode(this, 1), uid -> removeCohost(uid));
        // Seats are laid out three per row.
        stage.recyclerCohost.setLayoutManager(new GridLayoutManager(this, 3));
        stage.recyclerCohost.setAdapter(audioCohostAdapter);

        MusicControlLayoutBinding music = MusicControlLayoutBinding.inflate(getLayoutInflater(), stage.frameMusicControl, true);
        musicTimeText = music.txtTime;
        musicProgressBar = music.seekTimer;
        // Stop first halts mixing in the engine, then cancels the disc animation and hides the
        // music panel.
        music.btnStop.setOnClickListener(v -> {
            if (rtcEngine != null) {
                rtcEngine.stopAudioMixing();
            }
            onMusicStopped(this);
        });
        musicDiscView = new ImageView(this);
        musicDiscView.setImageResource(R.drawable.music);
        musicDiscView.setVisibility(View.GONE);
        // The disc is a 96-pixel square pinned to the panel's top-right corner, hidden until a
        // track starts.
        stage.frameMusicControl.addView(musicDiscView, new FrameLayout.LayoutParams(96, 96, android.view.Gravity.TOP | android.view.Gravity.END));
        stage.frameMusicControl.setVisibility(View.GONE);
        stage.frameMusicControl.setOnTouchListener(new DraggableViewTouchListener(this));

        // Four presets for the filter row; picking one passes its values to applyFilterPreset.
        List<VideoFilterPreset> presets = Arrays.asList(
                new VideoFilterPreset("Original", "O", 0xFFFFFFFF, false, 1, 0.0F, 0.0F, 0.0F, 0.0F),
                new VideoFilterPreset("Natural", "N", 0xFFFFE0D0, true, 1, 0.5F, 0.5F, 0.1F, 0.3F),
                new VideoFilterPreset("Bright", "B", 0xFFFFF5C0, true, 2, 0.8F, 0.4F, 0.1F, 0.4F),
                new VideoFilterPreset("Soft", "S", 0xFFFFD0E0, true, 0, 0.4F, 0.8F, 0.2F, 0.1F));
        stage.recyclerFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stage.recyclerFilter.setAdapter(new VideoFilterAdapter(presets, 0, preset -> applyFilterPreset(this, preset)));
        stage.videoFilterPanel.setVisibility(View.GONE);
        stage.showVideoFilters.setOnClickListener(v -> stage.videoFilterPanel.setVisibility(View.VISIBLE));
        stage.filterClose.setOnClickListener(v -> stage.videoFilterPanel.setVisibility(View.GONE));

        stage.showMore.setOnClickListener(new MorePopupClickListener(this));
        stage.goChat.setOnClickListener(new CommentPopupClickListener(this));
        stage.showGift.setOnClickListener(v -> showGiftSheet());
        // Exit leaves the room before finish; onDestroy calls leaveRoom again, which then finds
        // the socket and engine already null.
        stage.wantToExit.setOnClickListener(v -> {
            leaveRoom();
            finish();
        });
        stage.hostMicrophoneImage.setOnClickListener(v -> toggleMicrophone());
        stage.call.setOnClickListener(v -> toggleCamera());
        stage.audincList.setOnClickListener(v -> setAudienceMode(this, 1));

        // Paired with unregisterSession in onDestroy.
        ActiveRoomManager.registerSession(this);
        // Socket first, then the engine; the two start independently, and the room id is only
        // known later from the socket's create or join ack.
        connectRoomSocket();
        initAgora();
    }

    /** Back from the store: a theme the owner put on there becomes the room's background for everyone. */
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate; takeStoreTheme keeps themeName unless the store's active
        // theme differs, then shows it and sends update_room_theme.
        themeName = RoomSocket.takeStoreTheme(this, stage.roomTheme, roomClient, currentRoomId, themeName);
    }

    @Override
    protected void onDestroy() {
        // The disc animator repeats forever, so it is cancelled here before teardown.
        if (musicTimer != null) {
            musicTimer.cancel();
            musicTimer = null;
        }
        leaveRoom();
        ActiveRoomManager.unregisterSession(this);
        super.onDestroy();
    }

    // ---------------- session ----------------

    @Override
    public String getRoomId() {
        return String.valueOf(currentRoomId);
    }

    @Override
    public boolean isHost() {
        // Fixed true: this activity is always the host side.
        return true;
    }

    @Override
    public void closeRoomSilently() {
        // Only finishes; onDestroy then leaves the room and releases everything.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // ---------------- socket ----------------

    private void connectRoomSocket() {
        try {
            roomClient = RoomSocket.open();
            // Socket callbacks arrive off the main thread, so every handler posts its work with
            // runOnUiThread before touching views.
            roomClient.on(Socket.EVENT_CONNECT, args -> runOnUiThread(this::onSocketConnected));
            // A comment is added to chat, and if it is a gift with an SVGA URL its animation plays
            // in ivEffect.
            roomClient.on("receive_comment", args -> runOnUiThread(() -> {
                if (args.length > 0 && args[0] instanceof JSONObject) {
                    addComment((JSONObject) args[0]);
                    RoomSocket.showGiftEffect(findViewById(R.id.ivEffect), (JSONObject) args[0]);
                }
            }));
            // Toasts the server's failure message; a reply without an object toasts an empty
            // string.
            roomClient.on("gift_failed", args -> runOnUiThread(() ->
                    showStatusMessage(this, RoomSocket.firstObject(args) == null ? "" : RoomSocket.firstObject(args).optString("message"))));
            roomClient.on("cohost_list_update", args -> runOnUiThread(() -> onCohostListUpdate(args)));
            roomClient.on("new_cohost_request", args -> runOnUiThread(() -> showSeatRequest(this, RoomSocket.firstObject(args))));
            roomClient.on("participants_update", args -> runOnUiThread(() -> {
                if (args.length > 0 && args[0] instanceof JSONArray) {
                    // Viewer count is the length of the participants array.
                    stage.totalAudince.setText(String.valueOf(((JSONArray) args[0]).length()));
                }
            }));
            roomClient.on("clear_chat", args -> runOnUiThread(() -> onCommentCleared(this)));
            roomClient.connect();
        } catch (URISyntaxException e) {
            // Thrown by RoomSocket.open when the server URL cannot be parsed.
            showStatusMessage(this, "Could not connect to the room server");
        }
    }

    private void onSocketConnected() {
        // A room id from the intent, or one created earlier, skips create_room, so a socket that
        // connects again rejoins instead of making a second room.
        if (currentRoomId > 0) {
            joinRoom();
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("uid", MainActivity.currentUid);
            payload.put("title", roomTitle);
            payload.put("category", category);
            payload.put("type", "Video");
            payload.put("channelName", channelName);
            payload.put("token", agoraToken);
            payload.put("cohostsit", seatSize);
            // The ack carries the new id, and createdRoomId gives 0 for a missing reply, which is
            // reported instead of joining. Example: {room:{id:42}} joins room 42.
            roomClient.emit("create_room", payload, (Ack) args -> runOnUiThread(() -> {
                currentRoomId = RoomSocket.createdRoomId(args);
                if (currentRoomId > 0) {
                    joinRoom();
                } else {
                    showStatusMessage(this, "Could not create the room");
                }
            }));
        } catch (Exception e) {
            showStatusMessage(this, "Could not create the room");
        }
    }

    private void joinRoom() {
        try {
            // The ack marks the session active and seeds chat with the room's past comments and
            // the seats with its current co-hosts.
            roomClient.emit("join_room", RoomSocket.roomPayload(currentRoomId), (Ack) args -> runOnUiThread(() -> {
                sessionActive = true;
                RoomSocket.readJoinReply(RoomSocket.firstObject(args), this::addComment, this::onCohostListUpdate);
            }));
        } catch (Exception e) {
        }
    }

    private void leaveRoom() {
        // Stops the timer, then leaves and closes the socket, then stops preview, leaves the
        // channel and destroys the engine; both are nulled so a second call skips them.
        sessionActive = false;
        if (streamTimer != null) {
            streamTimer.stopTimer();
        }
        if (roomClient != null) {
            RoomSocket.leave(roomClient, currentRoomId);
            roomClient = null;
        }
        if (rtcEngine != null) {
            rtcEngine.stopPreview();
            rtcEngine.leaveChannel();
            // RtcEngine.destroy is static and releases the engine instance, so the field is nulled
            // right after.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    private void addComment(JSONObject json) {
        if (json == null) {
            return;
        }
        // Gson maps the comment JSON onto LiveComment by field name before it goes to the adapter.
        chatAdapter.addComment(new Gson().fromJson(json.toString(), LiveComment.class));
        // Scrolls so the newest comment, last in chatMessages, is visible.
        stage.comments.scrollToPosition(chatMessages.size() - 1);
    }

    public void sendLiveComment(Socket socket, String roomId, String uid, String comment, String giftUrl,
                                double amount, String type, JSONObject extra) {
        // Thin wrapper on the activity; a null socket makes the call do nothing.
        RoomSocket.sendLiveComment(socket, roomId, uid, comment, giftUrl, amount, type, extra);
    }

    // ---------------- seats ----------------

    private void resetSeats(int count) {
        AudiocohostList.clear();
        for (int i = 1; i <= count; i++) {
            // Seat ids are 1-based seat numbers as strings, each empty with no uid; count 3 gives
            // seats "1", "2", "3".
            AudiocohostList.add(new AudioCohostModel(String.valueOf(i), "empty", "", false, false, null, false, false, "cohost"));
        }
    }

    private void onCohostListUpdate(Object[] args) {
        // Takes either a bare co-host array (an event payload, or the join reply as wrapped by
        // readJoinReply) or an object holding a cohosts array; anything else is ignored.
        JSONArray cohosts = args.length > 0 && args[0] instanceof JSONArray ? (JSONArray) args[0]
                : args.length > 0 && args[0] instanceof JSONObject ? ((JSONObject) args[0]).optJSONArray("cohosts") : null;
        if (cohosts == null) {
            return;
        }
        // Every update rebuilds all seats from scratch, so users absent from the new list lose
        // their seat.
        resetSeats(seatSize);
        for (int i = 0; i < cohosts.length(); i++) {
            JSONObject cohost = cohosts.optJSONObject(i);
            if (cohost == null) {
                continue;
            }
            // Seat index comes from siteNumber, else seat_number, else list position, made
            // 0-based. With seatSize 2, {siteNumber:2} fills index 1, while {siteNumber:5} gives
            // 4, which is out of range and dropped.
            int seat = cohost.optInt("siteNumber", cohost.optInt("seat_number", i + 1)) - 1;
            if (seat >= 0 && seat < AudiocohostList.size()) {
                AudioCohostModel model = AudiocohostList.get(seat);
                model.setUid(cohost.optString("uid", ""));
                model.setStatus("occupied");
                model.setUserMetaData(cohost);
            }
        }
        // One full refresh after all seats are set.
        audioCohostAdapter.notifyDataSetChanged();
    }

    public boolean isUserAlreadyOnSeat(String uid) {
        for (AudioCohostModel model : AudiocohostList) {
            if (model.isOccupied() && model.getUid().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    public void emitUpgradeSeatSize(int size) {
        // Local seats reset to the new count at once; the server is told the count and asked for
        // the co-host list so occupied seats can be refilled from it.
        seatSize = Math.max(1, size);
        resetSeats(seatSize);
        audioCohostAdapter.notifyDataSetChanged();
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", currentRoomId);
            payload.put("cohostsit", seatSize);
            roomClient.emit("update_seat_count", payload);
            roomClient.emit("get_cohost_list", payload);
        } catch (Exception e) {
        }
    }

    /**
     * Nothing changes locally here; seats are only rebuilt in onCohostListUpdate.
     */
    private void removeCohost(String uid) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", currentRoomId);
            payload.put("uid", uid);
            roomClient.emit("remove_cohost", payload);
        } catch (Exception e) {
        }
    }

    // ---------------- Agora ----------------

    private void initAgora() {
        // An intent without an app id falls back to the one LiveRoom saved.
        if (agoraAppId == null || agoraAppId.isEmpty()) {
            agoraAppId = LiveRoom.savedAgoraAppId(this);
        }
        try {
            rtcEngine = RoomSocket.createEngine(this, agoraAppId, new AgoraEventHandler(this));
            rtcEngine.enableVideo();
            // Volume reports every 300 ms, with smoothing 3 and voice activity detection on.
            rtcEngine.enableAudioVolumeIndication(300, 3, true);
            SurfaceView localView = new SurfaceView(this);
            stage.hostVideoContainer.addView(localView);
            // The local preview fills the host container, cropped as needed; uid 0 means the local
            // user.
            rtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            rtcEngine.startPreview();
            // Joins as a broadcaster publishing mic and camera, and receives all remote audio and
            // video automatically.
            ChannelMediaOptions options = new ChannelMediaOptions();
            options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
            options.publishMicrophoneTrack = true;
            options.publishCameraTrack = true;
            options.autoSubscribeAudio = true;
            options.autoSubscribeVideo = true;
            joinChannel(this, agoraToken, options);
        } catch (Exception e) {
            showStatusMessage(this, "Video engine could not start");
        }
    }

    /**
     * Does nothing without an engine; the channel comes from the intent and the uid from
     * LiveRoom.agoraUid.
     */
    public static void joinChannel(Host host, String token, ChannelMediaOptions options) {
        if (host.rtcEngine != null) {
            host.rtcEngine.joinChannel(token, host.channelName, LiveRoom.agoraUid(), options);
        }
    }

    private void toggleMicrophone() {
        // The flag flips even without an engine, keeping the button's dimming in step with it.
        micMuted = !micMuted;
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(micMuted);
        }
        stage.hostMicrophoneImage.setAlpha(micMuted ? 0.5F : 1.0F);
    }

    private void toggleCamera() {
        cameraOff = !cameraOff;
        if (rtcEngine != null) {
            rtcEngine.muteLocalVideoStream(cameraOff);
            // Muting stops sending video, and disabling local video also stops capture; both
            // follow the same flag.
            rtcEngine.enableLocalVideo(!cameraOff);
        }
        stage.call.setAlpha(cameraOff ? 0.5F : 1.0F);
    }

    public static void onRemoteVideoStarted(Host host, int uid) {
        // A uid that already has a frame is ignored, so a repeated start adds no duplicate tile.
        if (host.rtcEngine == null || host.remoteViews.containsKey(uid)) {
            return;
        }
        FrameLayout frame = new FrameLayout(host);
        SurfaceView surface = new SurfaceView(host);
        frame.addView(surface);
        // 120 dp in pixels: at density 3.0 the tile is 360 by 360.
        int size = (int) (120 * host.getResources().getDisplayMetrics().density);
        host.stage.invitedVideoColumn.addView(frame, new LinearLayout.LayoutParams(size, size));
        host.remoteViews.put(uid, frame);
        // The surface is bound to the remote uid only after its frame is in the column and
        // recorded in remoteViews.
        host.rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    public static void removeRemoteUser(Host host, int uid) {
        // Removes from the map and the column together; an unknown uid changes nothing.
        View view = host.remoteViews.remove(uid);
        if (view != null) {
            host.stage.invitedVideoColumn.removeView(view);
        }
    }

    public static void applyFilterPreset(Host host, VideoFilterPreset preset) {
        if (host.rtcEngine == null) {
            return;
        }
        // Copies the preset's five levels into the beauty options; enabled false turns the effect
        // off whatever the levels.
        BeautyOptions options = new BeautyOptions();
        options.lighteningContrastLevel = preset.contrast;
        options.lighteningLevel = preset.lightening;
        options.smoothnessLevel = preset.smoothness;
        options.rednessLevel = preset.redness;
        options.sharpnessLevel = preset.sharpness;
        host.rtcEngine.setBeautyEffectOptions(preset.enabled, options);
    }

    // ---------------- music ----------------

    public static void openMusicSection(Host host) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("audio/*");
        // The picked audio comes back in onActivityResult under REQUEST_MUSIC.
        host.startActivityForResult(pick, REQUEST_MUSIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code, a successful pick with a content URI, and an existing
        // engine.
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK && data != null && data.getData() != null && rtcEngine != null) {
            // Plays the track once from the start with loopback off, so it is also sent to the
            // channel.
            rtcEngine.startAudioMixing(data.getData().toString(), false, 1, 0);
            stage.frameMusicControl.setVisibility(View.VISIBLE);
            musicDiscView.setVisibility(View.VISIBLE);
            // A previous disc animation is cancelled first, so two animators never drive the same
            // view.
            if (musicTimer != null) {
                musicTimer.cancel();
            }
            musicTimer = ObjectAnimator.ofFloat(musicDiscView, "rotation", 0.0F, 360.0F);
            // One full turn every 4 seconds, repeating until cancelled.
            musicTimer.setDuration(4000L);
            musicTimer.setRepeatCount(ObjectAnimator.INFINITE);
            musicTimer.start();
        }
    }

    /**
     * Static accessors for the music views and animator, for code that holds the Host rather than
     * its fields.
     */
    public static ObjectAnimator getMusicTimer(Host host) {
        return host.musicTimer;
    }

    public static void resetMusicTimer(Host host) {
        host.musicTimer = null;
    }

    public static ImageView getMusicDiscView(Host host) {
        return host.musicDiscView;
    }

    public static TextView getMusicTimeText(Host host) {
        return host.musicTimeText;
    }

    public static SeekBar getMusicProgressBar(Host host) {
        return host.musicProgressBar;
    }

    /**
     * Cancels the animator and hides the whole panel; stopping the engine's mixing is left to the
     * caller, as the Stop button does.
     */
    public static void onMusicStopped(Host host) {
        if (host.musicTimer != null) {
            host.musicTimer.cancel();
            host.musicTimer = null;
        }
        host.stage.frameMusicControl.setVisibility(View.GONE);
    }

    public static void resetMusicState(Host host) {
        // Returns the progress bar and time label to zero.
        host.musicProgressBar.setProgress(0);
        host.musicTimeText.setText("00:00 / 00:00");
    }

    public static void openEffectSoundPanel(Host host) {
        String[] names = {"Original", "KTV", "Concert", "Studio"};
        // Parallel to names: the index picked in the dialog selects both the label and the Agora
        // preset.
        int[] presets = {Constants.AUDIO_EFFECT_OFF, Constants.ROOM_ACOUSTICS_KTV,
                Constants.ROOM_ACOUSTICS_VOCAL_CONCERT, Constants.ROOM_ACOUSTICS_STUDIO};
        new AlertDialog.Builder(host)
                .setTitle("Voice effect")
                .setItems(names, (d, which) -> {
                    if (host.rtcEngine != null) {
                        host.rtcEngine.setAudioEffectPreset(presets[which]);
                    }
                })
                .show();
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
        // Tab titles are the category keys in keySet order, picked by tab position.
        List<String> categories = new ArrayList<>(grouped.keySet());
        pager.setAdapter(new GiftCategoryPagerAdapter(this, this, grouped, new HashMap()));
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(categories.get(position))).attach();
        // The receiver list is cleared each time the sheet opens, then follows the user's picks.
        RoomSocket.pickGiftReceivers(this, sheet, AudiocohostList, giftReceivers);
        // Send resends the last tapped gift; with none tapped, RoomSocket.sendGift ignores the
        // null gift.
        sheet.findViewById(R.id.sendBtn).setOnClickListener(v -> sendGift(this, lastGift));
        dialog.show();
    }

    /** A gift tapped in the pager (or sent again with Send) goes to the chosen seated co-hosts. */
    public static void sendGift(Host host, Gift gift) {
        // Stores the gift for the Send button before sending; RoomSocket ignores a null socket or
        // gift.
        host.lastGift = gift;
        RoomSocket.sendGift(host.roomClient, host.currentRoomId, gift, host.giftReceivers);
    }

    // ---------------- participants and moderation ----------------

    /** A viewer's seat request: Accept invites them to a free seat as the audience sheet's invite does. */
    public static void showSeatRequest(Host host, JSONObject request) {
        if (request == null) {
            return;
        }
        // Missing fields show as empty strings, and a missing level as 0.
        DialogSeatRequestPopupBinding popup = DialogSeatRequestPopupBinding.inflate(host.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(host).setView(popup.getRoot()).create();
        ParticipantModel viewer = new ParticipantModel(request.optString("uid"), request.optString("username"),
                request.optString("profile_photo"), "audience");
        popup.tvTitle.setText("Seat request");
        popup.tvSubTitle.setText(viewer.getUsername() + " asks for a video seat");
        popup.username.setText(viewer.getUsername());
        popup.userLevel.setText("Level: " + request.optInt("user_level"));
        Glide.with(host).load(viewer.getProfile_photo()).placeholder(R.drawable.genz_logo).into(popup.profileImage);
        popup.btnAccept.setOnClickListener(v -> {
            dialog.dismiss();
            // Accept goes through the same invite path as the participants sheet.
            new ParticipantActionHandler(host).onInviteCohost(viewer);
        });
        popup.btnReject.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static void setAudienceMode(Host host, int mode) {
        BottomSheetDialog dialog = new BottomSheetDialog(host);
        View sheet = host.getLayoutInflater().inflate(R.layout.bottomsheet_participants, null);
        dialog.setContentView(sheet);
        RecyclerView list = sheet.findViewById(R.id.participantsRecyclerView);
        // The list starts empty and is filled by LiveRoom.loadParticipants, which also gets the
        // empty-state view.
        List<ParticipantModel> participants = new ArrayList<>();
        ParticipantAdapter adapter = new ParticipantAdapter(host, participants, true, new ParticipantActionHandler(host));
        adapter.setHostUid(MainActivity.currentUid);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        LiveRoom.loadParticipants(host.roomClient, host.currentRoomId, participants, adapter,
                sheet.findViewById(R.id.participantsEmptyState), host);
        dialog.show();
    }

    public static int getAvailableCohostSeat(Host host) {
        for (int i = 0; i < host.AudiocohostList.size(); i++) {
            if (!host.AudiocohostList.get(i).isOccupied()) {
                // Returns a 1-based seat number: seats [occupied, empty, empty] give 2, and -1
                // means every seat is taken.
                return i + 1;
            }
        }
        return -1;
    }

    public static void banUser(Host host, String uid) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", host.currentRoomId);
            payload.put("uid", uid);
            // The same fixed reason is sent with every ban.
            payload.put("reason", "Banned by host");
            host.roomClient.emit("ban_user", payload);
        } catch (Exception e) {
        }
    }

    public static void setRoomAdminRole(Host host, String uid, int roomId, String role) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            payload.put("uid", uid);
            payload.put("role", role);
            host.roomClient.emit("set_room_role", payload);
        } catch (Exception e) {
        }
    }

    public static Set<String> getAdminUids(Host host) {
        return host.adminUids;
    }

    public static void toggleChatLock(Host host, int roomId) {
        // The flag flips before the emit, so it changes even if sending fails; the toast reflects
        // the new value.
        host.chatLocked = !host.chatLocked;
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            payload.put("is_locked", host.chatLocked);
            host.roomClient.emit("chat_lock", payload);
        } catch (Exception e) {
        }
        showStatusMessage(host, host.chatLocked ? "Chat locked" : "Chat unlocked");
    }

    public static void onCommentPopupClosed(Host host) {
        // Shows the chat button again once the comment popup closes.
        host.stage.goChat.setVisibility(View.VISIBLE);
    }

    public static void onCommentCleared(Host host) {
        // Runs on the server's clear_chat event; empties the shared list and redraws.
        host.chatMessages.clear();
        host.chatAdapter.notifyDataSetChanged();
    }

    // ---------------- accessors used by the room's helpers ----------------

    public static Socket getRoomClient(Host host) {
        return host.roomClient;
    }

    public static boolean isServerConnected(Host host) {
        // True only after the join ack, while the socket exists and reports connected.
        return host.sessionActive && host.roomClient != null && host.roomClient.connected();
    }

    public static RtcEngine getRtcEngine(Host host) {
        return host.rtcEngine;
    }

    public static String getChannelName(Host host) {
        return host.channelName;
    }

    public static String getHostAvatarUrl(Host host) {
        return UserDataSaver.getStringFromPrefs(host, "profile_photo", "");
    }

    public static String getRoomCoverUrl(Host host) {
        // The room cover is the host's avatar URL.
        return getHostAvatarUrl(host);
    }

    public static int getRoomMode(Host host) {
        return host.roomMode;
    }

    public static void showStatusMessage(Host host, String message) {
        Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
    }

    public static StopwatchManager getStreamTimer(Host host) {
        return host.streamTimer;
    }

    public static int getLiveCount(Host host) {
        return host.liveCount;
    }

    public static void setLiveCount(Host host, int count) {
        host.liveCount = count;
        // Stores the count and shows it in the viewer label.
        host.stage.totalAudince.setText(String.valueOf(count));
    }

    public static ImageView getMicrophoneImageView(Host host) {
        return host.stage.hostMicrophoneImage;
    }

    public static View getCameraButton(Host host) {
        return host.stage.call;
    }

    public static int getDragState(Host host) {
        return host.dragState;
    }

    public static void setDragState(Host host, int state) {
        host.dragState = state;
    }

    public static float getDragStartX(Host host) {
        return host.dragStartX;
    }

    public static float getDragStartY(Host host) {
        return host.dragStartY;
    }

    public static void setDragOffsetX(Host host, float offset) {
        host.dragStartX = offset;
    }

    public static void setDragOffsetY(Host host, float offset) {
        host.dragStartY = offset;
    }

    public static void onRequestError(Host host, ProgressDialog dialog, Exception error) {
        // Closes the progress dialog only if it is still showing, then toasts the error's message.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        showStatusMessage(host, "Network error: " + error.getMessage());
    }

    public static void bindImages(Host host, ImageView view, List urls) {
        // Loads only the first URL; skipped for a null or empty list or a destroyed activity,
        // which Glide rejects.
        if (urls != null && !urls.isEmpty() && !host.isDestroyed()) {
            Glide.with(host).load(String.valueOf(urls.get(0))).into(view);
        }
    }

    /** Moves a flying gift (or reaction) view from its start to its end point. */
    public static void onMoveAnimationUpdate(View view, float fromX, float fromY, float toX, float toY,
                                             ImageView imageView, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        // Linear move by the animator's fraction: from x 100 to 300 at fraction 0.25 gives 150.
        view.setX(fromX + (toX - fromX) * fraction);
        view.setY(fromY + (toY - fromY) * fraction);
        // The image is hidden once the animation reaches its end.
        if (fraction >= 1.0F && imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    public boolean canModerateRoomMember(String uid) {
        // Any non-null uid other than the host's own may be moderated or reported.
        return uid != null && !uid.equals(MainActivity.currentUid);
    }

    public boolean canReportRoomMember(String uid) {
        return uid != null && !uid.equals(MainActivity.currentUid);
    }

    public boolean isUserAdmin(String uid) {
        return uid != null && adminUids.contains(uid);
    }

    public boolean isCommentMuted(String uid) {
        return uid != null && mutedUids.contains(uid);
    }
}
