/*
 * Binds an audio room's seat list to a RecyclerView. Each seat model decides whether its row shows
 * an occupant (name, photo, frame) or a numbered empty or locked slot, plus coins, mute state, a
 * speaking pulse and a reaction. The list is held by reference, so the owner changes models and
 * calls notify to redraw. A partial bind with SPEAKING_UPDATE refreshes only the pulse.
 * showReaction marks a seat and schedules clearReactionForUser on a main-thread handler, which
 * removes the reaction three seconds later unless a newer one replaced it.
 */
package com.zalderio.live.liveroom.AudioCohost;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalderio.live.R;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.MediaImage;

import org.json.JSONObject;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Seat grid of an audio room (item_video_header_seat per seat): avatar, name, frame, coins, mute
 * and lock state, a speaking pulse and a short-lived reaction.
 */
public class AudioCohostAdapter extends RecyclerView.Adapter<AudioCohostAdapter.ViewHolder> {

    /**
     * Change payload that makes onBindViewHolder redraw only the speaking pulse of a row.
     */
    public static final String SPEAKING_UPDATE = "speaking_update";
    /**
     * How long a reaction stays on a seat before the delayed clear runs: 3000 ms, three seconds.
     */
    private static final long REACTION_DURATION_MS = 3000;

    /**
     * Called with the uid of an occupied seat that is long-pressed.
     */
    public interface AudioCohostClickListener {
        void onRemoveCohost(String uid);
    }

    /**
     * Called on a tap on any seat, occupied or empty, with its current adapter position.
     */
    public interface OnSeatClickListener {
        void onSeatClick(int position, AudioCohostModel model);
    }

    private final Context context;
    /**
     * Held by reference, not copied; changes the owner makes to these models show after a notify
     * call.
     */
    private final List<AudioCohostModel> seats;
    private final OnSeatClickListener seatClickListener;
    private final AudioCohostClickListener cohostClickListener;
    /**
     * Runs the delayed reaction clears on the main thread, where the seat models are read and
     * notify is called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AudioCohostAdapter(Context context, List<AudioCohostModel> seats,
                              OnSeatClickListener seatClickListener,
                              AudioCohostClickListener cohostClickListener) {
        this.context = context;
        this.seats = seats;
        this.seatClickListener = seatClickListener;
        this.cohostClickListener = cohostClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_header_seat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A speaking update only touches the pulse, so the avatar and frame do not reload.
        if (payloads.contains(SPEAKING_UPDATE)) {
            bindSpeaking(holder, seats.get(position));
            return;
        }
        // Any other payload, or none, falls through to the full bind below.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AudioCohostModel model = seats.get(position);
        boolean occupied = model.isOccupied();
        JSONObject meta = model.getUserMetaData();

        // The lock icon shows only on an empty locked seat, and the mute icon only on an occupied
        // muted one.
        holder.siteLock.setVisibility(!occupied && model.isIs_locked() ? View.VISIBLE : View.GONE);
        holder.mice.setVisibility(occupied && model.isIs_muted() ? View.VISIBLE : View.GONE);
        // Coins are shown on every seat, empty ones included.
        holder.tvCoinCount.setText(String.valueOf(model.getTotalCoins()));

        // An occupied seat without user metadata is drawn like an empty one.
        if (occupied && meta != null) {
            holder.cohostName1.setText(meta.optString("username", ""));
            Glide.with(context)
                    .load(MediaImage.getFormattedImageUrl(meta.optString("profile_photo", "")))
                    .placeholder(R.drawable.person)
                    .error(R.drawable.person)
                    .into(holder.imageCohost1);
            // An empty frame URL hides the frame view, so a recycled row does not keep the
            // previous occupant's frame.
            String frameUrl = DateUtils.getActiveFrameUrlFromString(meta.optString("frame", ""));
            if (!frameUrl.isEmpty()) {
                holder.svgImage.setVisibility(View.VISIBLE);
                MediaImage.loadSVGALoopFromDBOrNetwork(context, holder.svgImage, frameUrl);
            } else {
                holder.svgImage.setVisibility(View.GONE);
            }
        } else {
            // Empty seats show their 1-based number, e.g. position 0 shows "1".
            holder.cohostName1.setText(String.valueOf(position + 1));
            // A recycled row may still be loading the last occupant's photo, which would land over the icon.
            Glide.with(context).clear(holder.imageCohost1);
            holder.imageCohost1.setImageResource(model.isIs_locked() ? R.drawable.lock_room : R.drawable.plus_icon);
            holder.svgImage.setVisibility(View.GONE);
        }

        bindSpeaking(holder, model);
        bindReaction(holder, model);

        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because rows can move after binding; NO_POSITION
            // means the row is being changed, and the tap is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (seatClickListener != null && pos != RecyclerView.NO_POSITION) {
                seatClickListener.onSeatClick(pos, seats.get(pos));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // Returning false on an empty seat leaves the long press unconsumed.
            if (cohostClickListener == null || pos == RecyclerView.NO_POSITION || !seats.get(pos).isOccupied()) {
                return false;
            }
            cohostClickListener.onRemoveCohost(seats.get(pos).getUid());
            return true;
        });
    }

    private void bindSpeaking(ViewHolder holder, AudioCohostModel model) {
        // A muted or empty seat never pulses, even if its model still reports speaking.
        boolean speaking = model.isOccupied() && !model.isIs_muted() && model.isSpeaking();
        if (speaking) {
            holder.hostPulse.setVisibility(View.VISIBLE);
            // Skipping playAnimation while it is already running keeps repeated speaking updates
            // from restarting the pulse.
            if (!holder.hostPulse.isAnimating()) holder.hostPulse.playAnimation();
        } else {
            holder.hostPulse.cancelAnimation();
            // INVISIBLE rather than GONE keeps the pulse's space, so the row layout does not
            // shift.
            holder.hostPulse.setVisibility(View.INVISIBLE);
        }
    }

    private void bindReaction(ViewHolder holder, AudioCohostModel model) {
        String url = model.getReactionUrl();
        // Both views are hidden when the reaction is off or has no URL, which also clears a
        // recycled row.
        if (!model.isShowReaction() || url == null || url.isEmpty()) {
            holder.reactionSvga.setVisibility(View.GONE);
            holder.reactionGif.setVisibility(View.GONE);
            return;
        }
        // Any URL that contains .svga, in any letter case, plays in the SVGA view; every other URL
        // loads through Glide.
        if (url.toLowerCase().contains(".svga")) {
            holder.reactionGif.setVisibility(View.GONE);
            holder.reactionSvga.setVisibility(View.VISIBLE);
            MediaImage.loadSVGALoopFromDBOrNetwork(context, holder.reactionSvga, url);
        } else {
            holder.reactionSvga.setVisibility(View.GONE);
            holder.reactionGif.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(holder.reactionGif);
        }
    }

    /**
     * Shows a reaction on the seat of uid and clears it again after a few seconds, unless a newer
     * reaction has replaced it by then.
     */
    public void showReaction(String uid, String reactionUrl) {
        for (int i = 0; i < seats.size(); i++) {
            AudioCohostModel model = seats.get(i);
            // Only the first seat with that uid is marked; a null uid, or a uid that holds no
            // seat, changes nothing and schedules no clear.
            if (uid != null && uid.equals(model.getUid())) {
                model.setReactionUrl(reactionUrl);
                model.setShowReaction(true);
                notifyItemChanged(i);
                // The URL travels with the timer so a newer reaction survives. Reaction A starts
                // at 0 s and B at 1 s; A's clear at 3 s finds B and leaves it, and B's clear at 4
                // s removes it.
                handler.postDelayed(() -> clearReactionForUser(this, uid, reactionUrl), REACTION_DURATION_MS);
                return;
            }
        }
    }

    /**
     * Static so the delayed runnable can call it with the adapter. It stops at the first seat with
     * that uid, and a null reactionUrl clears whatever is shown.
     */
    public static void clearReactionForUser(AudioCohostAdapter adapter, String uid, String reactionUrl) {
        for (int i = 0; i < adapter.seats.size(); i++) {
            AudioCohostModel model = adapter.seats.get(i);
            if (uid != null && uid.equals(model.getUid())) {
                if (reactionUrl == null || reactionUrl.equals(model.getReactionUrl())) {
                    model.setShowReaction(false);
                    model.setReactionUrl("");
                    adapter.notifyItemChanged(i);
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return seats.size();
    }

    /**
     * Caches the row's views once per holder, so binds skip findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView cohostName1;
        TextView tvCoinCount;
        CircleImageView imageCohost1;
        ImageView mice;
        ImageView siteLock;
        ImageView reactionGif;
        SVGAImageView reactionSvga;
        SVGAImageView svgImage;
        LottieAnimationView hostPulse;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cohostName1 = itemView.findViewById(R.id.cohostName1);
            tvCoinCount = itemView.findViewById(R.id.tvCoinCount);
            imageCohost1 = itemView.findViewById(R.id.imageCohost1);
            mice = itemView.findViewById(R.id.mice);
            siteLock = itemView.findViewById(R.id.siteLock);
            reactionGif = itemView.findViewById(R.id.reactionGif);
            reactionSvga = itemView.findViewById(R.id.reactionSvga);
            svgImage = itemView.findViewById(R.id.svgImage);
            hostPulse = itemView.findViewById(R.id.hostPulse);
        }
    }
}
