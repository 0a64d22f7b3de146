/*
 * Binds a list of theme maps to cards that preview each theme as an SVGA animation, a muted
 * looping video or a still image, and lets the user switch which theme is active. The active theme
 * is read from and written to UserDataSaver by id and URL. Each toggle broadcasts
 * ACTION_ROOM_THEME_CHANGED locally with the new URL, then redraws every row so the in-use badge
 * moves. Recycling a card stops its video and clears its SVGA content, so a reused card carries no
 * old media.
 */
package com.zalderio.live.myStore;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.UserDataSaver;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ViewHolder> {

    private final Context context;
    /**
     * Rows as built by ThemesFragment; only the keys id, name and dataUrl are read here. The list
     * is kept by reference from the constructor.
     */
    private final ArrayList<HashMap<String, Object>> themesList;

    public ThemesAdapter(Context context, ArrayList<HashMap<String, Object>> themesList) {
        this.context = context;
        this.themesList = themesList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_themes_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        HashMap<String, Object> theme = themesList.get(position);

        // -1 marks a missing or unparsable id. Both the string "7" and the integer 7 parse through
        // toString, while "abc" leaves -1.
        int themeId = -1;
        if (theme.get("id") != null) {
            try {
                themeId = Integer.parseInt(theme.get("id").toString());
            } catch (Exception ignored) {}
        }

        // The fallback label applies only when the key is absent. ThemesFragment stores an empty
        // string for stored themes without a name, so those rows show blank text.
        String name = theme.get("name") != null ? theme.get("name").toString() : "Unknown Theme";
        String dataUrl = theme.get("dataUrl") != null ? theme.get("dataUrl").toString() : "";

        holder.name.setText(name);


        String subId = MainActivity.currentUid;
        String authToken = MainActivity.currentToken;
        String formattedImageUrl = MediaImage.getFormattedImageUrl(
               dataUrl,
                subId,
                authToken
        );

        // The media type is chosen by a case-insensitive substring test on the formatted URL, so
        // ".../a.SVGA?x=1" takes the SVGA branch. A null URL becomes "" and falls through to the
        // image branch.
        String lower = formattedImageUrl != null ? formattedImageUrl.toLowerCase() : "";

        if (lower.contains(".svga")) {

            holder.themeSvga.setVisibility(View.VISIBLE);
            holder.themeImage.setVisibility(View.GONE);
            holder.themeVideo.setVisibility(View.GONE);

            // The SVGA loader receives the raw dataUrl, not the formatted URL used by the video
            // and image branches.
            MediaImage.loadSVGALoopFromDBOrNetwork(context, holder.themeSvga, dataUrl);

        } else if (lower.contains(".mp4")) {

            holder.themeVideo.setVisibility(View.VISIBLE);
            holder.themeImage.setVisibility(View.GONE);
            holder.themeSvga.setVisibility(View.GONE);

            // Stops any playback left over from the holder's previous row before the new path is
            // set.
            holder.themeVideo.stopPlayback();
            holder.themeVideo.setVideoPath(formattedImageUrl);

            // Playback starts only once the media is prepared, looping and with both volumes at
            // zero.
            holder.themeVideo.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
                holder.themeVideo.start();
            });

            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            holder.themeVideo.setOnErrorListener((mp, what, extra) -> true);

        } else {
            holder.themeImage.setVisibility(View.VISIBLE);
            holder.themeSvga.setVisibility(View.GONE);
            holder.themeVideo.setVisibility(View.GONE);

            if (formattedImageUrl != null && !formattedImageUrl.isEmpty()) {
                Glide.with(context)
                        .load(formattedImageUrl)
                        .placeholder(R.drawable.genz_logo)
                        .error(R.drawable.genz_logo)
                        .into(holder.themeImage);
            } else {
                holder.themeImage.setImageResource(R.drawable.genz_logo);
            }
        }


        int activeId = UserDataSaver.getActiveThemeId(context);
        String activeUrl = UserDataSaver.getActiveThemeUrl(context);

        // A row is active when the stored id matches (a stored id of -1 is ignored) or when the
        // stored URL is non-empty and equals this row's dataUrl. For example, a stored id of 2
        // with an empty URL marks only the row with id 2 as active.
        boolean isActive =
                (activeId != -1 && activeId == themeId) ||
                        (!activeUrl.isEmpty() && activeUrl.equals(dataUrl));


        if (isActive) {
            holder.inUse.setVisibility(View.VISIBLE);
            holder.status.setText("Deactivate");
            holder.status.setBackgroundResource(R.drawable.edit_text_bg_tow);
        } else {
            holder.inUse.setVisibility(View.GONE);
            holder.status.setText("Activate");
            holder.status.setBackgroundResource(R.drawable.edit_text_bg_one);
        }

        // themeId is reassigned inside the try above, so the click lambda captures this
        // effectively final copy.
        int boundThemeId = themeId;
        holder.status.setOnClickListener(v -> {

            // isActive is the value computed when this row was bound; the full refresh below
            // rebinds every row, so the next click sees the new state.
            if (isActive) {
                UserDataSaver.clearActiveTheme(context);
                Toast.makeText(context, "Theme deactivated", Toast.LENGTH_SHORT).show();


                // An empty theme_url tells receivers that no theme is active.
                Intent resetIntent = new Intent("ACTION_ROOM_THEME_CHANGED");
                resetIntent.putExtra("theme_url", "");
                LocalBroadcastManager.getInstance(context).sendBroadcast(resetIntent);

            } else {
                UserDataSaver.setActiveTheme(context, boundThemeId, dataUrl);
                Toast.makeText(context, name + " activated!", Toast.LENGTH_SHORT).show();

                Intent activeIntent = new Intent("ACTION_ROOM_THEME_CHANGED");
                activeIntent.putExtra("theme_url", dataUrl);
                LocalBroadcastManager.getInstance(context).sendBroadcast(activeIntent);
            }

            // Rebinds all rows rather than only this one, because activating a theme must also
            // clear the badge on the previously active row.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return themesList.size();
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);

        // Null checks cover holders whose layout lacks these views.
        if (holder.themeVideo != null) holder.themeVideo.stopPlayback();

        if (holder.themeSvga != null) {
            MediaImage.clearSVGA(holder.themeSvga);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView themeImage;
        SVGAImageView themeSvga;
        VideoView themeVideo;
        TextView name, status, inUse;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            themeImage = itemView.findViewById(R.id.themeImage);
            themeSvga  = itemView.findViewById(R.id.themeSvga);
            themeVideo = itemView.findViewById(R.id.themeVideo);

            name   = itemView.findViewById(R.id.tv_name);
            status = itemView.findViewById(R.id.tv_status);
            inUse  = itemView.findViewById(R.id.tv_in_use);
        }
    }
}
