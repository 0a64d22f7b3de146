/*
 * Shows live rooms in a RecyclerView, with an optional banner slider row first. The adapter keeps
 * the full room list in sourceRooms and a display list, roomList, that drops rooms whose host uid
 * is in the hidden_hosts set of a per-account preferences file. That filter is rebuilt on
 * construction, on attach, on updateList, and whenever hidden_hosts changes while the adapter is
 * attached. The slider row exists only when a stored "more" banner has a non-blank path, and every
 * position shifts by one when it does. Tapping a room reuses or closes the active session, then
 * opens a host or viewer screen.
 */
package com.zalderio.live.hometab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.ActiveRoomManager;
import com.zalderio.live.liveroom.JoinLiveRoom;
import com.zalderio.live.liveroom.LiveRoom;
import com.zalderio.live.liveroom.VideoRoom.Host;
import com.zalderio.live.liveroom.VideoRoom.VideoAudince;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.RequestBuilder;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LiveRoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The filtered list that adapter positions index into, after allowing for the slider offset.
     */
    private List<LiveRoomModel> roomList;
    /**
     * The adapter's own copy of the caller's list, so later changes by the caller reach it only
     * through updateList.
     */
    private List<LiveRoomModel> sourceRooms;
    /**
     * A per-account file, named with the uid current at construction time.
     */
    private SharedPreferences roomPreferences;

    private static final int TYPE_SLIDER = 1;
    private static final int TYPE_ROOM = 0;

    /**
     * Kept in a field so the same instance can be unregistered. SharedPreferences holds listeners
     * weakly, so an inline lambda could be collected and stop firing.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener blockListener =
            (sharedPreferences, key) -> {
                if ("hidden_hosts".equals(key)) {
                    refreshBlockedRooms();
                }
            };

    public LiveRoomsAdapter(Context context, List<LiveRoomModel> roomList) {
        this.context = context;
        this.sourceRooms = new ArrayList<>(roomList);
        this.roomList = new ArrayList<>();
        this.roomPreferences = context.getSharedPreferences(
                "room_preferences_" + MainActivity.currentUid, Context.MODE_PRIVATE);
        refreshBlockedRooms();
    }

    private void refreshBlockedRooms() {
        // The empty default means nothing is hidden when the key is absent. Uids are compared as
        // decimal strings, so host 42 is hidden by "42".
        Set<String> hiddenHosts = roomPreferences.getStringSet("hidden_hosts", new HashSet<>());
        roomList.clear();
        for (LiveRoomModel room : sourceRooms) {
            if (hiddenHosts.contains(String.valueOf(room.getUid()))) {
                continue;
            }
            roomList.add(room);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no visible rooms the slider is dropped too, so an empty list shows nothing at all.
        if (roomList.isEmpty()) {
            return 0;
        }
        // Example: 5 visible rooms plus a "more" banner gives 6 items, with the slider at position
        // 0.
        return hasBanners(context) ? roomList.size() + 1 : roomList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Banners are re-read from preferences on every call, and this must agree with
        // getItemCount and onBindViewHolder for the offset to line up.
        if (position == 0 && hasBanners(context)) {
            return TYPE_SLIDER;
        } else {
            return TYPE_ROOM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is active only while attached. Refreshing here picks up hidden_hosts
        // changes made while the adapter was detached.
        roomPreferences.registerOnSharedPreferenceChangeListener(blockListener);
        refreshBlockedRooms();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        roomPreferences.unregisterOnSharedPreferenceChangeListener(blockListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SliderViewHolder) {
            ((SliderViewHolder) holder).bind(context);
        } else {
            // Example: with a slider, position 3 shows roomList index 2; without one, it shows
            // index 3.
            int adjustedPosition = hasBanners(context) ? position - 1 : position;
            LiveRoomModel room = roomList.get(adjustedPosition);
            RoomViewHolder roomHolder = (RoomViewHolder) holder;

            roomHolder.title.setText(room.getTitle());
            roomHolder.joinUserCount.setText(room.getJoin_userCount() + "");

            roomHolder.roomType.setText("LIVE");

            String cat = room.getCategory();
            if (cat == null || cat.trim().isEmpty()) {
                // When the category is blank, the uppercased type is shown instead; for example,
                // type Video shows VIDEO.
                roomHolder.category.setText(room.getType().toUpperCase());
            } else {
                roomHolder.category.setText(cat.toUpperCase());
            }

            String thumbnailUrl = MediaImage.getFormattedImageUrl(
                    room.getThumbnails(),
                    MainActivity.currentUid,
                    MainActivity.currentToken
            );

            ((RequestBuilder<?>) com.bumptech.glide.Glide.with(context)
                    .load(thumbnailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true))
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.genz_logo)
                    .error(R.drawable.genz_logo)
                    .into(((RoomViewHolder) holder).thumbnail);

            // Only an exact, case-sensitive match on Video swaps in the video animation.
            if (room.getType().equals("Video")){
                ((RoomViewHolder) holder).lotianimition.setAnimation(R.raw.video_live);
            }

            // The lambda captures the room bound here, so a click opens the room this row shows.
            holder.itemView.setOnClickListener(v -> openRoom(room));
        }
    }

    // Opens the room as host when it belongs to the current user, otherwise as a viewer
    private void openRoom(LiveRoomModel room) {
        // Ownership is decided by comparing the host uid, as text, with the signed-in uid.
        boolean isOwner = String.valueOf(room.getUid()).equals(MainActivity.currentUid);
        String roomId = String.valueOf(room.getId());

        if (ActiveRoomManager.hasActiveSession()) {
            ActiveRoomManager.LiveRoomSession activeSession = ActiveRoomManager.getCurrentSession();
            // Tapping the room already in progress brings it forward instead of restarting it. Any
            // other active room is closed before the new one opens.
            if (activeSession != null && roomId.equals(activeSession.getRoomId())) {
                ActiveRoomManager.bringActiveRoomToFront(context);
                return;
            }
            ActiveRoomManager.closeCurrentRoom(context);
        } else {
            // With no active session, leftover floating bubbles are dismissed before launching.
            ActiveRoomManager.dismissFloatingBubbles(context);
        }

        Intent intent;
        // Room type picks video or audio screens, and ownership picks host or viewer within each.
        if (room.getType().equals("Video")) {
            intent = new Intent(context, isOwner ? Host.class : VideoAudince.class);
        } else {
            intent = new Intent(context, isOwner ? LiveRoom.class : JoinLiveRoom.class);
        }

        // Channel and token are each sent under two key names, and the uid is sent as a string.
        intent.putExtra("agora_channel", room.getChannelName());
        intent.putExtra("agora_token", room.getToken());
        intent.putExtra("channelName", room.getChannelName());
        intent.putExtra("token", room.getToken());
        intent.putExtra("uid", String.valueOf(room.getUid()));
        intent.putExtra("roomid", roomId);
        intent.putExtra("title", room.getTitle());
        intent.putExtra("category", room.getCategory());
        intent.putExtra("cohostsit", room.getCohostsit());
        intent.putExtra("theme", room.getRoomthem());

        // Owners also get rejoin flags, the room id as an int and a seat count. A cohostsit that
        // is not a whole number gives sitSize 0.
        if (isOwner) {
            intent.putExtra("rejoin_existing_room", true);
            intent.putExtra("existing_room_id", room.getId());
            try {
                intent.putExtra("sitSize", Integer.parseInt(room.getCohostsit()));
            } catch (Exception e) {
                intent.putExtra("sitSize", 0);
            }
        }

        context.startActivity(intent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Slider rows and room rows use separate layouts, keyed by the view type from
        // getItemViewType.
        if (viewType == TYPE_SLIDER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_slider, parent, false);
            return new SliderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_room, parent, false);
            return new RoomViewHolder(view);
        }
    }

    /**
     * Returns true at the first banner marked "more" (in any case) with a non-blank path. A
     * missing array, non-object entries and other banner_for values give false. The parameter
     * hides the context field.
     */
    private boolean hasBanners(Context context) {
        JSONArray bannerArray = UserDataSaver.getJSONArrayFromPrefs(context, "banners_json");

        if (bannerArray == null || bannerArray.length() == 0) {
            return false;
        }

        for (int i = 0; i < bannerArray.length(); i++) {
            JSONObject banner = bannerArray.optJSONObject(i);
            if (banner == null) {
                continue;
            }

            String bannerFor = banner.optString("banner_for");
            if (!"more".equalsIgnoreCase(bannerFor)) {
                continue;
            }

            String imagePath = banner.optString("banner_path");
            if (imagePath != null && !imagePath.trim().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    public static class RoomViewHolder extends RecyclerView.ViewHolder {
        TextView title, category, joinUserCount, roomType;
        ImageView thumbnail;
        LottieAnimationView lotianimition;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.room_title);
            thumbnail = itemView.findViewById(R.id.room_thumbnail);
            joinUserCount = itemView.findViewById(R.id.joinUserCount);
            roomType = itemView.findViewById(R.id.room_type);
            category = itemView.findViewById(R.id.room_category);
            lotianimition = itemView.findViewById(R.id.lotianimition) ;
        }
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {
        com.denzcoskun.imageslider.ImageSlider imageSlider;

        /**
         * Kept per holder and null until the first bind, so the first bind always sets images.
         */
        private List<SlideModel> lastSlideModels = null;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageSlider = (com.denzcoskun.imageslider.ImageSlider) itemView.findViewById(R.id.imageSlider);
        }

        public void bind(Context context) {
            // Only "more" banners are used here, the same filter hasBanners applies, so the slider
            // row appears only when it will have images.
            JSONArray bannerArray = UserDataSaver.getJSONArrayFromPrefs(context, "banners_json");
            List<SlideModel> newSlideModels = new ArrayList<>();

            if (bannerArray != null) {
                for (int i = 0; i < bannerArray.length(); i++) {
                    try {
                        JSONObject banner = bannerArray.getJSONObject(i);
                        String bannerFor = banner.optString("banner_for");

                        if ("more".equalsIgnoreCase(bannerFor)) {
                            String imagePathAndName = banner.optString("banner_path");
                            if (!imagePathAndName.isEmpty()) {
                                String url = MediaImage.getFormattedImageUrl(imagePathAndName,MainActivity.currentUid,MainActivity.currentToken);
                                newSlideModels.add(new SlideModel(url, ScaleTypes.FIT));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // --- यह तय करने का लॉजिक कि क्या अपडेट करना है ---
            boolean listHasChanged = false;
            // Compared by size and then URL by URL in order, so reordering the same banners counts
            // as a change.
            if (lastSlideModels == null || lastSlideModels.size() != newSlideModels.size()) {
                listHasChanged = true;
            } else {
                 for(int i = 0; i < newSlideModels.size(); i++) {
                     if(!newSlideModels.get(i).getImageUrl().equals(lastSlideModels.get(i).getImageUrl())) {
                         listHasChanged = true;
                         break;
                     }
                 }

            }

            // सिर्फ तभी अपडेट करें जब डेटा सच में बदला हो
            if (listHasChanged) {
                // Stored so the next bind compares against exactly the list the slider was given.
                lastSlideModels = newSlideModels;
                imageSlider.setSlideAnimation(AnimationTypes.FOREGROUND_TO_BACKGROUND);
                imageSlider.setImageList(newSlideModels);
            }
        }
    }

    // Replaces the rooms and reapplies the hidden-host filter
    public void updateList(List<LiveRoomModel> newList) {
        // Copying first keeps this correct even if newList is sourceRooms itself, which the clear
        // on the next line would otherwise empty.
        List<LiveRoomModel> updatedList = new ArrayList<>(newList);
        sourceRooms.clear();
        sourceRooms.addAll(updatedList);
        refreshBlockedRooms();
    }
}
