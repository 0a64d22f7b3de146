/*
 * Runs the viewer side of an audio room. onCreate reads room, host and Agora values from the
 * launch intent and builds the chat list and seat grid. It then registers the session, opens the
 * room socket, starts Agora as audience and requests the host's profile. Socket events move to the
 * main thread before they touch lists or views. Seat lists handled by onCohostListUpdate set
 * onSeat, which switches the Agora role and microphone; leaveSeat also clears it at once.
 * leaveRoom nulls the socket and engine, so a second call from onDestroy after the exit button
 * does nothing.
 */
package com.zalderio.live.liveroom;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.opensource.svgaplayer.SVGAImageView;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.game.GamePickerDialog;
import com.zalderio.live.databinding.ActivityJoinLiveRoomBinding;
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
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Audio room, viewer side: joins the room socket and the Agora channel as a listener, can take a
 * seat (then publishes the microphone), comment and send gifts.
 */
public class JoinLiveRoom extends AppCompatActivity implements ActiveRoomManager.LiveRoomSession {
    private ActivityJoinLiveRoomBinding binding;
    private Socket socketClient;
    private RtcEngine rtcEngine;
    /**
     * 0 when the roomid extra is missing or not a number.
     */
    private int roomId;
    private String hostUid;
    /**
     * The host's uid read as a number for Agora; 0 if the uid is not numeric.
     */
    private int hostAgoraUid;
    private String agoraChannel;
    private String agoraToken;
    public String rawTitle;
    private String themeName;
    /**
     * Seat count, at least 1; replaced when a cohost list brings a different positive cohostsit.
     */
    private int cohostSit;
    /**
     * True while the current user's uid is in the last seat list, or until leaveSeat clears it.
     */
    private boolean onSeat;
    /**
     * Kept across seat changes and applied to the microphone whenever the user is seated.
     */
    private boolean micMuted;
    /**
     * Set by chat_lock events and checked only when the comment popup opens.
     */
    private boolean chatLocked;
    private String userPhoto;
    private String userName;
    private SQLiteHelper mediaCache;
    /**
     * Seat models passed by reference to cohostAdapter and rebuilt in place, so the adapter sees
     * every change after a notify.
     */
    private final List<AudioCohostModel> cohostList = new ArrayList<>();
    private AudioCohostAdapter cohostAdapter;
    private final List<LiveComment> chatMessages = new ArrayList<>();
    private LiveCommentAdapter chatAdapter;
    private final Set<String> adminUids = new HashSet<>();
    private final Set<String> mutedUids = new HashSet<>();
    /**
     * Filled by RoomSocket.pickGiftReceivers from the gift sheet and passed to each send.
     */
    private final List<String> giftReceivers = new ArrayList<>();
    /**
     * The last gift sent, which the sheet's Send button repeats.
     */
    private Gift lastGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJoinLiveRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // parseInt turns a missing or malformed extra into 0 instead of throwing.
        roomId = parseInt(intent.getStringExtra("roomid"));
        hostUid = LiveRoom.firstNonEmpty(intent.getStringExtra("uid"), "");
        hostAgoraUid = parseInt(hostUid);
        // The channel and the token are each looked up under two extra names.
        agoraChannel = LiveRoom.firstNonEmpty(intent.getStringExtra("agora_channel"), intent.getStringExtra("channelName"));
        agoraToken = LiveRoom.firstNonEmpty(intent.getStringExtra("agora_token"), intent.getStringExtra("token"));
        rawTitle = LiveRoom.firstNonEmpty(intent.getStringExtra("title"), "");
        themeName = LiveRoom.firstNonEmpty(intent.getStringExtra("theme"), "");
        // Math.max keeps at least one seat: a missing cohostsit parses to 0 and becomes 1.
        cohostSit = Math.max(1, parseInt(intent.getStringExtra("cohostsit")));
        mediaCache = SQLiteHelper.getInstance(this);

        binding.titile.setText(rawTitle);
        RoomSocket.showTheme(binding.roomTheme, themeName);
        binding.hostid.setText("ID: " + hostUid);

        chatAdapter = new LiveCommentAdapter(this, chatMessages, null);
        binding.comments.setLayoutManager(new LinearLayoutManager(this));
        binding.comments.setAdapter(chatAdapter);

        // Seats start as empty placeholders numbered from "1" until the first cohost list fills
        // them.
        for (int i = 1; i <= cohostSit; i++) {
            cohostList.add(new AudioCohostModel(String.valueOf(i), "empty", "", false, false, null, false, false, "cohost"));
        }
        // The long-press listener does nothing, so a viewer cannot remove anyone from a seat.
        cohostAdapter = new AudioCohostAdapter(this, cohostList, (position, model) -> onSeatClicked(position, model), uid -> {
        });
        // Four seats per grid row.
        binding.recyclerCohost.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerCohost.setAdapter(cohostAdapter);

        binding.showMore.setOnClickListener(new JoinRoomMoreMenu(this));
        binding.audioActionMore.setOnClickListener(new JoinRoomMoreMenu(this));
        // leaveRoom runs before finish so the room and channel are left at once; onDestroy's
        // second call then finds both fields null.
        binding.wantToExit.setOnClickListener(v -> {
            leaveRoom();
            finish();
        });
        binding.showGift.setOnClickListener(v -> showGiftSheet());
        binding.showEmoji.setOnClickListener(v -> RoomSocket.showReactionSheet(this, socketClient, roomId));
        binding.audioActionEmoji.setOnClickListener(v -> RoomSocket.showReactionSheet(this, socketClient, roomId));
        binding.goChat.setOnClickListener(v -> showCommentPopup());
        binding.shareRoom.setOnClickListener(v -> RoomShareSheet.show(this, MainActivity.currentUid, MainActivity.currentToken,
                hostUid, String.valueOf(roomId), rawTitle, agoraChannel, agoraToken, cohostSit));
        binding.microphoneImage.setOnClickListener(v -> toggleMicrophone());
        binding.leaveCohost.setOnClickListener(v -> leaveSeat());
        binding.leaveCohost.setVisibility(View.GONE);
        binding.audincList.setOnClickListener(v -> openAudienceList(this, 1));
        binding.audioActionGame.setOnClickListener(v -> GamePickerDialog.show(this, UserDataSaver.getintgFromPrefs(this, "user_level", 0), true));
        // Lets the YouTube player view follow this activity's lifecycle.
        getLifecycle().addObserver(binding.youtubePlayerView);

        // Socket handlers post to the main thread, so none of them can run before onCreate
        // returns. By then initAgora has already tried to create rtcEngine.
        ActiveRoomManager.registerSession(this);
        connectRoomSocket();
        initAgora();
        loadHostData();
    }

    @Override
    protected void onDestroy() {
        // Safe to reach after the exit button, since leaveRoom skips whatever is already null.
        leaveRoom();
        ActiveRoomManager.unregisterSession(this);
        super.onDestroy();
    }

    /**
     * Trims before parsing and returns 0 for null, blank or non-numeric text, since any exception
     * is caught: " 12 " gives 12 and "abc" gives 0.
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
        return String.valueOf(roomId);
    }

    @Override
    public boolean isHost() {
        // Always false, because this screen is the viewer side.
        return false;
    }

    @Override
    public void closeRoomSilently() {
        // Finishing leads to onDestroy, which leaves the socket and channel and unregisters the
        // session.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // ---------------- socket ----------------

    private void connectRoomSocket() {
        try {
            socketClient = RoomSocket.open();
            // EVENT_CONNECT fires again after each reconnect, so the room is rejoined every time
            // the socket connects.
            socketClient.on(Socket.EVENT_CONNECT, args -> runOnUiThread(this::joinRoom));
            // A single comment payload feeds the chat list, any gift effect and any seat reaction.
            socketClient.on("receive_comment", args -> runOnUiThread(() -> {
                if (args.length > 0 && args[0] instanceof JSONObject) {
                    addComment((JSONObject) args[0]);
                    RoomSocket.showGiftEffect(findViewById(R.id.ivEffect), (JSONObject) args[0]);
                    RoomSocket.showSeatReaction(cohostAdapter, (JSONObject) args[0]);
                }
            }));
            socketClient.on("gift_failed", args -> runOnUiThread(() ->
                    handleMessage(this, "gift_failed", RoomSocket.firstObject(args) == null ? "" : RoomSocket.firstObject(args).optString("message"))));
            socketClient.on("cohost_list_update", args -> runOnUiThread(() -> onCohostListUpdate(args)));
            // The audience count shown is the length of the participant array.
            socketClient.on("participants_update", args -> runOnUiThread(() -> {
                if (args.length > 0 && args[0] instanceof JSONArray) {
                    binding.totalAudince.setText(String.valueOf(((JSONArray) args[0]).length()));
                }
            }));
            socketClient.on("chat_lock", args -> runOnUiThread(() -> {
                if (args.length > 0 && args[0] instanceof JSONObject) {
                    // A missing is_locked flag reads as unlocked.
                    chatLocked = ((JSONObject) args[0]).optBoolean("is_locked", false);
                }
            }));
            socketClient.on("room_theme", args -> runOnUiThread(() -> {
                JSONObject theme = RoomSocket.firstObject(args);
                if (theme != null) {
                    // A missing theme key keeps the current theme.
                    themeName = theme.optString("theme", themeName);
                    RoomSocket.showTheme(binding.roomTheme, themeName);
                }
            }));
            socketClient.on("clear_chat", args -> runOnUiThread(() -> {
                chatMessages.clear();
                chatAdapter.notifyDataSetChanged();
            }));
            socketClient.on("user_banned", args -> runOnUiThread(() -> {
                JSONObject data = args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject();
                // Only a ban naming the current user closes the screen; bans of other users are
                // ignored.
                if (MainActivity.currentUid.equals(data.optString("uid"))) {
                    handleMessage(this, "user_banned", "You were removed from this room");
                    finish();
                }
            }));
            // live_ended goes to every socket; only this room's end closes it.
            socketClient.on("live_ended", args -> runOnUiThread(() -> {
                JSONObject ended = RoomSocket.firstObject(args);
                if (ended != null && ended.optInt("room_id", -1) == roomId) {
                    onHostEnded(this);
                }
            }));
            // All handlers are attached before connect, so no early event goes unhandled.
            socketClient.connect();
        } catch (URISyntaxException e) {
            // Only a malformed server URI from RoomSocket.open lands here.
            handleMessage(this, "connect_error", "Could not connect to the room server");
        }
    }

    private void joinRoom() {
        try {
            // RoomSocket.readJoinReply reads the join acknowledgement and is given addComment and
            // onCohostListUpdate to apply its contents.
            socketClient.emit("join_room", RoomSocket.roomPayload(roomId), (Ack) args -> runOnUiThread(() -> {
                RoomSocket.readJoinReply(RoomSocket.firstObject(args), this::addComment, this::onCohostListUpdate);
            }));
        } catch (Exception e) {
        }
    }

    private void leaveRoom() {
        if (socketClient != null) {
            // Nulling the socket makes later comment sends return early, and a second leaveRoom
            // skips this block.
            RoomSocket.leave(socketClient, roomId);
            socketClient = null;
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // RtcEngine.destroy is static and releases the engine created in initAgora.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    private void addComment(JSONObject json) {
        // A reply or event without an object is ignored.
        if (json == null) {
            return;
        }
        // Gson maps the JSON text onto LiveComment by field name.
        chatAdapter.addComment(new Gson().fromJson(json.toString(), LiveComment.class));
        // Scrolls to the newest row after each added comment.
        binding.comments.scrollToPosition(chatMessages.size() - 1);
    }

    private void sendComment(String text, String giftUrl, int amount, String type) {
        // Without a socket, as after leaving, the comment is dropped silently.
        if (socketClient == null) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            // room_id goes as a string here, while the seat payloads send it as a number.
            payload.put("room_id", String.valueOf(roomId));
            payload.put("uid", MainActivity.currentUid);
            payload.put("comment", text);
            // JSONObject.NULL keeps the gift_url key present, with a JSON null for plain text.
            payload.put("gift_url", giftUrl == null ? JSONObject.NULL : giftUrl);
            payload.put("amount", amount);
            payload.put("type", type);
            socketClient.emit("live_comment", payload);
        } catch (Exception e) {
        }
    }

    private void showCommentPopup() {
        if (chatLocked) {
            handleMessage(this, "chat_lock", "The host has locked the chat");
            return;
        }
        View popupView = getLayoutInflater().inflate(R.layout.chat_inroom_popup, null);
        // Focusable, so the EditText can take the keyboard; outside touches close the popup.
        PopupWindow popupWindow = new PopupWindow(popupView, -1, -2, true);
        EditText edComment = popupView.findViewById(R.id.edComment);
        popupView.findViewById(R.id.sendMassges).setOnClickListener(v -> {
            String text = edComment.getText().toString().trim();
            // Whitespace-only input counts as empty after trim.
            if (text.isEmpty()) {
                Toast.makeText(this, "Please write something...", Toast.LENGTH_SHORT).show();
                return;
            }
            sendComment(text, null, 0, "text");
            // The popup stays open after sending so the next message can be typed; only the text
            // is cleared.
            edComment.setText("");
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(16);
        popupWindow.showAtLocation(binding.getRoot(), 80, 0, 0);
    }

    // ---------------- seats ----------------

    private void onCohostListUpdate(Object[] args) {
        // Accepts either a bare array of seats or an object holding it under cohosts; anything
        // else is ignored.
        JSONArray cohosts = args.length > 0 && args[0] instanceof JSONArray ? (JSONArray) args[0]
                : args.length > 0 && args[0] instanceof JSONObject ? ((JSONObject) args[0]).optJSONArray("cohosts") : null;
        if (cohosts == null) {
            return;
        }
        // Only the object form can carry a new seat count; the array form keeps cohostSit.
        int seats = args[0] instanceof JSONObject ? ((JSONObject) args[0]).optInt("cohostsit", cohostSit) : cohostSit;
        // A zero or negative count is ignored. A rebuild replaces every model, dropping lock, mute
        // and reaction state along with the occupants.
        if (seats > 0 && seats != cohostSit) {
            // The owner changed the seat count.
            cohostSit = seats;
            cohostList.clear();
            for (int i = 1; i <= cohostSit; i++) {
                cohostList.add(new AudioCohostModel(String.valueOf(i), "empty", "", false, false, null, false, false, "cohost"));
            }
        }
        // Every seat is reset to empty first, so a seat left out of the list becomes free; lock,
        // mute and coin values are not reset here.
        for (AudioCohostModel model : cohostList) {
            model.setUid("");
            model.setStatus("empty");
            model.setUserMetaData(null);
        }
        boolean mine = false;
        for (int i = 0; i < cohosts.length(); i++) {
            JSONObject cohost = cohosts.optJSONObject(i);
            if (cohost == null) {
                continue;
            }
            // Uses siteNumber, else seat_number, else list order, all 1-based: siteNumber 3 fills
            // index 2, and numbers outside 1..cohostSit are skipped.
            int seat = cohost.optInt("siteNumber", cohost.optInt("seat_number", i + 1)) - 1;
            if (seat >= 0 && seat < cohostList.size()) {
                AudioCohostModel model = cohostList.get(seat);
                model.setUid(cohost.optString("uid", ""));
                model.setStatus("occupied");
                model.setUserMetaData(cohost);
                // mine ends true if the current user holds any seat.
                mine |= MainActivity.currentUid.equals(model.getUid());
            }
        }
        // Full rebind, since any seat may have changed.
        cohostAdapter.notifyDataSetChanged();
        // The seat list decides onSeat, so an accepted request takes effect here, not when it was
        // sent.
        setOnSeat(mine);
    }

    private void setOnSeat(boolean seated) {
        onSeat = seated;
        binding.leaveCohost.setVisibility(seated ? View.VISIBLE : View.GONE);
        if (rtcEngine != null) {
            // A seated user becomes a broadcaster so their audio is sent; anyone else goes back to
            // audience.
            rtcEngine.setClientRole(seated ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
            // Muted when not seated or when micMuted is set; seated and unmuted gives false, which
            // opens the mic.
            rtcEngine.muteLocalAudioStream(!seated || micMuted);
        }
    }

    private void onSeatClicked(int position, AudioCohostModel model) {
        // Tapping an occupied seat opens that user's profile sheet instead of requesting the seat.
        if (model != null && model.isOccupied()) {
            new com.zalderio.live.Utils.AllBottomSheed(this).showBottomSheet1(model.getUid(), rawTitle);
            return;
        }
        // A seated user cannot request a second seat, so taps on empty seats are ignored.
        if (onSeat) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            payload.put("uid", MainActivity.currentUid);
            payload.put("username", UserDataSaver.getStringFromPrefs(this, "username", ""));
            payload.put("profile_photo", UserDataSaver.getStringFromPrefs(this, "profile_photo", ""));
            // The server gets the 1-based seat number: position 0 is seat 1.
            payload.put("siteNumber", position + 1);
            // onSeat stays false here; only a later seat list that contains this user seats them.
            // With no socket the emit throws, the catch swallows it, and no toast shows.
            socketClient.emit("request_cohost", payload);
            handleMessage(this, "request_cohost", "Seat request sent");
        } catch (Exception e) {
        }
    }

    private void leaveSeat() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            payload.put("uid", MainActivity.currentUid);
            socketClient.emit("remove_cohost", payload);
        } catch (Exception e) {
        }
        // Stands down locally at once instead of waiting for the next seat list, even if the emit
        // failed.
        setOnSeat(false);
    }

    private void toggleMicrophone() {
        // The flag flips even when not seated, and setOnSeat applies it once the user is seated.
        micMuted = !micMuted;
        if (rtcEngine != null && onSeat) {
            rtcEngine.muteLocalAudioStream(micMuted);
        }
        // Half opacity marks the muted state; the speaking callbacks below also set this alpha.
        binding.microphoneImage.setAlpha(micMuted ? 0.5F : 1.0F);
    }

    // ---------------- Agora ----------------

    private void initAgora() {
        try {
            rtcEngine = RoomSocket.createEngine(this, LiveRoom.savedAgoraAppId(this), new JoinRoomAgoraHandler(this));
            rtcEngine.enableAudio();
            // Volume reports every 300 ms with smoothing factor 3 go to JoinRoomAgoraHandler.
            rtcEngine.enableAudioVolumeIndication(300, 3, true);
            ChannelMediaOptions options = new ChannelMediaOptions();
            options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            // Joins as audience; setOnSeat switches to broadcaster once the user is seated.
            options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE;
            options.autoSubscribeAudio = true;
            joinChannel(this, agoraToken, options);
        } catch (Exception e) {
            // Any failure during startup shows this toast; later uses check rtcEngine for null.
            handleMessage(this, "agora", "Audio engine could not start");
        }
    }

    public static void joinChannel(JoinLiveRoom room, String token, ChannelMediaOptions options) {
        if (room.rtcEngine != null) {
            // Joins with this device's own uid from LiveRoom.agoraUid, not the host's.
            room.rtcEngine.joinChannel(token, room.agoraChannel, LiveRoom.agoraUid(), options);
        }
    }

    private void loadHostData() {
        // Fetches the host's profile with the current user's uid and token as headers; the reply
        // goes to JoinRoomUserDataCallback on OkHttp's thread.
        Request request = new Request.Builder()
                .url(Servers.Get_user + hostUid)
                .header("uid", String.valueOf(MainActivity.currentUid))
                .header("token", String.valueOf(MainActivity.currentToken))
                .build();
        new OkHttpClient().newCall(request).enqueue(new JoinRoomUserDataCallback(this));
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
        // Tab titles follow the key order of the same grouped map that the pager adapter gets.
        List<String> categories = new ArrayList<>(grouped.keySet());
        pager.setAdapter(new JoinRoomGiftPagerAdapter(this, this, grouped, new HashMap()));
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(categories.get(position))).attach();
        RoomSocket.pickGiftReceivers(this, sheet, cohostList, giftReceivers);
        // Send repeats lastGift, the gift most recently sent from the pager or from this button.
        sheet.findViewById(R.id.sendBtn).setOnClickListener(v -> onGiftSent(this, lastGift));
        dialog.show();
    }

    /** A gift tapped in the pager (or sent again with Send) goes to the chosen co-hosts, else to the owner. */
    public static void onGiftSent(JoinLiveRoom room, Gift gift) {
        // Stored before sending so Send can repeat it; the receivers picked at that moment get it.
        room.lastGift = gift;
        RoomSocket.sendGift(room.socketClient, room.roomId, gift, room.giftReceivers);
    }

    // ---------------- accessors used by the room's helpers ----------------

    public static String getHostUid(JoinLiveRoom room) {
        return room.hostUid;
    }

    /**
     * Same value as getHostUid, as an instance method.
     */
    public String getHosterUid() {
        return hostUid;
    }

    public static int getRoomId(JoinLiveRoom room) {
        return room.roomId;
    }

    public static TextView getTitleField(JoinLiveRoom room) {
        return room.binding.titile;
    }

    public static String getAgoraChannel(JoinLiveRoom room) {
        return room.agoraChannel;
    }

    public static String getAgoraToken(JoinLiveRoom room) {
        return room.agoraToken;
    }

    public static int getCohostSit(JoinLiveRoom room) {
        return room.cohostSit;
    }

    public static String getTheme(JoinLiveRoom room) {
        return room.themeName;
    }

    public static Socket getSocketClient(JoinLiveRoom room) {
        return room.socketClient;
    }

    public static RtcEngine getRtcEngine(JoinLiveRoom room) {
        return room.rtcEngine;
    }

    /**
     * 0 when the host uid is not numeric.
     */
    public static int getHostAgoraUid(JoinLiveRoom room) {
        return room.hostAgoraUid;
    }

    /**
     * Returns the seat list itself, so helpers that change it must notify cohostAdapter.
     */
    public static List getCohostList(JoinLiveRoom room) {
        return room.cohostList;
    }

    public static AudioCohostAdapter getCohostAdapter(JoinLiveRoom room) {
        return room.cohostAdapter;
    }

    public static SQLiteHelper getMediaCache(JoinLiveRoom room) {
        return room.mediaCache;
    }

    public static SVGAImageView getSvgaView(JoinLiveRoom room) {
        return room.binding.hosterVipSVGA;
    }

    public static void setUserPhoto(JoinLiveRoom room, String photo) {
        room.userPhoto = photo;
    }

    public static void setUserName(JoinLiveRoom room, String name) {
        // Stores the name as applyUserJson's fallback and posts the label change, so this can be
        // called from a background thread.
        room.userName = name;
        room.runOnUiThread(() -> room.binding.hostprofileName.setText(name));
    }

    public static void applyRawResponse(JoinLiveRoom room, String photoUrl) {
        // Skips empty URLs and a destroyed activity, for which Glide refuses to start a load.
        if (!room.isDestroyed() && photoUrl != null && !photoUrl.isEmpty()) {
            Glide.with(room).load(photoUrl).into(room.binding.hostImage);
        }
    }

    public static void applyUserJson(JoinLiveRoom room, JSONObject user) {
        // Touches views directly, so callers must be on the main thread; a missing username falls
        // back to the name stored by setUserName.
        room.binding.hostprofileName.setText(user.optString("username", room.userName));
        // Level reads level, else user_level, else 0, shown as "Lv.0".
        room.binding.hostLevelText.setText("Lv." + user.optInt("level", user.optInt("user_level", 0)));
        // diamonds is shown as text, "0" when absent.
        room.binding.hostDiamondText.setText(user.optString("diamonds", "0"));
    }

    public static void openAudienceList(JoinLiveRoom room, int mode) {
        BottomSheetDialog dialog = new BottomSheetDialog(room);
        View sheet = room.getLayoutInflater().inflate(R.layout.bottomsheet_participants, null);
        dialog.setContentView(sheet);
        RecyclerView list = sheet.findViewById(R.id.participantsRecyclerView);
        List<ParticipantModel> participants = new ArrayList<>();
        ParticipantAdapter adapter = new ParticipantAdapter(room, participants, false, null);
        adapter.setHostUid(room.hostUid);
        list.setLayoutManager(new LinearLayoutManager(room));
        list.setAdapter(adapter);
        // Fills participants and the adapter through the room socket, with the empty-state view
        // passed in as well.
        LiveRoom.loadParticipants(room.socketClient, room.roomId, participants, adapter,
                sheet.findViewById(R.id.participantsEmptyState), room);
        dialog.show();
    }

    public static void onHostEnded(JoinLiveRoom room) {
        // The isFinishing check keeps a second end signal from showing the toast again.
        if (!room.isFinishing()) {
            Toast.makeText(room, "Host ended the live", Toast.LENGTH_SHORT).show();
            room.finish();
        }
    }

    public static void clearSpeakingState(JoinLiveRoom room) {
        room.binding.hostPulse.setVisibility(View.INVISIBLE);
    }

    public static void onLocalSpeaking(JoinLiveRoom room) {
        // Full opacity while the local user speaks.
        room.binding.microphoneImage.setAlpha(1.0F);
    }

    public static void onLocalNotSpeaking(JoinLiveRoom room) {
        // When quiet the icon shows 0.5 if muted, else 0.8, so an open but silent mic looks
        // slightly dimmed.
        room.binding.microphoneImage.setAlpha(room.micMuted ? 0.5F : 0.8F);
    }

    public static void handleMessage(JoinLiveRoom room, String event, String message) {
        Toast.makeText(room, message, Toast.LENGTH_SHORT).show();
    }

    public static void onRequestError(JoinLiveRoom room, ProgressDialog dialog, Exception error) {
        // The dialog may be null or already closed; both cases skip the dismiss.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(room, "Network error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public static void bindImages(JoinLiveRoom room, ImageView view, List urls) {
        // Only the first URL is loaded, and nothing at all for an empty list or a destroyed
        // screen.
        if (urls != null && !urls.isEmpty() && !room.isDestroyed()) {
            Glide.with(room).load(String.valueOf(urls.get(0))).into(view);
        }
    }

    /** Moves a flying gift (or reaction) view from its start to its end point. */
    public static void onMoveAnimationUpdate(View view, float fromX, float fromY, float toX, float toY,
                                             ImageView imageView, ValueAnimator animator) {
        // Linear position by the animator's fraction: moving x from 100 to 300 at fraction 0.25
        // gives 150.
        float fraction = animator.getAnimatedFraction();
        view.setX(fromX + (toX - fromX) * fraction);
        view.setY(fromY + (toY - fromY) * fraction);
        // The image view is hidden once the move reaches its end.
        if (fraction >= 1.0F && imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    // ---------------- moderation (AllBottomSheed) ----------------

    public boolean canModerateRoomMember(String uid) {
        // Requires the current user to be a room admin and refuses a null target or the host.
        return isUserAdmin(MainActivity.currentUid) && uid != null && !uid.equals(hostUid);
    }

    public boolean canReportRoomMember(String uid) {
        // Anyone but the current user can be reported; a null uid cannot.
        return uid != null && !uid.equals(MainActivity.currentUid);
    }

    public boolean isUserAdmin(String uid) {
        return uid != null && adminUids.contains(uid);
    }

    public boolean isCommentMuted(String uid) {
        return uid != null && mutedUids.contains(uid);
    }
}
