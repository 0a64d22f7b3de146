/*
 * Shows a RecyclerView of VFFFM rows, each with a name, a level, a profile picture and an optional
 * animated SVGA frame. onBindViewHolder fills the level views through UserLevel, loads the picture
 * with Glide from a URL built by MediaImage, and resolves the frame URL to a local file. It checks
 * the in-memory svgaCache first, then the SQLite file table, and falls back to a network load. A
 * row tap and the add-family button pass the bound item to two separate callbacks. The
 * add_for_family flag decides whether the button appears at all.
 */
package com.zalderio.live.profilesection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.zalderio.live.userlevel.UserLevel;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.zalderio.live.Utils.Servers;

public class VisitorFrendsFollowingFanAdapter extends RecyclerView.Adapter<VisitorFrendsFollowingFanAdapter.ViewHolder> {

    private Context context;
    private ArrayList<VFFFM> list;
    private OnItemClickListener listener;
    private SQLiteHelper db;
    /**
     * Maps a frame URL to a local file path. It is filled lazily during binding from SQLite
     * lookups and lasts as long as the adapter, unless setSvgaCache swaps in another map.
     */
    private Map<String, String> svgaCache = new HashMap<>(); // <frameUrl, localPath>
    /**
     * Set once in the constructor and applied to every row, so either all rows show the add-family
     * button or none do.
     */
    private boolean add_for_family;
    private VisitorFrendsFollowingFanAdapter.OnItemFamily familylistener;
    public interface OnItemClickListener {
        void onItemClick(VFFFM item);
    }

    public interface OnItemFamily {
        void OnItemFamily(VFFFM item);
    }

    public VisitorFrendsFollowingFanAdapter(Context context,
                                            ArrayList<VFFFM> list,
                                            OnItemClickListener listener,
                                            boolean add_for_family,
                                            VisitorFrendsFollowingFanAdapter.OnItemFamily familylistener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        // Opened once per adapter and queried only when svgaCache has no value for a frame URL.
        db = new SQLiteHelper(context);
        this.add_for_family = add_for_family;
        this.familylistener = familylistener;
    }
    /**
     * Takes the last two path segments as folder and file name and drops "user_" from the folder.
     * For example, "uploads/user_12/a.jpg" becomes Servers.BaseUrl +
     * "/api/v1/profileimage/12/a.jpg". A single segment with no slash is returned unchanged, and
     * null or empty input returns "".
     */
    private String convertToUrl(String fileName) {
        if(fileName == null || fileName.isEmpty()) {
            return "";
        }

        // The "http" prefix also matches "https", so both kinds of absolute URL pass through
        // untouched.
        if (fileName.startsWith("http")) {
            return fileName; // already correct
        }
        try {
            String[] parts = fileName.split("/");
            if (parts.length >= 2) {
                String rawFilename = parts[parts.length - 1];
                String userFolder = parts[parts.length - 2]; // "user_1"
                final String BASE_URL = Servers.BaseUrl + "/api/v1/profileimage/";
                return BASE_URL + userFolder.replace("user_", "") + "/" + rawFilename;
            }
        } catch (Exception e) {
        }
        return fileName;
    }
    private void onItemClicked(VFFFM item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
    /**
     * Copies newList, so later edits to the caller's list do not reach the adapter until
     * filterList is called again. All rows are rebound.
     */
    public void filterList(List<VFFFM> newList) {
        list = new ArrayList<>(newList);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public VisitorFrendsFollowingFanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vffm, parent, false);
        return new VisitorFrendsFollowingFanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorFrendsFollowingFanAdapter.ViewHolder holder, int position) {
        VFFFM obj = list.get(position);
        holder.userName.setText(obj.getName());
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // row left on it.
        if(add_for_family){
            holder.addFamilyBtn.setVisibility(View.VISIBLE);
        }else {
            holder.addFamilyBtn.setVisibility(View.GONE);
        }
        UserLevel.updateUserLevelViews(
                context,
                obj.getUserXp(),
                holder.userLevel,
                holder.levelIcon
        );
        String imageUrl = MediaImage.getFormattedImageUrl(obj.getProfile_image(), MainActivity.currentUid, MainActivity.currentToken);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.person_img).error(R.drawable.person_img).into(holder.profileImage);
        try {
            String frame = obj.frame;
            // A null or empty result takes the else branch, which hides the frame and clears its
            // tag.
            String frameUrl = DateUtils.getActiveFrameUrlFromString(frame);

            if (frameUrl != null && !frameUrl.isEmpty()) {
                holder.svgaProfileFrame.setVisibility(View.VISIBLE);

                // 1️⃣ Try memory cache
                String localPath = svgaCache.get(frameUrl);

                // On a memory miss the database is asked. The value stored may be null when no row
                // exists, and a null value looks like a miss, so that URL is queried again on the
                // next bind.
                if (localPath == null) {
                    // 2️⃣ Try SQLite cache
                    SQLiteHelper.FileModel model = db.getFileByUrl(frameUrl);
                    if (model != null) {
                        localPath = model.path;
                    }
                    svgaCache.put(frameUrl, localPath);
                }

                // The file must still be on disk. A cached path whose file is gone falls through
                // to the network load.
                if (localPath != null && new File(localPath).exists()) {
                    // ✅ LOAD FROM LOCAL ONLY ONCE
                    if (!holder.svgaProfileFrame.isAnimating()
                            || !frameUrl.equals(holder.svgaProfileFrame.getTag(R.id.svgaProfileFrame))) {
                        holder.svgaProfileFrame.setTag(R.id.svgaProfileFrame, frameUrl);
                        MediaImage.loadSVGALoopFromFile(context, holder.svgaProfileFrame,new File(localPath));
                    }
                } else {
                    // The tag is written before the network load so a later bind can compare
                    // against it. This branch reloads on every bind.
                    holder.svgaProfileFrame.setTag(R.id.svgaProfileFrame, frameUrl);
                    MediaImage.loadSVGALoopFromNetwork(context, holder.svgaProfileFrame, frameUrl);
                }

            } else {
                holder.svgaProfileFrame.setVisibility(View.GONE);
                // With the tag cleared, the next bind that has a frame fails the tag comparison
                // and loads it again.
                holder.svgaProfileFrame.setTag(R.id.svgaProfileFrame, null);
                holder.svgaProfileFrame.clearAnimation();
            }

        } catch (Exception e) {
            // Any failure while resolving or loading the frame only hides the frame. The name,
            // level and picture set above stay as they are.
            holder.svgaProfileFrame.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so each lambda captures this position's obj.
        // Otherwise a recycled holder would report the item it showed before.
        holder.layoutmain.setOnClickListener(v -> onItemClicked(obj,v));
        holder.addFamilyBtn.setOnClickListener(view -> {
            if(familylistener!=null){
                familylistener.OnItemFamily(obj);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView userName, userLevel;
        CircleImageView profileImage;
        SVGAImageView svgaProfileFrame;
        ImageView levelIcon;

        RelativeLayout layoutmain;
        Button addFamilyBtn;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileImage);
            userName = itemView.findViewById(R.id.userName);
            userLevel = itemView.findViewById(R.id.userLevel);
            levelIcon = itemView.findViewById(R.id.levelIcon);
            svgaProfileFrame = itemView.findViewById(R.id.svgaProfileFrame);
            addFamilyBtn = itemView.findViewById(R.id.addFamilyBtn);
            layoutmain = itemView.findViewById(R.id.layoutmain);
        }
    }


    /**
     * Replaces the map outright, dropping any entries gathered so far. It must not be null,
     * because onBindViewHolder calls get and put on it.
     */
    public void setSvgaCache(Map<String, String> svgaCache) {
        this.svgaCache = svgaCache;
    }
}
