/*
 * Runs the host's side of an audio room as one activity that shares its state with the room's
 * helper classes. onCreate reads the room settings from the intent and builds the header, chat
 * list, seat grid and hidden music controls. It then registers the session with ActiveRoomManager,
 * opens the room socket and starts the Agora engine. When the socket connects, an existing room id
 * is joined directly; otherwise create_room runs first and its acknowledged id is joined. From
 * then on, socket events drive comments, seats and viewer counts on the UI thread. Menus and
 * sheets in other classes reach the private fields through the static accessors near the end, and
 * leaveRoom releases socket and engine once, whether called from the exit flow or from onDestroy.
 */
package com.zalderio.live.liveroom;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zalderio.live.Chat.ChatFragment;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.game.GamePickerDialog;
import com.zalderio.live.databinding.ActivityLiveRoomBinding;
import com.zalderio.live.databinding.MusicControlLayoutBinding;
import com.zalderio.live.gift.Gift;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostAdapter;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;
import com.zalderio.live.liveroom.JoinedUser.ParticipantAdapter;
import com.zalderio.live.liveroom.JoinedUser.ParticipantModel;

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
import io.socket.client.Ack;
import io.socket.client.Socket;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Audio room, host side: creates (or rejoins) the room on the room socket, publishes the microphone
 * on the Agora channel and shows seats, comments and gifts.
 */
public class LiveRoom extends AppCompatActivity implements ActiveRoomManager.LiveRoomSession {
    /**
     * Request code for the audio picker started by showMusicPlaceholder; onActivityResult only
     * acts on results carrying this code.
     */
    private static final int REQUEST_MUSIC = 7001;

    private ActivityLiveRoomBinding binding;
    private Socket socket;
    private RtcEngine rtcEngine;
    public int currentRoomId;
    private String agoraAppId;
    private String agoraChannel;
    private String agoraToken;
    private String roomTitle;
    private String category;
    private String themeName;
    /**
     * Number of co-host seats: the sitSize extra (default 4), later replaced by
     * updateRoomSeatCount; resetSeats builds exactly this many.
     */
    private int cohostSitNumber;
    /**
     * True from the join_room acknowledgement until leaveRoom; isLiveSessionActive also requires a
     * connected socket.
     */
    private boolean sessionActive;
    /**
     * Local chat-lock state, flipped before the server is told.
     */
    private boolean chatLocked;
    private boolean micMuted;
    private boolean exitSheetVisible;
    private int streamViewersCount;
    /**
     * Drag state for the music control, written and read only through the static accessors below.
     */
    private int touchAction;
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * One model per seat; seat number n sits at index n - 1, which onCohostListUpdate relies on
     * when it places co-hosts.
     */
    public List<AudioCohostModel> AudiocohostList = new ArrayList<>();
    public AudioCohostAdapter audioCohostAdapter;
    private final List<LiveComment> chatMessages = new ArrayList<>();
    private LiveCommentAdapter chatAdapter;
    /**
     * Uids answered by isUserAdmin and listed by the admin records dialog.
     */
    private final Set<String> adminUids = new HashSet<>();
    private final Set<String> mutedUids = new HashSet<>();
    /**
     * Receivers for gifts: handed to RoomSocket.pickGiftReceivers when the gift sheet opens and
     * passed to every gift send.
     */
    private final List<String> giftReceivers = new ArrayList<>();
    /**
     * Most recent gift passed to onGiftClicked; the gift sheet's Send button sends it again, and
     * it is null before any gift.
     */
    private Gift lastGift;
    private ImageView ivCurrentGift;
    /**
     * Spin animation of the music icon, created when a track starts; stopSystemVolumeMonitorIfIdle
     * only clears the volume listener while this is null.
     */
    private ObjectAnimator currentGiftRotationAnimator;
    private TextView tvTimeDuration;
    private SeekBar progressMusic;
    private SeekBar musicVolume;
    /**
     * Main-looper handler, so the seek updater can touch views.
     */
    private final android.os.Handler musicHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable musicSeekUpdater = new Runnable() {
        @Override
        public void run() {
            if (rtcEngine == null) {
                return;
            }
            int position = rtcEngine.getAudioMixingCurrentPosition();
            int duration = rtcEngine.getAudioMixingDuration();
            // Keeps the max at least 1, so a duration of 0 or an error value below 0 still gives a
            // valid bar.
            progressMusic.setMax(Math.max(duration, 1));
            progressMusic.setProgress(position);
            tvTimeDuration.setText(formatTime(position) + " / " + formatTime(duration));
            musicHandler.postDelayed(this, 1000L);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // May be absent or empty; initAgora then falls back to the AppID saved in preferences.
        agoraAppId = intent.getStringExtra("agora_api_id");
        // Either extra key is accepted and the first non-empty one wins: channelName empty with
        // agora_channel c1 gives c1.
        agoraChannel = firstNonEmpty(intent.getStringExtra("channelName"), intent.getStringExtra("agora_channel"));
        agoraToken = firstNonEmpty(intent.getStringExtra("token"), intent.getStringExtra("agora_token"));
        roomTitle = firstNonEmpty(intent.getStringExtra("title"), "");
        category = firstNonEmpty(intent.getStringExtra("category"), "");
        themeName = firstNonEmpty(intent.getStringExtra("theme"), "");
        cohostSitNumber = intent.getIntExtra("sitSize", 4);
        // 0 means no room yet, so onSocketConnected creates one; a positive id is rejoined.
        currentRoomId = intent.getIntExtra("existing_room_id", 0);

        binding.titile.setText(roomTitle);
        RoomSocket.showTheme(binding.roomTheme, themeName);
        binding.hostprofileName.setText(UserDataSaver.getStringFromPrefs(this, "username", ""));
        binding.hostid.setText("ID: " + MainActivity.currentUid);
        Glide.with(this).load(UserDataSaver.getStringFromPrefs(this, "profile_photo", "")).error(R.drawable.person).into(binding.hostImage);

        chatAdapter = new LiveCommentAdapter(this, chatMessages, null);
        binding.comments.setLayoutManager(new LinearLayoutManager(this));
        binding.comments.setAdapter(chatAdapter);

        // The seats must exist before the adapter is built on the same list.
        resetSeats(cohostSitNumber);
        // Taps on a seat go to onSeatClicked; the adapter's remove callback emits remove_cohost
        // for that uid.
        audioCohostAdapter = new AudioCohostAdapter(this, AudiocohostList, (position, model) -> onSeatClicked(position, model), uid -> removeCohost(uid));
        binding.recyclerCohost.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerCohost.setAdapter(audioCohostAdapter);

        // Inflated straight into frameMusicControl (attach true), which stays hidden until a track
        // is picked.
        MusicControlLayoutBinding music = MusicControlLayoutBinding.inflate(getLayoutInflater(), binding.frameMusicControl, true);
        tvTimeDuration = music.txtTime;
        progressMusic = music.seekTimer;
        musicVolume = music.seekVolume;
        music.btnStop.setOnClickListener(v -> {
            if (rtcEngine != null) {
                rtcEngine.stopAudioMixing();
            }
            binding.frameMusicControl.setVisibility(View.GONE);
        });
        // The spinning music icon, 96 by 96 pixels at the top end of the music frame;
        // onActivityResult shows and animates it.
        ivCurrentGift = new ImageView(this);
        ivCurrentGift.setImageResource(R.drawable.music);
        ivCurrentGift.setVisibility(View.GONE);
        binding.frameMusicControl.addView(ivCurrentGift, new android.widget.FrameLayout.LayoutParams(96, 96, android.view.Gravity.TOP | android.view.Gravity.END));
        binding.frameMusicControl.setVisibility(View.GONE);
        binding.frameMusicControl.setOnTouchListener(new LiveRoomDraggableMusicButton(this));

        binding.audioActionMore.setOnClickListener(new LiveRoomMoreMenu(this));
        binding.showThreedotMenu.setOnClickListener(new LiveRoomThreeDotMenu(this));
        binding.wantToExit.setOnClickListener(new LiveRoomExitPopup(this));
        binding.goChat.setOnClickListener(new LiveRoomChatPopup(this));
        binding.showGift.setOnClickListener(v -> showGiftSheet());
        binding.audioActionEmoji.setOnClickListener(v -> RoomSocket.showReactionSheet(this, socket, currentRoomId));
        binding.shareRoom.setOnClickListener(v -> RoomShareSheet.show(this, MainActivity.currentUid, MainActivity.currentToken,
                MainActivity.currentUid, String.valueOf(currentRoomId), roomTitle, agoraChannel, agoraToken, cohostSitNumber));
        binding.microphone.setOnClickListener(v -> toggleMicrophone());
        // Opens the participant sheet with seat position -1 rather than a real seat index.
        binding.audincList.setOnClickListener(v -> toggleAudienceMic(this, 1));
        binding.audioActionGame.setOnClickListener(v -> GamePickerDialog.show(this, UserDataSaver.getintgFromPrefs(this, "user_level", 0), false));

        // The session is registered before any network work; the socket join and the Agora channel
        // join then proceed independently, so audio can start before the room join is
        // acknowledged.
        ActiveRoomManager.registerSession(this);
        connectRoomSocket();
        initAgora();
    }

    /** Returns a plain View, so callers pass it to overloaded methods without ambiguity. */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /** Back from the store: a theme the owner put on there becomes the room's background for everyone. */
    @Override
    protected void onResume() {
        super.onResume();
        themeName = RoomSocket.takeStoreTheme(this, binding.roomTheme, socket, currentRoomId, themeName);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent; the room settings read in onCreate are not
        // read again here.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops the once-a-second updater before leaveRoom releases the engine it polls.
        musicHandler.removeCallbacks(musicSeekUpdater);
        leaveRoom();
        ActiveRoomManager.unregisterSession(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the exit button's handler instead of finishing the activity directly.
        binding.wantToExit.performClick();
    }

    // ---------------- session ----------------

    @Override
    public String getRoomId() {
        return String.valueOf(currentRoomId);
    }

    @Override
    public boolean isHost() {
        // The host-side screen always reports true.
        return true;
    }

    @Override
    public void closeRoomSilently() {
        // finish leads to onDestroy, which leaves the room and unregisters the session.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // ---------------- socket ----------------

    private void connectRoomSocket() {
        try {
            // If the server URL is invalid, the catch shows a toast and socket stays null.
            socket = RoomSocket.open();
            // Handlers are registered before connect so the first connect event is not missed;
            // each one switches to the UI thread because it touches views or the lists behind
            // adapters.
            socket.on(Socket.EVENT_CONNECT, args -> runOnUiThread(this::onSocketConnected));
            socket.on("receive_comment", args -> runOnUiThread(() -> onCommentReceived(args)));
            // A failure payload without a JSON object shows an empty toast.
            socket.on("gift_failed", args -> runOnUiThread(() ->
                    showLiveToast(this, RoomSocket.firstObject(args) == null ? "" : RoomSocket.firstObject(args).optString("message"))));
            socket.on("cohost_list_update", args -> runOnUiThread(() -> onCohostListUpdate(args)));
            socket.on("participants_update", args -> runOnUiThread(() -> onParticipantsUpdate(args)));
            // Clears the local chat list only; nothing is sent back.
            socket.on("clear_chat", args -> runOnUiThread(() -> {
                chatMessages.clear();
                chatAdapter.notifyDataSetChanged();
            }));
            socket.connect();
        } catch (URISyntaxException e) {
            showLiveToast(this, "Could not connect to the room server");
        }
    }

    /**
     * Runs on every connect event, including reconnects. After the first creation currentRoomId is
     * positive, so a reconnect rejoins the same room instead of creating another.
     */
    private void onSocketConnected() {
        if (currentRoomId > 0) {
            joinRoom();
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("uid", MainActivity.currentUid);
            payload.put("title", roomTitle);
            payload.put("category", category);
            payload.put("type", "Audio");
            payload.put("channelName", agoraChannel);
            payload.put("token", agoraToken);
            payload.put("cohostsit", cohostSitNumber);
            payload.put("theme", themeName);
            // The acknowledgement carries the new id; if RoomSocket.createdRoomId returns 0 or
            // less, creation is treated as failed.
            socket.emit("create_room", payload, (Ack) args -> runOnUiThread(() -> {
                currentRoomId = RoomSocket.createdRoomId(args);
                if (currentRoomId > 0) {
                    joinRoom();
                } else {
                    showLiveToast(this, "Could not create the room");
                }
            }));
        } catch (Exception e) {
            showLiveToast(this, "Could not create the room");
        }
    }

    private void joinRoom() {
        try {
            // The session counts as active only after the acknowledgement; the reply is handed to
            // RoomSocket.readJoinReply with addComment and onCohostListUpdate as its callbacks.
            socket.emit("join_room", RoomSocket.roomPayload(currentRoomId), (Ack) args -> runOnUiThread(() -> {
                sessionActive = true;
                RoomSocket.readJoinReply(RoomSocket.firstObject(args), this::addComment, this::onCohostListUpdate);
            }));
        } catch (Exception e) {
            showLiveToast(this, "Could not join the room");
        }
    }

    /**
     * Clears the socket and engine references after releasing them, so a second call, such as
     * onDestroy after leaveCurrentRoomGracefully, only resets the flag.
     */
    private void leaveRoom() {
        sessionActive = false;
        if (socket != null) {
            RoomSocket.leave(socket, currentRoomId);
            socket = null;
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // destroy releases the engine instance; the field is nulled so later calls skip it.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    private void onCommentReceived(Object[] args) {
        // Each JSON payload goes to the chat, the gift effect view and the seat reaction display.
        if (args.length > 0 && args[0] instanceof JSONObject) {
            addComment((JSONObject) args[0]);
            RoomSocket.showGiftEffect((com.opensource.svgaplayer.SVGAImageView) findViewById(R.id.ivEffect), (JSONObject) args[0]);
            RoomSocket.showSeatReaction(audioCohostAdapter, (JSONObject) args[0]);
        }
    }

    private void addComment(JSONObject json) {
        if (json == null) {
            return;
        }
        // Gson maps the JSON fields onto LiveComment; the list then scrolls to the last index of
        // chatMessages, the list the adapter was built on.
        LiveComment comment = new Gson().fromJson(json.toString(), LiveComment.class);
        chatAdapter.addComment(comment);
        binding.comments.scrollToPosition(chatMessages.size() - 1);
    }

    private void onCohostListUpdate(Object[] args) {
        // Accepts either a bare array or an object holding cohosts; anything else leaves the seats
        // unchanged.
        JSONArray cohosts = args.length > 0 && args[0] instanceof JSONArray ? (JSONArray) args[0]
                : args.length > 0 && args[0] instanceof JSONObject ? ((JSONObject) args[0]).optJSONArray("cohosts") : null;
        if (cohosts == null) {
            return;
        }
        // Every seat is emptied first, so co-hosts missing from this update lose their seat.
        resetSeats(cohostSitNumber);
        for (int i = 0; i < cohosts.length(); i++) {
            JSONObject cohost = cohosts.optJSONObject(i);
            if (cohost == null) {
                continue;
            }
            // The seat number is read from siteNumber, then seat_number, then the list position,
            // and made zero-based. A co-host with seat_number 3 goes to index 2; one at position 0
            // with neither key goes to index 0.
            int seat = cohost.optInt("siteNumber", cohost.optInt("seat_number", i + 1)) - 1;
            // Seat numbers outside 1 to cohostSitNumber are dropped.
            if (seat >= 0 && seat < AudiocohostList.size()) {
                AudioCohostModel model = AudiocohostList.get(seat);
                model.setUid(cohost.optString("uid", ""));
                model.setStatus("occupied");
                model.setUserMetaData(cohost);
            }
        }
        audioCohostAdapter.notifyDataSetChanged();
        // Seat changes are also passed to ActiveRoomManager with the host's photo and uid.
        ActiveRoomManager.broadcastSeatUpdates(this, AudiocohostList,
                UserDataSaver.getStringFromPrefs(this, "profile_photo", ""), MainActivity.currentUid);
    }

    private void onParticipantsUpdate(Object[] args) {
        // The viewer count is the array length; any other payload shape is ignored.
        JSONArray participants = args.length > 0 && args[0] instanceof JSONArray ? (JSONArray) args[0] : null;
        if (participants != null) {
            setStreamViewersCount(this, participants.length());
        }
    }

    public void sendLiveComment(Socket socket, String roomId, String uid, String comment, String giftUrl,
                                double amount, String type, JSONObject extra) {
        RoomSocket.sendLiveComment(socket, roomId, uid, comment, giftUrl, amount, type, extra);
    }

    // ---------------- Agora ----------------

    private void initAgora() {
        if (agoraAppId == null || agoraAppId.isEmpty()) {
            agoraAppId = savedAgoraAppId(this);
        }
        try {
            rtcEngine = RoomSocket.createEngine(this, agoraAppId, new LiveRoomAgoraHandler(this));
            rtcEngine.enableAudio();
            // Asks Agora for speaker volume reports every 300 ms.
            rtcEngine.enableAudioVolumeIndication(300, 3, true);
            ChannelMediaOptions options = new ChannelMediaOptions();
            // As a broadcaster in a live-broadcasting channel, the host publishes the microphone
            // and auto-subscribes to other speakers' audio.
            options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
            options.publishMicrophoneTrack = true;
            options.autoSubscribeAudio = true;
            joinChannel(this, agoraToken, options);
        } catch (Exception e) {
            showLiveToast(this, "Audio engine could not start");
        }
    }

    public static String savedAgoraAppId(Activity activity) {
        // Scans every entry; an entry without AppID keeps the previous value, so the last entry
        // that has one wins. Entries a then empty give a, entries a then b give b, and none gives
        // an empty string.
        JSONArray agoraArray = UserDataSaver.getJSONArrayFromPrefs(activity, "agora_json");
        String appId = "";
        for (int i = 0; agoraArray != null && i < agoraArray.length(); i++) {
            JSONObject item = agoraArray.optJSONObject(i);
            if (item != null) {
                appId = item.optString("AppID", appId);
            }
        }
        return appId;
    }

    public static int agoraUid() {
        // Agora needs a numeric uid; a non-numeric or null currentUid becomes 0, which Agora
        // treats as a request to assign one itself.
        try {
            return Integer.parseInt(MainActivity.currentUid);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void joinChannel(LiveRoom room, String token, ChannelMediaOptions options) {
        // Does nothing when the engine failed to start.
        if (room.rtcEngine != null) {
            room.rtcEngine.joinChannel(token, room.agoraChannel, agoraUid(), options);
        }
    }

    private void toggleMicrophone() {
        // The flag and the 50% dimming change even without an engine.
        micMuted = !micMuted;
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(micMuted);
        }
        binding.microphone.setAlpha(micMuted ? 0.5F : 1.0F);
        // Muting hides the speaking pulse at once; unmuting does not show it again here.
        if (micMuted) {
            hideFirstMicPulse(this);
        }
    }

    // ---------------- seats ----------------

    private void resetSeats(int count) {
        // Rebuilds the seats from scratch with ids 1 to count, all empty; count 4 gives seats 1 to
        // 4 at indexes 0 to 3.
        AudiocohostList.clear();
        for (int i = 1; i <= count; i++) {
            AudiocohostList.add(new AudioCohostModel(String.valueOf(i), "empty", "", false, false, null, false, false, "cohost"));
        }
    }

    public void updateRoomSeatCount(int seatCount) {
        // One is subtracted and the result kept at least 1: 9 gives 8, and 1 and 0 both give 1.
        cohostSitNumber = Math.max(1, seatCount - 1);
        resetSeats(cohostSitNumber);
        audioCohostAdapter.notifyDataSetChanged();
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", currentRoomId);
            payload.put("cohostsit", cohostSitNumber);
            // update_seat_count goes out before get_cohost_list; with a null socket the exception
            // is swallowed after the local reset.
            socket.emit("update_seat_count", payload);
            socket.emit("get_cohost_list", payload);
        } catch (Exception e) {
        }
    }

    private void onSeatClicked(int position, AudioCohostModel model) {
        // An empty seat or a null model opens the participant picker for that seat; an occupied
        // seat opens the member's profile sheet.
        if (model == null || !model.isOccupied()) {
            showParticipants(position);
        } else {
            new com.zalderio.live.Utils.AllBottomSheed(this).showBottomSheet1(model.getUid(), roomTitle);
        }
    }

    private void removeCohost(String uid) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", currentRoomId);
            payload.put("uid", uid);
            socket.emit("remove_cohost", payload);
        } catch (Exception e) {
        }
    }

    private void showParticipants(int seatPosition) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.bottomsheet_participants, null);
        dialog.setContentView(sheet);
        RecyclerView list = sheet.findViewById(R.id.participantsRecyclerView);
        View empty = sheet.findViewById(R.id.participantsEmptyState);
        List<ParticipantModel> participants = new ArrayList<>();
        // seatPosition is passed on to LiveRoomParticipantActions; it is -1 when the sheet comes
        // from the audience button.
        ParticipantAdapter adapter = new ParticipantAdapter(this, participants, true, new LiveRoomParticipantActions(this, seatPosition));
        adapter.setHostUid(MainActivity.currentUid);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The list starts empty and is filled when the get_participants acknowledgement arrives,
        // so the sheet can show before any rows do.
        loadParticipants(socket, currentRoomId, participants, adapter, empty, this);
        dialog.show();
    }

    public static void loadParticipants(Socket socket, Object roomId, List<ParticipantModel> participants,
                                 RecyclerView.Adapter<?> adapter, View empty, Activity activity) {
        // Without a socket nothing is requested, and the list and the empty-state view stay as
        // they are.
        if (socket == null) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            socket.emit("get_participants", payload, (Ack) args -> activity.runOnUiThread(() -> {
                // A reply that is not a JSONObject is treated as an empty one, so the list is
                // cleared and the empty state shown.
                JSONObject response = args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject();
                JSONArray array = response.optJSONArray("participants");
                participants.clear();
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject p = array.optJSONObject(i);
                    // The current user is left out, so the host never sees themselves in the list.
                    if (p != null && !p.optString("uid").equals(MainActivity.currentUid)) {
                        participants.add(new ParticipantModel(p.optString("uid"), p.optString("username"),
                                p.optString("profile_photo"), p.optString("status")));
                    }
                }
                adapter.notifyDataSetChanged();
                if (empty != null) {
                    empty.setVisibility(participants.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }));
        } catch (Exception e) {
        }
    }

    // ---------------- gifts ----------------

    private void showGiftSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_gift_tabs, null);
        dialog.setContentView(sheet);
        Map<String, ArrayList<Gift>> grouped = UserDataSaver.getGiftsGroupedByCategory(this);
        ViewPager2 pager = sheet.findViewById(R.id.viewPager);
        TabLayout tabs = sheet.findViewById(R.id.tabLayout);
        TextView balance = sheet.findViewById(R.id.balanceTextid);
        balance.setText(String.valueOf(UserDataSaver.getDiamonds(this)));
        // Tab titles follow the key order of the same map handed to the pager adapter.
        List<String> categories = new ArrayList<>(grouped.keySet());
        // The pager gets a fresh, empty HashMap for its SVGA cache each time the sheet opens.
        pager.setAdapter(new LiveRoomGiftPagerAdapter(this, this, grouped, new HashMap()));
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(categories.get(position))).attach();
        // giftReceivers is handed to the receiver picker here and read again by onGiftClicked.
        RoomSocket.pickGiftReceivers(this, sheet, AudiocohostList, giftReceivers);
        // Send reuses lastGift, the gift last passed to onGiftClicked.
        sheet.findViewById(R.id.sendBtn).setOnClickListener(v -> onGiftClicked(this, lastGift));
        dialog.show();
    }

    /** A gift tapped in the pager (or sent again with Send) goes to the chosen seated co-hosts. */
    public static void onGiftClicked(LiveRoom room, Gift gift) {
        room.lastGift = gift;
        RoomSocket.sendGift(room.socket, room.currentRoomId, gift, room.giftReceivers);
    }

    // ---------------- accessors used by the room's helpers ----------------

    public static Socket getSocket(LiveRoom room) {
        return room.socket;
    }

    public static RtcEngine getRtcEngine(LiveRoom room) {
        return room.rtcEngine;
    }

    public static String getCurrentAgoraChannel(LiveRoom room) {
        return room.agoraChannel;
    }

    public static String getCurrentAgoraToken(LiveRoom room) {
        return room.agoraToken;
    }

    public static int getCohostSitNumber(LiveRoom room) {
        return room.cohostSitNumber;
    }

    public static String getRoomTitle(LiveRoom room) {
        return room.roomTitle;
    }

    public static String getThemeName(LiveRoom room) {
        return room.themeName;
    }

    public static boolean isLiveSessionActive(LiveRoom room) {
        // All three must hold: join acknowledged, socket present, and socket connected.
        return room.sessionActive && room.socket != null && room.socket.connected();
    }

    public static void showLiveToast(LiveRoom room, String message) {
        Toast.makeText(room, message, Toast.LENGTH_SHORT).show();
    }

    public static int getStreamViewersCount(LiveRoom room) {
        return room.streamViewersCount;
    }

    public static void setStreamViewersCount(LiveRoom room, int count) {
        room.streamViewersCount = count;
        room.binding.totalAudince.setText(String.valueOf(count));
    }

    public static List<LiveComment> getChatMessages(LiveRoom room) {
        return room.chatMessages;
    }

    public static LiveCommentAdapter getChatAdapter(LiveRoom room) {
        return room.chatAdapter;
    }

    public static void setExitSheetVisible(LiveRoom room, boolean visible) {
        room.exitSheetVisible = visible;
    }

    public static int getTouchAction(LiveRoom room) {
        return room.touchAction;
    }

    public static void setTouchAction(LiveRoom room, int action) {
        room.touchAction = action;
    }

    public static float getDragOffsetX(LiveRoom room) {
        return room.dragOffsetX;
    }

    public static void setDragOffsetX(LiveRoom room, float offset) {
        room.dragOffsetX = offset;
    }

    public static float getDragOffsetY(LiveRoom room) {
        return room.dragOffsetY;
    }

    public static void setDragOffsetY(LiveRoom room, float offset) {
        room.dragOffsetY = offset;
    }

    public static ImageView getIvCurrentGift(LiveRoom room) {
        return room.ivCurrentGift;
    }

    public static ObjectAnimator getCurrentGiftRotationAnimator(LiveRoom room) {
        return room.currentGiftRotationAnimator;
    }

    public static void clearCurrentGiftRotationAnimator(LiveRoom room) {
        room.currentGiftRotationAnimator = null;
    }

    public static TextView getTvTimeDuration(LiveRoom room) {
        return room.tvTimeDuration;
    }

    public static SeekBar getProgressMusic(LiveRoom room) {
        return room.progressMusic;
    }

    public static void showFirstMicPulse(LiveRoom room) {
        room.binding.voicePulseAnimation.setVisibility(View.VISIBLE);
    }

    public static void hideFirstMicPulse(LiveRoom room) {
        room.binding.voicePulseAnimation.setVisibility(View.INVISIBLE);
    }

    public static void stopSystemVolumeMonitorIfIdle(LiveRoom room) {
        if (room.currentGiftRotationAnimator == null) {
            room.musicVolume.setOnSeekBarChangeListener(null);
        }
    }

    public static void stopMusicSeekUpdates(LiveRoom room) {
        room.musicHandler.removeCallbacks(room.musicSeekUpdater);
        room.binding.frameMusicControl.setVisibility(View.GONE);
    }

    private static String formatTime(int millis) {
        // Negative values count as 0 and minutes are not capped at 60: 125400 ms gives 02:05 and
        // 3600000 ms gives 60:00.
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void showMusicPlaceholder(LiveRoom room) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("audio/*");
        // The chosen track comes back in onActivityResult under REQUEST_MUSIC.
        room.startActivityForResult(pick, REQUEST_MUSIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs a picked URI and a running engine; a cancelled pick or a missing engine leaves the
        // music frame hidden.
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK && data != null && data.getData() != null && rtcEngine != null) {
            // With loopback false the track is mixed into the published stream for listeners too;
            // it plays once, from position 0.
            rtcEngine.startAudioMixing(data.getData().toString(), false, 1, 0);
            binding.frameMusicControl.setVisibility(View.VISIBLE);
            ivCurrentGift.setVisibility(View.VISIBLE);
            // One full turn every 4 seconds, repeated until cancelled.
            currentGiftRotationAnimator = ObjectAnimator.ofFloat(ivCurrentGift, "rotation", 0.0F, 360.0F);
            currentGiftRotationAnimator.setDuration(4000L);
            currentGiftRotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            currentGiftRotationAnimator.start();
            musicVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags change the mixing volume, not programmatic progress changes.
                    if (fromUser && rtcEngine != null) {
                        rtcEngine.adjustAudioMixingVolume(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Starts the self-reposting seek updater at once.
            musicHandler.post(musicSeekUpdater);
        }
    }

    public static void toggleChatLock(LiveRoom room, int roomId) {
        // The state flips before the emit, and the toast follows the local flag even if the emit
        // fails.
        room.chatLocked = !room.chatLocked;
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            payload.put("is_locked", room.chatLocked);
            room.socket.emit("chat_lock", payload);
        } catch (Exception e) {
        }
        showLiveToast(room, room.chatLocked ? "Chat locked" : "Chat unlocked");
    }

    public static void toggleAudienceMic(LiveRoom room, int mode) {
        room.showParticipants(-1);
    }

    public static void showChangeSeatsDialog(LiveRoom room) {
        // Reuses the seat-count click handler by calling its onClick directly, with the three-dot
        // button as the view.
        new LiveRoomSeatCountClick(new LiveRoomMoreMenu(room)).onClick(room.binding.showThreedotMenu);
    }

    public static void showRoomRecords(LiveRoom room, boolean adminRecords) {
        List<String> lines = new ArrayList<>();
        // Admin mode lists admin uids; otherwise there is one line per occupied seat in the form
        // uid: coins, for example 42: 300.
        if (adminRecords) {
            lines.addAll(room.adminUids);
        } else {
            for (AudioCohostModel model : room.AudiocohostList) {
                if (model.isOccupied()) {
                    lines.add(model.getUid() + ": " + model.getTotalCoins());
                }
            }
        }
        new AlertDialog.Builder(room)
                .setTitle(adminRecords ? "Admin records" : "Scoreboard")
                .setItems(lines.isEmpty() ? new String[]{"No records yet"} : lines.toArray(new String[0]), null)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showRoomProfile(LiveRoom room) {
        new AlertDialog.Builder(room)
                .setTitle(room.roomTitle)
                .setMessage("Room ID: " + room.currentRoomId + "\nCategory: " + room.category + "\nSeats: " + room.cohostSitNumber)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void editRoomCaption(LiveRoom room) {
        EditText input = new EditText(room);
        input.setText(room.roomTitle);
        new AlertDialog.Builder(room)
                .setTitle("Room caption")
                .setView(input)
                .setPositiveButton("Save", (d, w) -> {
                    // The trimmed text becomes the title and label first; the emit follows, and if
                    // it fails the new title is still shown.
                    room.roomTitle = input.getText().toString().trim();
                    room.binding.titile.setText(room.roomTitle);
                    try {
                        JSONObject payload = new JSONObject();
                        payload.put("room_id", room.currentRoomId);
                        payload.put("title", room.roomTitle);
                        room.socket.emit("update_room_title", payload);
                    } catch (Exception e) {
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static void openVoiceEffectPanel(LiveRoom room) {
        String[] names = {"Original", "KTV", "Concert", "Studio"};
        // Runs parallel to names: the tapped index picks the preset, so Original maps to
        // AUDIO_EFFECT_OFF.
        int[] presets = {Constants.AUDIO_EFFECT_OFF, Constants.ROOM_ACOUSTICS_KTV,
                Constants.ROOM_ACOUSTICS_VOCAL_CONCERT, Constants.ROOM_ACOUSTICS_STUDIO};
        new AlertDialog.Builder(room)
                .setTitle("Voice effect")
                .setItems(names, (d, which) -> {
                    if (room.rtcEngine != null) {
                        room.rtcEngine.setAudioEffectPreset(presets[which]);
                    }
                })
                .show();
    }

    public static void openSoundEffectsDialog(LiveRoom room) {
        openVoiceEffectPanel(room);
    }

    public static void onChatInboxClicked(LiveRoom room) {
        new UniversalBottomSheet(new ChatFragment(), 0).show(room.getSupportFragmentManager(), "chat");
    }

    public static void closeChatInRoom(LiveRoom room) {
        View shell = room.binding.chatInputShell;
        shell.setVisibility(View.VISIBLE);
    }

    /** The owner exits: the room ends on the server (viewers are told) and the screen closes. */
    public static void leaveCurrentRoomGracefully(LiveRoom room) {
        // Floating bubbles are dismissed first, then the socket and engine are released; the later
        // onDestroy finds them already null.
        ActiveRoomManager.dismissFloatingBubbles(room);
        room.leaveRoom();
        room.finish();
    }

    public static void requestMiniButtonOverlayPermission(LiveRoom room) {
        room.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + room.getPackageName())));
    }

    public static void showMiniFloatingRoomButton(LiveRoom room) {
        Intent service = new Intent(room, FloatingLiveRoomService.class);
        service.putExtra("IMAGE_URL", UserDataSaver.getStringFromPrefs(room, "profile_photo", ""));
        // Starts the bubble as a foreground service with the host photo, then moves the task back
        // instead of finishing, so the room activity is not destroyed.
        androidx.core.content.ContextCompat.startForegroundService(room, service);
        room.moveTaskToBack(true);
    }

    public static void banUserFromRoom(LiveRoom room, String uid) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", room.currentRoomId);
            payload.put("uid", uid);
            payload.put("reason", "Banned by host");
            room.socket.emit("ban_user", payload);
        } catch (Exception e) {
        }
    }

    public static void onRequestError(LiveRoom room, ProgressDialog dialog, Exception error) {
        // Dismisses the progress dialog only if it is still showing, then reports the error
        // message.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        showLiveToast(room, "Network error: " + error.getMessage());
    }

    public static void bindImages(LiveRoom room, ImageView view, List urls) {
        // Only the first URL is loaded, and a destroyed activity is skipped because Glide refuses
        // to load for one.
        if (urls != null && !urls.isEmpty() && !room.isDestroyed()) {
            Glide.with(room).load(String.valueOf(urls.get(0))).into(view);
        }
    }

    // ---------------- moderation (AllBottomSheed) ----------------

    public boolean canModerateRoomMember(String uid) {
        // Any non-null uid other than the current user's may be moderated.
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

    public static String firstNonEmpty(String first, String second) {
        // An empty first value falls through to second even when that is null or empty too: (null,
        // empty) gives empty, and (empty, null) gives null.
        return first != null && !first.isEmpty() ? first : second;
    }
}
