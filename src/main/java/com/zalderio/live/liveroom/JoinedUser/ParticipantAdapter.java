/*
 * RecyclerView adapter for a live room's participant list. Each bind fills the name and status
 * with fallbacks and loads the avatar through Glide, falling back to the saved profile photo on
 * the current user's own row. Departed users are dimmed. When the viewer is host, the bind also
 * wires an invite button and a row dialog that forward choices to ParticipantActionListener.
 * setOccupiedUids and setHostUid change shared state and then rebind every row. The adapter keeps
 * the caller's list reference, so setHostUid removes items from that same list.
 */
package com.zalderio.live.liveroom.JoinedUser;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.UserDataSaver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.RequestBuilder;

public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ViewHolder> {

    private Context context;
    private List<ParticipantModel> participantList;
    private boolean isHost;
    private ParticipantActionListener listener;
    /**
     * Trimmed value stored by setHostUid, where it is used to drop the host's rows.
     */
    private String hostUid = "";

    /**
     * onInviteAdminClicked has an empty default, so implementers that do not support admin invites
     * may omit it.
     */
    public interface ParticipantActionListener {
        void onInviteCohost(ParticipantModel user);
        void onBlockClicked(ParticipantModel user);
        void onBanClicked(ParticipantModel user);
        default void onInviteAdminClicked(ParticipantModel user) {}
    }

    public ParticipantAdapter(Context context, List<ParticipantModel> participantList, boolean isHost, ParticipantActionListener listener) {
        this.context = context;
        this.participantList = participantList;
        this.isHost = isHost;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_participant, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Skip binding when the hosting activity is already gone
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }

        ParticipantModel user = participantList.get(position);
        String uName = user.getUsername();
        String uStatus = user.getStatus();
        // Null or blank names show "Guest" and blank statuses show "Active"; only the view
        // changes, not the model.
        holder.name.setText((uName != null && !uName.trim().isEmpty()) ? uName : "Guest");
        holder.status.setText((uStatus != null && !uStatus.trim().isEmpty()) ? uStatus : "Active");

        String uImg = user.getProfile_photo();
        // The preferences fallback applies only when the row's photo is missing and its trimmed
        // uid equals the signed-in uid; other users without a photo keep the drawable placeholder.
        if ((uImg == null || uImg.trim().isEmpty() || "null".equalsIgnoreCase(uImg.trim())) &&
                MainActivity.currentUid != null && user.getUid() != null &&
                MainActivity.currentUid.trim().equals(user.getUid().trim())) {
            
            // Fetch from UserDataSaver if we are currently the user in this list
            uImg = UserDataSaver.getStringFromPrefs(context, "profile_photo", "");
        }

        String finalImageUrl = "";
        if (uImg != null && !uImg.trim().isEmpty() && !"null".equalsIgnoreCase(uImg.trim())) {
            // Escaped "\/" sequences are turned back into "/" before the URL is formatted.
            finalImageUrl = MediaImage.getFormattedImageUrl(uImg.replace("\\/", "/"));
        }

        // Loads with the application context, so the request is not tied to the activity
        // lifecycle; any exception is swallowed so the rest of the row still binds.
        try {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context != null ? context.getApplicationContext() : holder.avatar.getContext().getApplicationContext())
                    .load(finalImageUrl)
                    .placeholder(R.drawable.person))
                    .error(R.drawable.person))
                    .dontAnimate())
                    .into(holder.avatar);
        } catch (Exception ignored) {}
        // Rows with status "leave" are kept but drawn at half opacity.
        holder.itemView.setAlpha(user.getStatus() != null && "leave".equalsIgnoreCase(user.getStatus()) ? 0.5f : 1f);

        // Compares uids exactly, without the trimming used by the photo fallback above.
        boolean isMe = MainActivity.currentUid != null && MainActivity.currentUid.equals(user.getUid());
        boolean showInvite = isHost && !isMe;
        boolean isOccupied = occupiedUids.contains(user.getUid());

        if (holder.invaitToCall != null) {
            holder.invaitToCall.setVisibility(showInvite ? View.VISIBLE : View.GONE);

            // Views are recycled, so the label, tint and click listener are reset on every bind.
            // Occupied users keep the button but only get a toast.
            if (isOccupied) {
                holder.invaitToCall.setText("In Seat");
                holder.invaitToCall.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFF78909C));
                holder.invaitToCall.setOnClickListener(v -> 
                    Toast.makeText(context, (uName == null ? "User" : uName).concat(" is already occupying a video seat"), Toast.LENGTH_SHORT).show()
                );
            } else {
                holder.invaitToCall.setText("Invite");
                holder.invaitToCall.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFF4CAF50));
                holder.invaitToCall.setOnClickListener(v -> {
                    if (listener != null) listener.onInviteCohost(user);
                });
            }
        }

        if (holder.btnInviteAdmin != null) {
            // Hidden; admin invites are offered from the item options dialog
            holder.btnInviteAdmin.setVisibility(View.GONE); 
            // Still wired while hidden, so making the button visible again needs no other change.
            holder.btnInviteAdmin.setOnClickListener(v -> {
                if (listener != null) listener.onInviteAdminClicked(user);
            });
        }

        // For non-host viewers and for the host's own row the listener is set to null, clearing
        // one left on a recycled view. The dialog leaves out the seat invite for users already in
        // a seat.
        holder.itemView.setOnClickListener(showInvite ?
                v -> {
                    String[] options;
                    List<String> listOptions = new ArrayList<>();
                    if (!isOccupied) listOptions.add("\ud83d\udcde Invite to Video Seat");
                    listOptions.add("\ud83d\udc51 Invite as Board Admin");
                    listOptions.add("\ud83d\udeab Ban User");
                    options = listOptions.toArray(new String[0]);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context)
                            .setTitle(uName != null && !uName.trim().isEmpty() ? uName : "User Options");
                    // List the options as dialog items
                    builder.setItems(options, (dialog, which) -> {
                        // Dispatches on the option's text, so renaming a label requires changing
                        // the matching contains check.
                        String selected = options[which];
                        if (selected.contains("Video Seat")) {
                            if (listener != null) listener.onInviteCohost(user);
                        } else if (selected.contains("Board Admin")) {
                            if (listener != null) listener.onInviteAdminClicked(user);
                        } else if (selected.contains("Ban User")) {
                            if (listener != null) listener.onBanClicked(user);
                        }
                    });
                    builder.show();
                } : null);
    }

    /**
     * Declared after onBindViewHolder but initialised at construction like any field;
     * setOccupiedUids replaces its whole contents.
     */
    private final Set<String> occupiedUids = new HashSet<>();

    @Override
    public int getItemCount() {
        return participantList.size();
    }

    /**
     * Walks backwards so that removing index i does not shift entries still to be visited. The
     * trimmed host uid is matched against untrimmed item uids.
     */
    public void setHostUid(String uid) {
        this.hostUid = uid != null ? uid.trim() : "";
        if (!hostUid.isEmpty() && participantList != null) {
            // Remove the host from the participant list
            for (int i = participantList.size() - 1; i >= 0; i--) {
                ParticipantModel item = participantList.get(i);
                if (item != null && hostUid.equals(item.getUid())) {
                    participantList.remove(i);
                }
            }
        }
        // Runs even when nothing was removed, forcing every row to rebind.
        notifyDataSetChanged();
    }

    /**
     * Copies into its own set, so later changes to the caller's set are not seen; a null argument
     * clears all occupied marks.
     */
    public void setOccupiedUids(Set<String> uids) {
        occupiedUids.clear();
        if (uids != null) {
            occupiedUids.addAll(uids);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        Button invaitToCall;
        Button btnInviteAdmin;
        TextView name, status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.participantAvatar);
            name = itemView.findViewById(R.id.participantName);
            status = itemView.findViewById(R.id.participantStatus);
            invaitToCall = itemView.findViewById(R.id.invaitToCall);
            btnInviteAdmin = itemView.findViewById(R.id.btnInviteAdmin);
        }
    }
}
