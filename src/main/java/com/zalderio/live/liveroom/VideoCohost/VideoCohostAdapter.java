/*
 * Binds a list of VideoCohostModel entries to RecyclerView rows. Each row shows a name, a speaking
 * indicator, a round profile image and a live video SurfaceView driven by the Agora RtcEngine. A
 * SurfaceView is created the first time a model is bound and stored back on the model, so later
 * binds and recycled rows only move that same view into the row's container. The current user's
 * uid, read from preferences at construction, decides whether a row gets the local camera preview
 * or a remote stream. Host rows expose a remove button that reports the uid to the
 * OnCohostActionListener.
 */
package com.zalderio.live.liveroom.VideoCohost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import java.util.List;

public class VideoCohostAdapter
        extends RecyclerView.Adapter<VideoCohostAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied: removeCohost and updateList change this list in place, so any
     * caller sharing it sees those changes.
     */
    private final List<VideoCohostModel> cohostList;
    private final RtcEngine mRtcEngine;
    /**
     * Read once, with "0" as the default; it is parsed as an int on a model's first bind, so a
     * stored value that is not a decimal integer makes parseInt throw there.
     */
    private final String currentUid;

    public VideoCohostAdapter(Context context,
                              List<VideoCohostModel> cohostList,
                              RtcEngine mRtcEngine,
                              OnCohostActionListener listener) {

        this.context = context;
        this.cohostList = cohostList;
        this.mRtcEngine = mRtcEngine;
        this.currentUid =
                UserDataSaver.getStringFromPrefs(context,"uid","0");
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_video_cohost, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        VideoCohostModel model = cohostList.get(position);

        // The model uid must be a decimal integer string because Agora canvases take an int uid;
        // any other value throws NumberFormatException here.
        final int uid = Integer.parseInt(model.getUid());

        holder.tvUsername.setText(model.getUsername());

        holder.speakingIndicator.setVisibility(
                model.isSpeaking() ? View.VISIBLE : View.GONE
        );

        // 🔥 LOAD PROFILE IMAGE
        if (model.getProfilePhoto() != null &&
                !model.getProfilePhoto().isEmpty()) {

            // The current uid and MainActivity.currentToken are appended as query parameters, e.g.
            // ".../p.jpg" with uid 42 becomes ".../p.jpg?uid=42&token=" followed by the token.
            String imageUrl =
                    model.getProfilePhoto()
                            + "?uid=" + currentUid
                            + "&token=" + MainActivity.currentToken;

            // Glide shows genz_logo while loading and crops the result to a circle; the else
            // branch sets the same drawable so a recycled row does not keep an earlier user's
            // photo.
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.genz_logo)
                    .circleCrop()
                    .into(holder.ivProfile);

        } else {
            holder.ivProfile.setImageResource(R.drawable.genz_logo);
        }

        // Only when the model has no surface yet is one created and registered with the engine, so
        // rebinding while scrolling does not call setupLocalVideo or setupRemoteVideo again.
        SurfaceView surfaceView = model.getSurfaceView();

        if (surfaceView == null) {

            surfaceView = new SurfaceView(context);
            // Places this surface above other regular SurfaceViews in the window while it still
            // stays behind the window itself.
            surfaceView.setZOrderMediaOverlay(true);

            model.setSurfaceView(surfaceView);

            int currentUidInt =
                    Integer.parseInt(currentUid);

            // 🔥 IMPORTANT: chỉ setup "chính mình"
            if (uid == currentUidInt) {

                // For the local user the canvas shows the camera, and startPreview starts the
                // capture drawn into it; RENDER_MODE_HIDDEN scales the video to fill the view and
                // crops what overflows.
                mRtcEngine.setupLocalVideo(
                        new VideoCanvas(surfaceView,
                                VideoCanvas.RENDER_MODE_HIDDEN,
                                uid));

                mRtcEngine.startPreview();

            } else {

                // A remote canvas binds this surface to the incoming stream of that uid.
                mRtcEngine.setupRemoteVideo(
                        new VideoCanvas(surfaceView,
                                VideoCanvas.RENDER_MODE_HIDDEN,
                                uid));
            }

            // Marks that the engine has been given a canvas for this model's surface.
            model.setVideoReady(true);
        }

        // 🔥 Always reattach safely
        holder.videoContainer.removeAllViews();

        // A view can have only one parent, and the surface may still sit in another recycled row's
        // container; addView would throw IllegalStateException if it were not detached first.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent())
                    .removeView(surfaceView);
        }

        holder.videoContainer.addView(
                surfaceView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

        // getRole must be non-null here. Only "host" rows show the button, and its listener is set
        // on every bind so a recycled row reports the current model's uid.
        if(model.getRole().equals("host")){
            holder.remove.setVisibility(View.VISIBLE);
            holder.remove.setOnClickListener(v -> onRemoveClicked(model,v));
        }else {
            holder.remove.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the uid to the listener; with a null listener the tap is ignored.
     */
    private void onRemoveClicked(VideoCohostModel model, View v) {
        if(listener!=null){
            listener.onRemoveCohost(model.getUid());
        }
    }

    @Override
    public int getItemCount() {
        return cohostList.size();
    }

    public interface OnCohostActionListener{
        void onRemoveCohost(String uid);
    }

    /**
     * Set in the constructor and may be null, which onRemoveClicked checks for.
     */
    private final VideoCohostAdapter.OnCohostActionListener listener;



    /**
     * Removes only the first row whose uid matches and notifies that single position so
     * RecyclerView can animate it; an unknown uid leaves the list unchanged.
     */
    public void removeCohost(String uid){
        for(int i=0;i<cohostList.size();i++){

            if(cohostList.get(i).getUid().equals(uid)){
                cohostList.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Looks up the row's child views by id once, so that each bind only updates them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        Button remove;
        FrameLayout videoContainer;
        TextView tvUsername;
        ImageView ivProfile;
        ImageView speakingIndicator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            videoContainer =
                    itemView.findViewById(R.id.videoContainer);

            tvUsername =
                    itemView.findViewById(R.id.tvUsername);

            ivProfile =
                    itemView.findViewById(R.id.ivProfile);

            speakingIndicator =
                    itemView.findViewById(R.id.speakingIndicator);
            remove = itemView.findViewById(R.id.remove);
        }
    }

    /**
     * Refills the shared list in place and redraws every row; newList must not be that same list,
     * because clear() would empty it before addAll copies it.
     */
    public void updateList(List<VideoCohostModel> newList) {

        cohostList.clear();
        cohostList.addAll(newList);

        notifyDataSetChanged();
    }
}
