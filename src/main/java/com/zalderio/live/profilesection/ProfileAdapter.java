/*
 * Binds a list of frame entries, each a map, to rows that show the current user's profile photo,
 * the entry's SVGA frame animation and an activate button. Each row loads the same photo through
 * Glide, built from the saved profile_photo preference and MainActivity's current uid and token.
 * Tapping the button passes the row's map and position to the OnFrameActionListener, which decides
 * what activation does. The button text reflects the map's active flag.
 */
package com.zalderio.live.profilesection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.UserDataSaver;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference rather than copied, so the owner must notify the adapter after changing
     * it.
     */
    private ArrayList<HashMap<String, Object>> list;
    private OnFrameActionListener listener;

    /**
     * Receives activate taps. The adapter itself never changes an entry's active flag.
     */
    public interface OnFrameActionListener {
        void onActivateClicked(HashMap<String, Object> item, int position);
    }

    public ProfileAdapter(Context context,
                          ArrayList<HashMap<String, Object>> list,
                          OnFrameActionListener listener) {

        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_profile_frame, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HashMap<String, Object> map = list.get(position);

        // Read from preferences on every bind, so each row shows the latest saved photo. If
        // loading fails, Glide shows the logo instead.
        String profileUrl = UserDataSaver.getStringFromPrefs(context, "profile_photo","");
        String userProfileImage = MediaImage.getFormattedImageUrl(profileUrl, MainActivity.currentUid, MainActivity.currentToken);

        Glide.with(context)
                .load(userProfileImage)
                .placeholder(R.drawable.genz_logo)
                .error(R.drawable.genz_logo)
                .into(holder.userImage);


        // A missing frame_url becomes empty. In that case the else branch stops any animation left
        // over from a recycled row instead of loading one.
        String frameUrl = map.get("frame_url") == null ? "" : String.valueOf(map.get("frame_url"));

        if (!frameUrl.isEmpty()) {
            MediaImage.loadSVGAFromNetwork(context, holder.item_saga_profile_frame, frameUrl);
        } else {
            holder.item_saga_profile_frame.stopAnimation(true);
        }

        holder.active_frame.setOnClickListener(v -> {
            // The listener is checked on each tap because the constructor accepts null.
            if (listener != null) {
                listener.onActivateClicked(map, position);
            }
        });

        // active may be stored as a Boolean or a String. String.valueOf followed by parseBoolean
        // treats only a case-insensitive true as active, and a null or missing value reads as
        // inactive.
        if (Boolean.parseBoolean(String.valueOf(map.get("active")))) {
            holder.active_frame.setText("Actived");
        } else {
            holder.active_frame.setText("Active");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView userImage;
        private TextView active_frame;
        private SVGAImageView item_saga_profile_frame;

        public ViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.profileImage);
            active_frame = itemView.findViewById(R.id.active_frame);
            item_saga_profile_frame = itemView.findViewById(R.id.item_saga_profile_frame);
        }
    }
}
