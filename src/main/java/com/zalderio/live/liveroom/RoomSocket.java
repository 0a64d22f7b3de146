package com.zalderio.live.liveroom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalderio.live.Emjis.ReactionManager;
import com.zalderio.live.R;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostAdapter;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.gift.Gift;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * What the four room screens (LiveRoom, JoinLiveRoom, Host, VideoAudince) do alike: open the room socket
 * with the session's uid and token, read the create_room and join_room replies, send comments and gifts,
 * play gift animations, leave, and create the Agora engine.
 */
public final class RoomSocket {

    private RoomSocket() {
    }

    public static Socket open() throws URISyntaxException {
        IO.Options options = new IO.Options();
        Map<String, String> auth = new HashMap<>();
        auth.put("uid", MainActivity.currentUid);
        auth.put("token", MainActivity.currentToken);
        options.auth = auth;
        return IO.socket(Servers.SoketBaseUrl, options);
    }

    /** The first event argument when it is a JSON object, else null. */
    public static JSONObject firstObject(Object[] args) {
        return args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : null;
    }

    /** The room and this user, as join_room and leave_room take them. */
    public static JSONObject roomPayload(Object roomId) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("room_id", roomId);
        payload.put("uid", MainActivity.currentUid);
        return payload;
    }

    /** The id in a create_room reply ({room_id} or {room:{id}}), 0 when there is none. */
    public static int createdRoomId(Object[] args) {
        JSONObject response = firstObject(args);
        if (response == null) {
            response = new JSONObject();
        }
        JSONObject room = response.optJSONObject("room");
        return response.optInt("room_id", room != null ? room.optInt("id", 0) : 0);
    }

    /** Hands the comments and co-hosts of a join_room reply to the room; a missing reply is ignored. */
    public static void readJoinReply(JSONObject response, Consumer<JSONObject> addComment, Consumer<Object[]> onCohosts) {
        if (response == null) {
            return;
        }
        JSONArray comments = response.optJSONArray("comments");
        for (int i = 0; comments != null && i < comments.length(); i++) {
            addComment.accept(comments.optJSONObject(i));
        }
        JSONArray cohosts = response.optJSONArray("cohosts");
        if (cohosts != null) {
            onCohosts.accept(new Object[]{cohosts});
        }
    }

    public static void sendLiveComment(Socket socket, String roomId, String uid, String comment, String giftUrl,
                                       double amount, String type, JSONObject extra) {
        if (socket == null) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            payload.put("uid", uid);
            payload.put("comment", comment);
            payload.put("gift_url", giftUrl == null ? JSONObject.NULL : giftUrl);
            payload.put("amount", amount);
            payload.put("type", type);
            payload.put("vip", extra == null ? new JSONObject() : extra);
            socket.emit("live_comment", payload);
        } catch (Exception e) {
        }
    }

    /** The gift sheet's row of seated users; the ones picked there receive the gift. */
    public static void pickGiftReceivers(Activity activity, View sheet, List<AudioCohostModel> seated, List<String> receivers) {
        RecyclerView cohostUser = sheet.findViewById(R.id.cohostUser);
        receivers.clear();
        cohostUser.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        cohostUser.setAdapter(new CohostListForGift(activity, seated, selected -> {
            receivers.clear();
            receivers.addAll(selected);
        }));
    }

    /**
     * Sends a gift as the room's gift comment: to the chosen seated co-hosts, or to the owner when none is
     * chosen; the server takes its price from the sender's diamonds.
     */
    public static void sendGift(Socket socket, Object roomId, Gift gift, List<String> receivers) {
        if (socket == null || gift == null) {
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", String.valueOf(roomId));
            payload.put("uid", MainActivity.currentUid);
            payload.put("comment", gift.getName());
            payload.put("gift_id", gift.getId());
            payload.put("gift_url", gift.getImage_url());
            payload.put("amount", gift.getCoin());
            payload.put("type", "gift");
            payload.put("receivers", new JSONArray(receivers));
            socket.emit("live_comment", payload);
        } catch (Exception e) {
        }
    }

    /** Plays a gift comment's animation (an SVGA gift) over the room once. */
    public static void showGiftEffect(SVGAImageView effect, JSONObject comment) {
        String url = comment == null ? "" : comment.optString("gift_url", "");
        if (effect == null || comment == null || !"gift".equals(comment.optString("type")) || !url.toLowerCase(Locale.US).contains(".svga")) {
            return;
        }
        effect.setVisibility(View.VISIBLE);
        MediaImage.playSvgaReusableNoParent(effect.getContext(), url, effect);
    }

    /** Shows a room theme (an image URL) as the room's background; none leaves the plain background. */
    public static void showTheme(ImageView background, String theme) {
        if (theme != null && !theme.isEmpty()) {
            Glide.with(background).load(MediaImage.getFormattedImageUrl(theme)).into(background);
        }
    }

    /**
     * Back from the store: a theme the owner put on there (other than shown) becomes the room's background for
     * everyone; returns the theme the room now shows.
     */
    public static String takeStoreTheme(Activity activity, ImageView background, Socket socket, int roomId, String shown) {
        String active = UserDataSaver.getActiveThemeUrl(activity);
        if (active.isEmpty() || active.equals(shown) || socket == null) return shown;
        showTheme(background, active);
        try {
            JSONObject payload = new JSONObject();
            payload.put("room_id", roomId);
            payload.put("theme", active);
            socket.emit("update_room_theme", payload);
        } catch (Exception e) {
        }
        return active;
    }

    /** The reaction sheet: a reaction picked goes to the room as an emoji comment. */
    public static void showReactionSheet(Activity activity, Socket socket, Object roomId) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheet = activity.getLayoutInflater().inflate(R.layout.layout_bottom_sheet_emoji, null);
        dialog.setContentView(sheet);
        ReactionManager.setupReactionBottomSheet(activity, sheet, reaction -> {
            sendLiveComment(socket, String.valueOf(roomId), MainActivity.currentUid, "", reaction.getUrl(), 0, "emoji", null);
            dialog.dismiss();
        });
        dialog.show();
    }

    /** An emoji comment from a seated user shows on their seat for a moment. */
    public static void showSeatReaction(AudioCohostAdapter seats, JSONObject comment) {
        if (seats != null && comment != null && "emoji".equals(comment.optString("type"))) {
            seats.showReaction(comment.optString("uid"), comment.optString("gift_url"));
        }
    }

    /** Tells the room this user leaves, then closes the socket. */
    public static void leave(Socket socket, Object roomId) {
        try {
            socket.emit("leave_room", roomPayload(roomId));
        } catch (Exception e) {
        }
        socket.off();
        socket.disconnect();
    }

    public static RtcEngine createEngine(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = context.getApplicationContext();
        config.mAppId = appId;
        config.mEventHandler = handler;
        return RtcEngine.create(config);
    }
}
