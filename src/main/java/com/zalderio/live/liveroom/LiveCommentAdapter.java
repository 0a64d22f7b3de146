/*
 * Feeds a RecyclerView of live-room chat rows, each showing the author's name, photo, level, an
 * optional gift or sticker image, role tag and badge, and an optional VIP bubble background and
 * profile frame. addComment appends to the shared list and drops the oldest entry past ten, then
 * onBindViewHolder resets the reused views and rebuilds the row from its LiveComment. Role images
 * come from the comment, its VIP data, a per-adapter map, a static two-minute cache keyed by
 * viewer and author, or a background fetch in loadAuthorRole whose result is applied on the main
 * thread and redraws that author's rows. The svga_tag and cached_frame_request view tags record
 * which animation a view shows or is waiting for, and the attach and recycle callbacks use them to
 * reload or drop frames.
 */
package com.zalderio.live.liveroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.AllBottomSheed;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.CachedFrameLoader;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.UserRoleImages;
import com.zalderio.live.liveroom.views.CommentBubbleLayout;
import com.zalderio.live.userlevel.UserLevel;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.bumptech.glide.RequestBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

public class LiveCommentAdapter extends RecyclerView.Adapter<LiveCommentAdapter.CommentViewHolder> {

    /**
     * Implementations may throw MalformedURLException or NoSuchAlgorithmException, so any caller
     * of onGiftClick must catch or declare both checked exceptions.
     */
    public interface OnGiftClickListener {
        void onGiftClick(String giftId, LiveComment id) throws MalformedURLException, NoSuchAlgorithmException;
    }

    /**
     * Held by reference, not copied: addComment and the role callbacks read and change this same
     * list, and every position used in this class indexes into it.
     */
    private List<LiveComment> commentList;
    private Context context;
    private OnGiftClickListener giftClickListener;
    /**
     * Runs role results and retries on the main thread, where the adapter's maps are read during
     * binding and where notify calls must happen.
     */
    private final Handler roleHandler = new Handler(Looper.getMainLooper());
    /**
     * Author uids with a role request in flight; a uid stays here from the send until the
     * main-thread success handler or the delayed retry removes it, so binds in between start no
     * second request.
     */
    private final Set<Integer> roleRequests = new HashSet<>();
    /**
     * Role fields per author uid, fetched or taken from the cache by this adapter; entries are
     * never removed here, so once present they are used with no age check.
     */
    private final Map<Integer, JSONObject> authorRoles = new HashMap<>();
    /**
     * Static, so it outlives each adapter and is shared by all of them; keys are viewer uid, a
     * colon, then author uid, and at most 128 entries are kept, the least recently used dropped
     * first.
     */
    private static final LruCache<String, CachedRole> recentRoles = new LruCache<>(128);
    /**
     * Role requests started per author uid; loadAuthorRole counts each send and stops at three,
     * and the count is never reset in this class.
     */
    private final Map<Integer, Integer> roleAttempts = new HashMap<>();
    private final OkHttpClient roleClient = new OkHttpClient();

    /**
     * Role fields paired with the moment they were stored, so a reader can judge their age.
     */
    public static final class CachedRole {
        final JSONObject data;
        /**
         * elapsedRealtime counts from boot and ignores wall-clock changes, so the age computed
         * from it in onBindViewHolder is not thrown off by a clock adjustment.
         */
        final long savedAt = SystemClock.elapsedRealtime();

        public CachedRole(JSONObject data) {
            this.data = data;
        }
    }

    /**
     * Looks up each child view once per inflated row; onBindViewHolder null-checks only the three
     * emoji views, so every other id must exist in the row layout.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView txtUsername, txtComment;
        CircleImageView imgProfile;
        ImageView imgGift;
        SVGAImageView commentBubbleBg;
        SVGAImageView profileFrame;

        ImageView levelicon;
        TextView levels;
        LinearLayout usernameRow;
        View commentContent, commentEmojiContainer;
        ImageView imgCommentEmoji;
        SVGAImageView svgaCommentEmoji, svgaImageView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            txtUsername = itemView.findViewById(R.id.username_text);
            txtComment  = itemView.findViewById(R.id.txtComment);
            imgProfile  = itemView.findViewById(R.id.profile_image);
            imgGift     = itemView.findViewById(R.id.imgGift);
            levels      = itemView.findViewById(R.id.levels);
            svgaImageView=itemView.findViewById(R.id.svgaImageView);
            profileFrame = itemView.findViewById(R.id.profileFrame);
            levelicon   = itemView.findViewById(R.id.levelicon);
            commentBubbleBg = itemView.findViewById(R.id.commentBubbleBg);
            commentContent = itemView.findViewById(R.id.commentContent);
            usernameRow = itemView.findViewById(R.id.usernameRow);

            commentEmojiContainer = itemView.findViewById(R.id.commentEmojiContainer);
            imgCommentEmoji = itemView.findViewById(R.id.imgCommentEmoji);
            svgaCommentEmoji = itemView.findViewById(R.id.svgaCommentEmoji);
        }

    }
    private SQLiteHelper db;

    /**
     * Enables stable ids so RecyclerView matches rows through getItemId. If no role badge list is
     * saved yet and a session exists, it starts a user data fetch whose callback redraws every
     * row, because role images resolve against that saved list.
     */
    public LiveCommentAdapter(
            Context context,
            List<LiveComment> commentList,
            OnGiftClickListener giftClickListener
    ) {
        this.context = context;
        this.commentList = commentList;
        this.giftClickListener = giftClickListener;
        db = new SQLiteHelper(context);
        setHasStableIds(true);
        JSONArray saved = UserDataSaver.getJSONArrayFromPrefs(context, "all_role_badges");
        if (saved.length() == 0
                && MainActivity.currentUid != null
                && MainActivity.currentToken != null) {
            ApiManager.fetchAndSaveUserData(
                    context,
                    MainActivity.currentUid,
                    MainActivity.currentToken,
                    this::notifyDataSetChanged);
        }
    }

    /**
     * Keeps at most ten comments: the eleventh add removes index 0, the oldest. A full redraw
     * follows because an add plus a removal shifts every position; synchronized so two concurrent
     * adds cannot interleave the add and the trim.
     */
    @SuppressLint("NotifyDataSetChanged")
    public synchronized void addComment(LiveComment comment) {
        commentList.add(comment);
        if (commentList.size() > 10) commentList.remove(0);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

        // Binding stops for a finishing or destroyed activity before any Glide call, since Glide
        // rejects loads started for a destroyed activity; the row then keeps whatever it showed
        // before.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }

        // Holders are reused, so gift and emoji views are hidden and their pending Glide loads
        // cleared first; otherwise an image from an earlier comment could stay visible or arrive
        // late in this row.
        holder.imgGift.setVisibility(View.GONE);
        holder.imgGift.setImageDrawable(null);
        try {
            if (context != null) {
                Glide.with(context.getApplicationContext()).clear(holder.imgGift);
            }
        } catch (Exception ignored) {}

        holder.svgaImageView.setVisibility(View.GONE);

        // Reset comment emoji views
        if (holder.svgaCommentEmoji != null) {
            MediaImage.clearSVGA(holder.svgaCommentEmoji);
            holder.svgaCommentEmoji.setVisibility(View.GONE);
        }

        if (holder.imgCommentEmoji != null) {
            holder.imgCommentEmoji.setVisibility(View.GONE);
            try {
                if (context != null) {
                    Glide.with(context.getApplicationContext()).clear(holder.imgCommentEmoji);
                }
            } catch (Exception ignored) {}
        }

        if (holder.commentEmojiContainer != null) {
            holder.commentEmojiContainer.setVisibility(View.GONE);
        }

        LiveComment comment = commentList.get(position);

        holder.txtUsername.setText(comment.getUsername());

        String giftUrl = comment.getGift_url();
        String type = comment.getType();

        // Entry, join, welcome and svip rows, matched without regard to case, never show a gift
        // image even when they carry a gift URL.
        boolean isSystemMessage = type != null &&
                (type.equalsIgnoreCase("entry")
                        || type.equalsIgnoreCase("join")
                        || type.equalsIgnoreCase("welcome")
                        || type.equalsIgnoreCase("svip"));

        // A blank URL or the literal text null, in any case, counts as no gift.
        boolean hasGift = giftUrl != null
                && !giftUrl.trim().isEmpty()
                && !giftUrl.equalsIgnoreCase("null");

        // ───────────────────────────────────────────────────────────────────────
        // TYPE, GIFT & COMMENT LAYOUT HANDLING
        // ───────────────────────────────────────────────────────────────────────

        // Show the comment text when it exists.
        if (comment.getComment() != null && !comment.getComment().trim().isEmpty()) {
            holder.txtComment.setVisibility(View.VISIBLE);
            holder.txtComment.setText(comment.getComment());
        } else {
            holder.txtComment.setVisibility(View.GONE);
        }

        if (hasGift && !isSystemMessage) {
            if (holder.commentEmojiContainer != null) {
                holder.commentEmojiContainer.setVisibility(View.VISIBLE);
            }

            // The gift is shown in the emoji container; the gift row stays hidden.
            holder.imgGift.setVisibility(View.GONE);
            holder.svgaImageView.setVisibility(View.GONE);

            // The type test runs on a lowercased copy with any query cut off, so for rose.SVGA?v=2
            // the path ends in .svga; the contains test also catches the extension elsewhere in
            // the URL. fullUrl keeps its case for the load itself.
            String fullUrl = MediaImage.getFormattedImageUrl(giftUrl);
            String baseUrl = fullUrl.toLowerCase();
            int queryIndex = baseUrl.indexOf("?");
            String pathOnly = queryIndex != -1 ? baseUrl.substring(0, queryIndex) : baseUrl;

            boolean isSvga = pathOnly.endsWith(".svga") || baseUrl.contains(".svga");
            boolean isGif = pathOnly.endsWith(".gif") || baseUrl.contains(".gif");


            // SVGA stickers are drawn as a static frame, GIFs animate through Glide, and anything
            // else loads as a still image with the logo placeholder.
            if (isSvga) {
                if (holder.imgCommentEmoji != null) holder.imgCommentEmoji.setVisibility(View.GONE);

                if (holder.svgaCommentEmoji != null) {
                    holder.svgaCommentEmoji.setVisibility(View.VISIBLE);
                    MediaImage.loadSVGAStaticFromNetwork(context, holder.svgaCommentEmoji, fullUrl);
                }
            }
            else if (isGif) {
                if (holder.svgaCommentEmoji != null) holder.svgaCommentEmoji.setVisibility(View.GONE);

                if (holder.imgCommentEmoji != null) {
                    holder.imgCommentEmoji.setVisibility(View.VISIBLE);

                    // Animated GIF request, falling back to a plain load of the same URL on error.
                    RequestBuilder gifRequest =
                            Glide.with(context)
                                    .asGif()
                                    .load(fullUrl)
                                    .placeholder(R.drawable.genz_logo);

                    RequestBuilder storedFrame =
                            Glide.with(context)
                                    .load(fullUrl);

                    RequestBuilder finalRequest;
                    if (storedFrame == null) {
                        finalRequest = gifRequest.error((RequestBuilder) null);
                    } else {
                        finalRequest = gifRequest.error(storedFrame);
                    }

                    finalRequest.into(holder.imgCommentEmoji);
                }
            }
            else {
                if (holder.svgaCommentEmoji != null) holder.svgaCommentEmoji.setVisibility(View.GONE);

                if (holder.imgCommentEmoji != null) {
                    holder.imgCommentEmoji.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(fullUrl)
                            .placeholder(R.drawable.genz_logo)
                            .into(holder.imgCommentEmoji);
                }
            }

        } else {
            // No gift to show: the emoji views are cleared again and any click listener on the
            // gift view is removed, so a recycled row cannot fire a handler meant for an earlier
            // comment.
            if (holder.commentEmojiContainer != null) {
                holder.commentEmojiContainer.setVisibility(View.GONE);
            }

            if (holder.svgaCommentEmoji != null) {
                MediaImage.clearSVGA(holder.svgaCommentEmoji);
                holder.svgaCommentEmoji.setVisibility(View.GONE);
            }

            if (holder.imgCommentEmoji != null) {
                holder.imgCommentEmoji.setVisibility(View.GONE);
            }

            holder.imgGift.setVisibility(View.GONE);
            holder.svgaImageView.setVisibility(View.GONE);
            holder.imgGift.setOnClickListener(null);
        }

        // Both start empty, so a failure while reading VIP data leaves no bubble and no frame
        // unless they were already read before the failing step.
        String bubbleSvg = "";
        String frameSvg = "";
        JSONObject vipJson = null;
        try {
            String vipStr = comment.getVipData();
            // VIP data comes from the string field first; when that is null, empty, the literal
            // null or an empty object, the vip object is serialized with Gson instead.
            if ((vipStr == null || vipStr.isEmpty() || vipStr.equals("null") || vipStr.equals("{}")) && comment.getVip() != null) {
                vipStr = new Gson().toJson(comment.getVip());
            }
            if (vipStr != null && !vipStr.isEmpty() && !vipStr.equals("null")) {
                vipJson = new JSONObject(vipStr);
                // If the chosen VIP JSON has no bubble, the vip object is checked as a second
                // source; a String is parsed as given and any other type is serialized first.
                if (vipJson.optString("bubble_svg", "").isEmpty() && comment.getVip() != null) {
                    Object v = comment.getVip();
                    JSONObject vi = new JSONObject(v instanceof String ? (String) v : new Gson().toJson(v));
                    String vBubble = vi.optString("bubble_svg", "");
                    if (!vBubble.isEmpty()) vipJson.put("bubble_svg", vBubble);
                }
                bubbleSvg = vipJson.optString("bubble_svg", "").trim();
                if ("null".equalsIgnoreCase(bubbleSvg)) bubbleSvg = "";
                // Bare names become server paths: gold.svga turns into Servers.BaseUrl plus
                // /api/v1/vip_svgs/gold.svga, while full http or https URLs stay as they are.
                // frameSvg gets no such prefixing or trimming.
                if (!bubbleSvg.isEmpty() && !bubbleSvg.startsWith("http://") && !bubbleSvg.startsWith("https://")) {
                    bubbleSvg = Servers.BaseUrl + "/api/v1/vip_svgs/" + bubbleSvg;
                }
                frameSvg = vipJson.optString("frame_svg", "");
            }
        } catch (Exception e) { e.printStackTrace(); }

        try {
            // The comment is serialized to JSON so UserRoleImages can read its fields and receive
            // the resolved tag_image_url and badge_image_url values.
            JSONObject commentJson = new JSONObject(new Gson().toJson(comment));
            // For the tag and then the badge, sources are tried in order until one yields a
            // non-empty URL: the comment, its VIP JSON, roles known for the author, and last the
            // viewer's saved roles when the author is the viewer. With no author roles known, a
            // background fetch may start and redraw the row when it returns.
            for (String key : new String[]{"tag", "badge"}) {
                JSONArray rolesArr = UserDataSaver.getJSONArrayFromPrefs(context, "all_role_badges");
                String url = UserRoleImages.resolveUrl(commentJson, rolesArr, key);
                if (url.isEmpty()) url = UserRoleImages.resolveUrl(vipJson, rolesArr, key);
                if (url.isEmpty()) {
                    JSONObject roleData = authorRoles.get(comment.getUid());
                    if (roleData == null) {
                        // Roles fetched for an author are reused for two minutes.
                        String roleKey = MainActivity.currentUid + ":" + comment.getUid();
                        CachedRole cached = recentRoles.get(roleKey);
                        // An entry older than 120000 ms, or one stored under another viewer uid,
                        // is not used, which leads to a new fetch below.
                        if (cached != null && SystemClock.elapsedRealtime() - cached.savedAt < 120000L) {
                            roleData = cached.data;
                            // Copying into authorRoles means later binds of this author read the
                            // map and skip the age check entirely.
                            authorRoles.put(comment.getUid(), roleData);
                        }
                    }
                    if (roleData != null) {
                        url = UserRoleImages.resolveUrl(roleData, rolesArr, key);
                    } else {
                        loadAuthorRole(comment.getUid());
                    }
                }
                if (url.isEmpty() && String.valueOf(comment.getUid()).equals(MainActivity.currentUid)) {
                    url = UserRoleImages.url(UserRoleImages.saved(context), key);
                }
                commentJson.put(key + "_image_url", url);
            }
            UserRoleImages.bind(holder.itemView, commentJson);
        } catch (Exception ignored) {
            UserRoleImages.bind(holder.itemView, null);
        }

        boolean isDebug = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebug) { comment.getUid(); }

        // ── PROFILE FRAME (SVGA) ────────────────────────────────────────────────
        // The frame URL is kept in the svga tag; the frame is reloaded only when it changes.
        Object tagF = holder.profileFrame.getTag(R.id.svga_tag);
        // Example: a row showing a.svga rebound for a comment with a.svga starts nothing; with
        // b.svga it stops the old animation, clears the drawable and request marker, stores b.svga
        // in the tag and loads it.
        if (frameSvg.isEmpty()) {
            // No frame needed — clear only if something was previously set
            if (tagF != null) {
                holder.profileFrame.stopAnimation(true); holder.profileFrame.stopAnimation();
                holder.profileFrame.setTag(R.id.cached_frame_request, null);
                holder.profileFrame.setImageDrawable(null); holder.profileFrame.setTag(R.id.svga_tag, null);
            }
        } else if (tagF == null || !tagF.equals(frameSvg)) {
            holder.profileFrame.stopAnimation(true); holder.profileFrame.stopAnimation();
            holder.profileFrame.setTag(R.id.cached_frame_request, null);
            holder.profileFrame.setImageDrawable(null); holder.profileFrame.setTag(R.id.svga_tag, frameSvg);
            MediaImage.loadSVGALoopFromDBOrNetwork(context, holder.profileFrame, frameSvg);
        }
        // ── COMMENT BUBBLE BG (SVGA) ────────────────────────────────────────────
        // If bubble URL is empty → hide bg and restore the default surface
        // If bubble URL present  → show bg
        Object tagB = holder.commentBubbleBg.getTag(R.id.svga_tag);
        View contentView = holder.itemView.findViewById(R.id.commentContent);
        // The custom row layout is told whether a VIP bubble applies from the bubble URL alone,
        // before the bubble has loaded.
        if (holder.itemView instanceof CommentBubbleLayout) ((CommentBubbleLayout) holder.itemView).setFramed(!bubbleSvg.isEmpty());
        if (bubbleSvg.isEmpty()) {
            // ── No frame: clear only if something was previously set ────────────
            if (tagB != null) {
                holder.commentBubbleBg.stopAnimation(false); holder.commentBubbleBg.setImageDrawable(null);
                holder.commentBubbleBg.setTag(R.id.cached_frame_request, null);
                holder.commentBubbleBg.setImageDrawable(null); holder.commentBubbleBg.setTag(R.id.svga_tag, null);
            }
            holder.commentBubbleBg.setVisibility(View.GONE);
            if (contentView != null) {
                // Restore the default background and padding.
                contentView.setBackgroundResource(R.drawable.live_comment_surface);
                // 8 dp horizontal and 4 dp vertical padding; at density 2.0 that is 16 and 8
                // pixels, with the int cast dropping any fraction.
                int px8 = (int) (8 * context.getResources().getDisplayMetrics().density);
                int px4 = (int) (4 * context.getResources().getDisplayMetrics().density);
                contentView.setPadding(px8, px4, px8, px4);
            }
        } else {
            // Has frame: drop the background drawable so the bubble shows
            if (contentView != null) contentView.setBackground(null);
            holder.commentBubbleBg.setVisibility(View.VISIBLE);
            // Skip reload if the same URL is already loaded or requested.
            // A set tag with no drawable and no pending request falls through to reload.
            boolean alreadyLoaded = tagB != null
                    && tagB.equals(bubbleSvg)
                    && (holder.commentBubbleBg.getDrawable() != null
                    || holder.commentBubbleBg.getTag(R.id.cached_frame_request) != null);
            // After onViewRecycled the drawable and request marker are both gone while svga_tag
            // remains, so rebinding the same bubble reloads it here.
            if (!alreadyLoaded) {
                holder.commentBubbleBg.stopAnimation(false); holder.commentBubbleBg.setImageDrawable(null);
                holder.commentBubbleBg.setTag(R.id.cached_frame_request, null);
                holder.commentBubbleBg.setImageDrawable(null); holder.commentBubbleBg.setTag(R.id.svga_tag, bubbleSvg);
                CachedFrameLoader.load(holder.commentBubbleBg, bubbleSvg);
            }
        }

        // Level XP comes from VIP userXp when it is above zero, otherwise from the comment's
        // user_level; xp_tag stores whichever value was drawn.
        if (vipJson == null) {
            int fallbackXp = comment.getUser_level();
            UserLevel.updateUserLevelViews(context, fallbackXp, holder.levels, holder.levelicon);
            holder.levels.setTag(R.id.xp_tag, fallbackXp);
        } else {
            int xpVal = vipJson.optInt("userXp", 0);
            if (xpVal > 0) {
                UserLevel.updateUserLevelViews(context, xpVal, holder.levels, holder.levelicon);
                holder.levels.setTag(R.id.xp_tag, xpVal);
            } else {
                int fallbackXp = comment.getUser_level();
                UserLevel.updateUserLevelViews(context, fallbackXp, holder.levels, holder.levelicon);
                holder.levels.setTag(R.id.xp_tag, fallbackXp);
            }
        }

        // The photo URL is rebuilt from the stored server path and carries the viewer uid and
        // token as query parameters.
        String profilePhoto = convertServerPathToApiUrl(comment.getProfile_photo());
        Glide.with(context)
                .load(profilePhoto + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken)
                .placeholder(R.drawable.genz_logo)
                .into(holder.imgProfile);

        // Tapping anywhere on the row opens the author's sheet; the listener captures this
        // comment, so each rebind replaces it.
        holder.itemView.setOnClickListener(v -> showAuthorSheet(comment, v));
    }

    /**
     * Passes the author uid as text, with the label Audince, to the shared bottom sheet helper;
     * the clicked view is not used.
     */
    private void showAuthorSheet(LiveComment comment, View v) {

        AllBottomSheed sheed=new AllBottomSheed(context);
        String uid=String.valueOf(comment.getUid());
        sheed.showBottomSheet1(uid,"Audince");
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_commnet, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    @Override
    public long getItemId(int position) {
        // With stable ids on, getId must be unique within the list; two comments sharing an id
        // would let RecyclerView confuse their rows and animations.
        return commentList.get(position).getId();
    }

    /** Reloads the bubble and profile frames when a ViewHolder is attached. */
    @Override
    public void onViewAttachedToWindow(@NonNull CommentViewHolder holder) {
        // Views whose svga_tag holds no non-empty String are skipped, so rows with no bubble or
        // frame load nothing here; both views go through CachedFrameLoader on attach.
        super.onViewAttachedToWindow(holder);
        for (SVGAImageView v : new SVGAImageView[]{holder.commentBubbleBg, holder.profileFrame}) {
            Object tag = v.getTag(R.id.svga_tag);
            if (tag instanceof String && !((String) tag).isEmpty()) {
                if (v.getDrawable() == null) {
                    // Drop the request marker so CachedFrameLoader loads the frame again
                    v.setTag(R.id.cached_frame_request, null);
                }
                CachedFrameLoader.load(v, (String) tag);
            }
        }
    }

    /** Stops the bubble animation and drops its request when a ViewHolder is recycled. */
    @Override
    public void onViewRecycled(@NonNull CommentViewHolder holder) {
        // The profile frame and both svga_tag values are left in place; the bubble keeps its URL
        // tag, which onBindViewHolder compares to decide whether a rebind must reload.
        super.onViewRecycled(holder);
        holder.commentBubbleBg.stopAnimation(false);
        holder.commentBubbleBg.setImageDrawable(null);
        holder.commentBubbleBg.setTag(R.id.cached_frame_request, null);
    }

    /**
     * Keeps the last two path segments: uploads/user_42/pic.jpg gives Servers.BaseUrl plus
     * /api/v1/profileimage/42/pic.jpg. A null path, or one with fewer than two segments, throws
     * inside the try and returns null.
     */
    public static String convertServerPathToApiUrl(String rawPath) {
        try {
            String[] parts = rawPath.split("/");
            String filename = parts[parts.length - 1];
            String uid = parts[parts.length - 2].replace("user_", "");
            return Servers.BaseUrl + "/api/v1/profileimage/" + uid + "/" + filename;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Skips non-positive uids, a request already in flight, a missing session, or an author
     * already tried three times. The attempt is counted before sending, so three sends in total,
     * retries included, can happen per author.
     */
    private void loadAuthorRole(int uid) {
        if (uid <= 0 || roleRequests.contains(uid) || MainActivity.currentUid == null
                || MainActivity.currentToken == null
                || (roleAttempts.containsKey(uid) ? roleAttempts.get(uid) : 0) >= 3) return;
        roleAttempts.put(uid, (roleAttempts.containsKey(uid) ? roleAttempts.get(uid) : 0) + 1);
        roleRequests.add(uid);
        Request request = new Request.Builder()
                .url(HttpUrl.get(Servers.User_details).newBuilder()
                        .addQueryParameter("user_uid", String.valueOf(uid)).build())
                .header("uid", MainActivity.currentUid)
                .header("token", MainActivity.currentToken)
                .build();
        // OkHttp runs these callbacks on a background thread, so the maps and list are touched
        // only inside runnables posted to the main thread, and failures go through retryRole.
        roleClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                retryRole(uid);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response on every path, including the early
                // returns.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        retryRole(uid);
                        return;
                    }
                    JSONObject root = new JSONObject(r.body().string());
                    JSONObject user = root.optJSONObject("user");
                    // Success is accepted from either a status string of success in any case or a
                    // boolean success flag; a missing user object counts as failure too.
                    boolean success = "success".equalsIgnoreCase(root.optString("status"))
                            || root.optBoolean("success", false);
                    if (user == null || !success) {
                        retryRole(uid);
                        return;
                    }
                    // Only role-related keys are copied, so the cache holds these fields and not
                    // the rest of the user profile.
                    JSONObject selected = new JSONObject();
                    for (String key : new String[]{"accountType", "role", "role_name", "tag", "badge",
                            "role_tag", "role_badge", "tag_image_url", "badge_image_url"}) {
                        if (user.has(key)) selected.put(key, user.opt(key));
                    }
                    // The cache, the author map and the in-flight set change together on the main
                    // thread, then only rows by this author are redrawn.
                    roleHandler.post(() -> {
                        recentRoles.put(MainActivity.currentUid + ":" + uid, new CachedRole(selected));
                        authorRoles.put(uid, selected);
                        roleRequests.remove(uid);
                        for (int i = 0; i < commentList.size(); i++) {
                            if (commentList.get(i).getUid() == uid) notifyItemChanged(i);
                        }
                    });
                } catch (Exception e) {
                    retryRole(uid);
                }
            }
        });
    }

    /**
     * After two seconds the in-flight mark is cleared and a new request is tried only if a comment
     * by this author is still listed; the three-attempt limit in loadAuthorRole ends the chain.
     */
    private void retryRole(int uid) {
        roleHandler.postDelayed(() -> {
            roleRequests.remove(uid);
            for (int i = 0; i < commentList.size(); i++) {
                if (commentList.get(i).getUid() == uid) {
                    loadAuthorRole(uid);
                    break;
                }
            }
        }, 2000);
    }

    private void resetVipViews(CommentViewHolder holder) {
        holder.profileFrame.stopAnimation(true);
        holder.profileFrame.stopAnimation();
        holder.profileFrame.setTag(R.id.cached_frame_request, null);
        holder.profileFrame.setImageDrawable(null);
        holder.profileFrame.setTag(R.id.svga_tag, null);
        holder.levels.setTag(R.id.xp_tag, null);

        holder.commentBubbleBg.stopAnimation(false);
        holder.commentBubbleBg.setImageDrawable(null);
        holder.commentBubbleBg.setTag(R.id.cached_frame_request, null);
        holder.commentBubbleBg.setImageDrawable(null);
        holder.commentBubbleBg.setVisibility(View.GONE);
    }

}
