/*
 * Renders a chat conversation in a RecyclerView. Each message gets a sender or receiver layout
 * depending on whether its sender id equals the current user id, and its text, image, video or
 * audio content appears inside that layout. Messages live in one in-memory list; every public
 * mutator pairs its change with a matching notify call so the rows stay in step. Both holder types
 * share one adapter-wide MediaPlayer, the playingPosition index and one Handler/Runnable pair that
 * refreshes the seek bar every 100 ms. Starting a clip in another row releases the old player and
 * rebinds the old row. Video opens in a fullscreen dialog that owns its own ExoPlayer.
 */
package com.zalderio.live.Chat;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Uses stable ids taken from message ids. The holders are non-static inner classes, so they read
 * and write the adapter's player, position and handler fields directly rather than keeping their
 * own playback state.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChatAdapter";
    /**
     * The two view-type codes returned by getItemViewType and checked in onCreateViewHolder. Every
     * message whose sender id differs from currentUserId is treated as TYPE_RECEIVER.
     */
    private static final int TYPE_SENDER = 1;
    private static final int TYPE_RECEIVER = 2;

    private final Context context;
    /**
     * Backing list in display order, oldest first. Only this adapter changes it, and each change
     * is followed by the matching notify call.
     */
    private final List<ChatMessage> messageList = new ArrayList<>();
    private final int currentUserId;
    /**
     * Read by ReceiverViewHolder.bind. A null or blank URL makes the holder show
     * receiverImageResource instead of loading anything.
     */
    private String receiverImageUrl;
    private int receiverImageResource = R.drawable.person_img;
    private final JSONObject vipData;
    private RecyclerView recyclerView;
    /**
     * The single player shared by every audio row. It is null whenever nothing is loading or
     * playing, and it is released and replaced each time a different row starts playback.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Adapter position of the row whose clip is loaded or playing, or -1 for none. Rows compare
     * their own position with this value on bind to decide between the pause and play icons.
     */
    private int playingPosition = -1;
    /**
     * Bound to the main looper so the seek-bar ticks can touch views. stopAudio clears every
     * message queued on it.
     */
    private final Handler audioHandler = new Handler(Looper.getMainLooper());
    /**
     * The current seek-bar ticker, shared by all rows. Starting updates in any holder replaces it,
     * so at most one row is refreshed at a time.
     */
    private Runnable audioUpdateRunnable;

    public ChatAdapter(int currentUserId, Context context, String receiverImageUrl,
                       JSONObject vipData, RecyclerView recyclerView) {
        this.currentUserId = currentUserId;
        this.context = context;
        this.receiverImageUrl = receiverImageUrl;
        this.vipData = vipData;
        this.recyclerView = recyclerView;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged calls. This relies on
        // getItemId returning a distinct id for each message in the list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return messageList.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with currentUserId 7, a message whose sender id is 7 gets TYPE_SENDER and
        // any other sender id gets TYPE_RECEIVER.
        return messageList.get(position).getSenderId() == currentUserId ?
                TYPE_SENDER : TYPE_RECEIVER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_SENDER falls to the receiver layout.
        if (viewType == TYPE_SENDER) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_message_sender, parent, false);
            return new SenderViewHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_message_receiver, parent, false);
            return new ReceiverViewHolder(view, context, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = messageList.get(position);
        // Dispatches on the holder's class rather than the view type. Both holders receive the
        // position so their audio listeners can compare it with playingPosition.
        if (holder instanceof SenderViewHolder) {
            ((SenderViewHolder) holder).bind(message, position);
        } else {
            ((ReceiverViewHolder) holder).bind(message, position);
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    public void addMessage(ChatMessage message) {
        if (message != null) {
            // A null message is ignored. Otherwise it is appended and only the new last index is
            // notified, so a list of 5 notifies position 5. Unlike addMessages, this does not
            // scroll.
            messageList.add(message);
            notifyItemInserted(messageList.size() - 1);
        }
    }

    public void addMessages(List<ChatMessage> messages) {
        // A null or empty batch does nothing. A non-empty batch is appended, every row is rebound,
        // and the view jumps to the last message.
        if (messages != null && !messages.isEmpty()) {
            messageList.addAll(messages);
            notifyDataSetChanged();
            scrollToBottom();
        }
    }

    public void addMessagesAtTop(List<ChatMessage> messages) {
        // Prepends the batch in its given order and notifies positions 0 to n-1, which shifts
        // existing rows down by n. The list must not be null, since it is not checked here.
        messageList.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    public void updateMessageStatus(int messageId, int newStatus) {
        // Linear scan that updates only the first message with a matching id and rebinds that row.
        // An unknown id changes nothing.
        for (int i = 0; i < messageList.size(); i++) {
            ChatMessage message = messageList.get(i);
            if (message.getId() == messageId) {
                message.setStatus(newStatus);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Linear scan over the whole list, so its cost grows with the conversation length.
     */
    public boolean hasMessage(int messageId) {
        for (ChatMessage message : messageList) {
            if (message.getId() == messageId) {
                return true;
            }
        }
        return false;
    }

    public void markAllMessagesSeen() {
        for (ChatMessage message : messageList) {
            // Status codes follow updateStatusUI: 0 sending, 1 delivered, 2 seen. Anything below 2
            // is raised to 2, values above 2 are left as they are, and then every row is rebound.
            if (message.getStatus() < 2) {
                message.setStatus(2);
            }
        }
        notifyDataSetChanged();
    }

    public void setReceiverImageResource(int resource) {
        this.receiverImageResource = resource;
        // Clearing the URL forces ReceiverViewHolder.bind into its resource branch, so the new
        // drawable shows even if a URL was set earlier.
        this.receiverImageUrl = "";
        notifyDataSetChanged();
    }

    public void setReceiverImageUrl(String imageUrl) {
        this.receiverImageUrl = imageUrl;
        notifyDataSetChanged();
    }

    private void scrollToBottom() {
        if (recyclerView != null) {
            // Only called from addMessages after a non-empty batch, so the target index is at
            // least 0.
            recyclerView.scrollToPosition(messageList.size() - 1);
        }
    }

    /**
     * Releasing is the same as stopping, because stopAudio already frees the shared player.
     */
    public void releaseMediaPlayer() {
        stopAudio();
    }

    public void stopAudio() {
        if (mediaPlayer != null) {
            try {
                // A player is stopped only while it is playing. It is then released, and any
                // exception is logged and swallowed so that the fields below are still reset.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
        int previousPosition = playingPosition;
        // playingPosition is cleared before the old row is notified, so its rebind sees no active
        // clip and shows the play icon.
        playingPosition = -1;

        if (audioHandler != null) {
            // A null token removes every callback and message on this handler, which ends the
            // seek-bar ticker whichever holder started it.
            audioHandler.removeCallbacksAndMessages(null);
        }

        // Skips the notify when no clip was active (-1) or the saved index is outside the list.
        if (previousPosition >= 0 && previousPosition < messageList.size()) {
            notifyItemChanged(previousPosition);
        }
    }

    /**
     * Input is read as UTC with exactly the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and written in
     * the device zone as "MMM dd, hh:mm a". For example, 13:05 UTC in a zone one hour ahead shows
     * as 02:05 PM. A string without milliseconds fails to parse and is returned unchanged, and
     * null or empty input yields "".
     */
    public static String convertIsoToReadable(String isoDate) {
        if (isoDate == null || isoDate.isEmpty()) return "";
        try {
            SimpleDateFormat input = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            input.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = input.parse(isoDate);
            SimpleDateFormat output = new SimpleDateFormat(
                    "MMM dd, hh:mm a", Locale.getDefault());
            output.setTimeZone(TimeZone.getDefault());
            return output.format(date);
        } catch (ParseException e) {
            return isoDate;
        }
    }

    /**
     * Glide binds the request to the view's context. person_img shows until the image arrives.
     */
    private static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.person_img)
                .into(imageView);
    }

    /**
     * Creates a throwaway MediaPlayer only to read the clip length. The probe is stored in the
     * TextView's tag, so when a recycled view is rebound for another row, the older probe sees a
     * different tag and leaves the text alone. The label is also skipped while that URL is the one
     * playing, so the live elapsed time is not overwritten. The probe is released after preparing
     * or on error.
     */
    private void setAudioDurationFromUrl(String url, TextView durationTextView) {
        MediaPlayer mp = new MediaPlayer();
        durationTextView.setTag(mp);
        try {
            mp.setDataSource(url);
            mp.setOnPreparedListener(player -> {
                if (durationTextView.getTag() == player && !isPlayingUrl(url)) {
                    durationTextView.setText(formatDuration(player.getDuration()));
                }
                player.release();
            });
            mp.setOnErrorListener((player, what, extra) -> {
                player.release();
                return true;
            });
            mp.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mp.release();
            // Only a failed setDataSource reaches this branch. An asynchronous error in the
            // listener above leaves the label's previous text in place.
            durationTextView.setText("00:00");
        }
    }

    private boolean isPlayingUrl(String url) {
        // True only when the shared player exists and the message at playingPosition has this
        // media URL. url must not be null because equals is called on it.
        return mediaPlayer != null && playingPosition >= 0 && playingPosition < messageList.size()
                && url.equals(messageList.get(playingPosition).getMediaUrl());
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds. For example, 125300 ms gives 2
     * minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are not capped, so 3725000 ms becomes
     * "62:05".
     */
    private String formatDuration(int durationInMs) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMs);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMs) -
                TimeUnit.MINUTES.toSeconds(minutes);
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * A null or empty URL only shows a toast. Otherwise a cancelable fullscreen dialog hosts a new
     * ExoPlayer that starts as soon as it is ready, and the spinner stays visible until the player
     * reaches STATE_READY or reports an error.
     */
    public static void showFullScreenVideoDialog(Context context, String videoUrl) {
        if (videoUrl == null || videoUrl.isEmpty()) {
            Toast.makeText(context, "Invalid video URL", Toast.LENGTH_SHORT).show();
            return;
        }

        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_fullscreen_video);
        dialog.setCancelable(true);

        PlayerView playerView = dialog.findViewById(R.id.playerView);
        ProgressBar loading = dialog.findViewById(R.id.loading);
        ImageView closeBtn = dialog.findViewById(R.id.closeBtn);

        loading.setVisibility(View.VISIBLE);

        // Each dialog builds its own player, separate from the adapter's MediaPlayer, so video and
        // chat audio do not share state.
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        playerView.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        player.setMediaItem(mediaItem);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                loading.setVisibility(View.GONE);
                Toast.makeText(context, "Video play error", Toast.LENGTH_LONG).show();
            }
        });

        // prepare starts buffering and play asks for playback as soon as enough is buffered. The
        // listener above hides the spinner at that point.
        player.prepare();
        player.play();

        // The close button stops and releases the player before dismissing the dialog.
        closeBtn.setOnClickListener(v -> {
            player.stop();
            player.release();
            dialog.dismiss();
        });

        // Releases the player on every dismissal, including back press and outside taps, since the
        // dialog is cancelable.
        dialog.setOnDismissListener(d -> player.release());
        dialog.show();
    }

    /**
     * Holder for the current user's own messages. It adds delivery-status views and the user's own
     * profile picture, and drives the shared audio player through the adapter's fields.
     */
    public class SenderViewHolder extends RecyclerView.ViewHolder {
        private final CardView textContainer, imageContainer, videoContainer;
        private final LinearLayout audioContainer;
        private final TextView textMessage, textTime, statusText, audioDuration;
        private final ImageView imageMessage, videoThumbnail, statusIcon, btnAudioPlay;
        private final SeekBar audioSeekBar;
        private final ProgressBar audioLoading;
        private final CircleImageView myProfileImage;
        private final Context context;
        private final ChatAdapter adapter;

        public SenderViewHolder(@NonNull View itemView, Context context, ChatAdapter adapter) {
            super(itemView);
            this.context = context;
            this.adapter = adapter;
            textContainer = itemView.findViewById(R.id.text_container);
            imageContainer = itemView.findViewById(R.id.image_container);
            videoContainer = itemView.findViewById(R.id.video_container);
            audioContainer = itemView.findViewById(R.id.audio_container);
            textMessage = itemView.findViewById(R.id.text_message);
            imageMessage = itemView.findViewById(R.id.image_message);
            videoThumbnail = itemView.findViewById(R.id.video_thumbnail);
            textTime = itemView.findViewById(R.id.text_time);
            statusIcon = itemView.findViewById(R.id.image_status);
            statusText = itemView.findViewById(R.id.status_text);
            myProfileImage = itemView.findViewById(R.id.my_profile_image);
            btnAudioPlay = itemView.findViewById(R.id.btn_audio_play);
            audioSeekBar = itemView.findViewById(R.id.audio_seekbar);
            audioDuration = itemView.findViewById(R.id.audio_duration);
            audioLoading = itemView.findViewById(R.id.audio_loading);
        }

        /**
         * Rebuilds all audio state on each bind because the holder may be recycled from another
         * row. It resets the spinner and progress, starts a duration probe, picks the icon from
         * the shared playback state, and reattaches listeners that capture this bind's position.
         */
        private void setupAudioUI(ChatMessage message, int position) {
            String audioUrl = message.getMediaUrl();

            // Reset UI state
            audioLoading.setVisibility(View.GONE);
            btnAudioPlay.setVisibility(View.VISIBLE);
            // The seek bar's max stays at whatever was set last, and it is updated again when this
            // row is playing or becomes prepared.
            audioSeekBar.setProgress(0);


            // Set duration (static metadata)
            if (message.getType().equals("audio")) {
                setAudioDurationFromUrl(message.getMediaUrl(), audioDuration);
            } else {
                audioDuration.setText("00:00");
            }


            // Update UI based on playback state
            if (position == playingPosition) {
                // A row that matches playingPosition but whose player is paused or still preparing
                // shows the play icon.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    btnAudioPlay.setImageResource(R.drawable.ic_pause);
                    // Restart updates so they target this holder
                    audioSeekBar.setMax(mediaPlayer.getDuration());
                    // Setting max to the duration in ms makes seek-bar progress equal to the
                    // playback position in ms.
                    startSeekBarUpdates(position);
                } else {
                    btnAudioPlay.setImageResource(R.drawable.ic_play);
                }
            } else {
                btnAudioPlay.setImageResource(R.drawable.ic_play);
            }

            // Set click listener for button
            btnAudioPlay.setOnClickListener(v -> onAudioButtonClick(position, audioUrl, v));

            // SeekBar listener
            audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // While the user drags, the label follows the thumb. Programmatic setProgress
                    // calls from the ticker are ignored here.
                    if (fromUser && mediaPlayer != null) {
                        audioDuration.setText(formatDuration(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Pause updates while user is dragging
                    if (audioHandler != null && audioUpdateRunnable != null) {
                        // Removes queued ticks without clearing the field, so the ticker does not
                        // pull the thumb back during a drag.
                        audioHandler.removeCallbacks(audioUpdateRunnable);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mediaPlayer != null) {
                        // Progress is in ms because max was set to the duration. Ticks are
                        // rescheduled even when paused, but the runnable stops on its first run if
                        // nothing is playing.
                        mediaPlayer.seekTo(seekBar.getProgress());
                        // Resume updates after seeking
                        startSeekBarUpdates(position);
                    }
                }
            });
        }

        /**
         * The view argument is not used; this only forwards to handleAudioClick.
         */
        private void onAudioButtonClick(int position, String audioUrl, View view) {
            handleAudioClick(position, audioUrl);
        }

        private void handleAudioClick(int position, String audioUrl) {
            // Tapping the row that already owns the player toggles pause/resume. Tapping any other
            // row loads that row's clip instead. If this row matches but the player is null, the
            // tap does nothing.
            if (position == playingPosition) {
                // Toggle play/pause for current audio
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        btnAudioPlay.setImageResource(R.drawable.ic_play);
                        stopSeekBarUpdates();
                    } else {
                        mediaPlayer.start();
                        btnAudioPlay.setImageResource(R.drawable.ic_pause);
                        startSeekBarUpdates(position);
                    }
                    // The rebind re-runs setupAudioUI for this row, so the icon and ticker are
                    // derived again from the player's new state.
                    notifyItemChanged(position);
                }
                return;
            }
            // Play new audio
            playAudio(audioUrl, position);
        }

        private void playAudio(String audioUrl, int position) {
            // Update currently playing position
            int previousPosition = playingPosition;
            // playingPosition is updated before the notifications, so the previous row rebinds
            // with the play icon and this row is marked as the active one.
            playingPosition = position;

            if (previousPosition >= 0 && previousPosition < messageList.size()) {
                notifyItemChanged(previousPosition);
            }
            notifyItemChanged(playingPosition);

            // Reset UI
            audioLoading.setVisibility(View.VISIBLE);
            btnAudioPlay.setVisibility(View.GONE);

            // Release previous player
            if (mediaPlayer != null) {
                // The old player is released without calling stop, and its ticker ends on its next
                // run because the position check no longer matches.
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // Create new MediaPlayer
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(audioUrl);
                // Preparation is asynchronous. The listeners below capture this holder and this
                // position, and they call back on a later event.
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(mp -> onAudioPrepared(position, mp));
                mediaPlayer.setOnCompletionListener(mp -> onAudioCompleted(mp));
                mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(mp, what, extra));
            } catch (IOException e) {
                e.printStackTrace();
                audioLoading.setVisibility(View.GONE);
                btnAudioPlay.setVisibility(View.VISIBLE);
                // Clears the active row so the next tap on it starts a new load instead of
                // toggling.
                playingPosition = -1;
                Toast.makeText(context, "Error loading audio", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs once the clip is ready. It swaps the spinner for the pause icon, sets max and the
         * label to the full duration, starts playback and the ticker, and then rebinds the row.
         */
        private void onAudioPrepared(int position, MediaPlayer mp) {
            audioLoading.setVisibility(View.GONE);
            btnAudioPlay.setVisibility(View.VISIBLE);
            btnAudioPlay.setImageResource(R.drawable.ic_pause);
            audioSeekBar.setMax(mp.getDuration());
            audioDuration.setText(formatDuration(mp.getDuration()));
            mp.start();
            startSeekBarUpdates(position);
            notifyItemChanged(playingPosition);
        }

        /**
         * Resets this row to its idle state. It clears playingPosition before notifying so the
         * rebind shows play, then releases the shared player and nulls it.
         */
        private void onAudioCompleted(MediaPlayer mp) {
            btnAudioPlay.setImageResource(R.drawable.ic_play);
            audioSeekBar.setProgress(0);
            audioDuration.setText(formatDuration(0));
            stopSeekBarUpdates();

            int previousPosition = playingPosition;
            playingPosition = -1;
            if (previousPosition >= 0 && previousPosition < messageList.size()) {
                notifyItemChanged(previousPosition);
            }

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        /**
         * Returning true tells MediaPlayer the error was handled, so the completion listener is
         * not also called. The row returns to its idle icon and the shared player is released.
         */
        private boolean onAudioError(MediaPlayer mp, int what, int extra) {
            audioLoading.setVisibility(View.GONE);
            btnAudioPlay.setVisibility(View.VISIBLE);
            btnAudioPlay.setImageResource(R.drawable.ic_play);
            playingPosition = -1;
            Toast.makeText(context, "Cannot play audio", Toast.LENGTH_SHORT).show();

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            return true;
        }

        /**
         * Only one ticker exists at a time. It runs 100 ms after starting, then reschedules itself
         * every 100 ms while the player exists, is playing, and the position captured here still
         * equals playingPosition. Once any check fails, it stops without clearing the field.
         */
        private void startSeekBarUpdates(int position) {
            if (audioUpdateRunnable != null) {
                audioHandler.removeCallbacks(audioUpdateRunnable);
            }

            audioUpdateRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null && mediaPlayer.isPlaying() && position == playingPosition) {
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        audioSeekBar.setProgress(currentPosition);
                        audioDuration.setText(formatDuration(currentPosition)); // Update duration text
                        audioHandler.postDelayed(this, 100); // Update every 100ms
                    }
                }
            };
            audioHandler.postDelayed(audioUpdateRunnable, 100); // Start after 100ms
        }

        /**
         * Unlike the drag handler, this also nulls the field, so a later drag has nothing to
         * remove.
         */
        private void stopSeekBarUpdates() {
            if (audioHandler != null && audioUpdateRunnable != null) {
                audioHandler.removeCallbacks(audioUpdateRunnable);
                audioUpdateRunnable = null; // Clear the runnable
            }
        }

        /**
         * Hides all four containers first because a recycled holder may still show the previous
         * row's content, then reveals only the one matching the type. An unknown type shows no
         * body but still sets the time, status and avatar. getType must not be null because a
         * switch on a null String throws.
         */
        public void bind(ChatMessage message, int position) {
            if (textContainer != null) textContainer.setVisibility(View.GONE);
            if (imageContainer != null) imageContainer.setVisibility(View.GONE);
            if (videoContainer != null) videoContainer.setVisibility(View.GONE);
            if (audioContainer != null) audioContainer.setVisibility(View.GONE);

            switch (message.getType()) {
                case "text":
                    if (textContainer != null) {
                        textContainer.setVisibility(View.VISIBLE);
                        textMessage.setText(message.getText());
                    }
                    break;
                case "image":
                    if (imageContainer != null) {
                        imageContainer.setVisibility(View.VISIBLE);
                        loadImage(message.getMediaUrl(), imageMessage);
                    }
                    break;
                case "video":
                    if (videoContainer != null) {
                        videoContainer.setVisibility(View.VISIBLE);
                        loadImage(message.getMediaUrl(), videoThumbnail);
                        // The listener captures this bind's message, and the next bind replaces
                        // it.
                        videoContainer.setOnClickListener(v -> onVideoClick(message, v));
                    }
                    break;

                case "audio":
                    if (audioContainer != null) {
                        audioContainer.setVisibility(View.VISIBLE);
                        setupAudioUI(message, position);
                    }
                    break;
            }


            if (textTime != null) textTime.setText(convertIsoToReadable(message.getCreatedAt()));

            // The status views are null-checked inside updateStatusUI, so a layout without them is
            // tolerated.
            updateStatusUI(message.getStatus(), statusIcon, statusText);
            loadSenderProfile();
        }

        private void onVideoClick(ChatMessage message, View view) {
            showFullScreenVideoDialog(context, message.getMediaUrl());
        }

        /**
         * Maps status 0, 1 and 2 to an icon and one, two or three check marks. Any other value
         * leaves what the recycled holder showed before.
         */
        private void updateStatusUI(int status, ImageView icon, TextView text) {
            if (icon == null || text == null) return;

            switch (status) {
                case 0:
                    icon.setImageResource(R.drawable.ic_sending);
                    text.setText("✓");
                    break;
                case 1:
                    icon.setImageResource(R.drawable.ic_delivered);
                    text.setText("✓✓");
                    break;
                case 2:
                    icon.setImageResource(R.drawable.ic_seen);
                    text.setText("✓✓✓");
                    break;
            }
        }

        /**
         * Loads the user's own photo from the URL stored in shared preferences, with the current
         * uid and token appended as query parameters. If no URL is stored, nothing is loaded and
         * the view keeps its existing image.
         */
        private void loadSenderProfile() {
            String profileUrl = UserDataSaver.getStringFromPrefs(context, "profile_photo", "");
            if (!profileUrl.isEmpty()) {
                RequestManager requestManager = Glide.with(context);
                profileUrl += "?uid=" + MainActivity.currentUid + "&token=";

                requestManager.load(profileUrl + MainActivity.currentToken)
                        .placeholder(R.drawable.person_img)
                        .circleCrop()
                        .into(myProfileImage);
            }
        }

        /**
         * Static entry points that only forward to the private instance handlers on the given
         * holder.
         */
        static void handleMessageClick(SenderViewHolder holder, ChatMessage message, View view) {
            holder.onVideoClick(message, view);
        }

        static void handleClick(SenderViewHolder holder, int position, String audioUrl, View view) {
            holder.onAudioButtonClick(position, audioUrl, view);
        }

        static void onPlayerPrepared(SenderViewHolder holder, int position, MediaPlayer mp) {
            holder.onAudioPrepared(position, mp);
        }

        static void onPlaybackComplete(SenderViewHolder holder, MediaPlayer mp) {
            holder.onAudioCompleted(mp);
        }

        static boolean onPlaybackError(SenderViewHolder holder, MediaPlayer mp, int what, int extra) {
            return holder.onAudioError(mp, what, extra);
        }
    }

    /**
     * Holder for messages from the other party. It has the same audio and media handling as the
     * sender holder, but no status views, and its avatar comes from the adapter's receiver URL or
     * drawable.
     */
    public class ReceiverViewHolder extends RecyclerView.ViewHolder {
        private final CardView textContainer, imageContainer, videoContainer;
        private final LinearLayout audioContainer;
        private final TextView textMessage, textTime, audioDuration;
        private final ImageView imageMessage, videoThumbnail, btnAudioPlay;
        private final SeekBar audioSeekBar;
        private final ProgressBar audioLoading;
        private final CircleImageView receiverImageView;
        private final Context context;
        private final ChatAdapter adapter;

        public ReceiverViewHolder(@NonNull View itemView, Context context, ChatAdapter adapter) {
            super(itemView);
            this.context = context;
            this.adapter = adapter;
            textContainer = itemView.findViewById(R.id.text_container);
            imageContainer = itemView.findViewById(R.id.image_container);
            videoContainer = itemView.findViewById(R.id.video_container);
            audioContainer = itemView.findViewById(R.id.audio_container);
            textMessage = itemView.findViewById(R.id.text_message);
            imageMessage = itemView.findViewById(R.id.image_message);
            videoThumbnail = itemView.findViewById(R.id.video_thumbnail);
            textTime = itemView.findViewById(R.id.text_time);
            // In the receiver layout, the view with this id shows the other party's picture.
            receiverImageView = itemView.findViewById(R.id.my_profile_image);
            btnAudioPlay = itemView.findViewById(R.id.btn_audio_play);
            audioSeekBar = itemView.findViewById(R.id.audio_seekbar);
            audioDuration = itemView.findViewById(R.id.audio_duration);
            audioLoading = itemView.findViewById(R.id.audio_loading);
        }

        /**
         * Same reset and listener wiring as the sender holder. Because the holder may be recycled,
         * every bind derives the audio state again from the shared fields.
         */
        private void setupAudioUI(ChatMessage message, int position) {
            String audioUrl = message.getMediaUrl();

            // Reset UI state
            audioLoading.setVisibility(View.GONE);
            btnAudioPlay.setVisibility(View.VISIBLE);
            audioSeekBar.setProgress(0);

            if (message.getType().equals("audio")) {
                setAudioDurationFromUrl(message.getMediaUrl(), audioDuration);
            } else {
                audioDuration.setText("00:00");
            }

            // Update UI based on playback state
            if (position == playingPosition) {
                // Shows pause and re-arms the ticker only if this row owns a player that is
                // actually playing. A paused or still-preparing clip shows play.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    btnAudioPlay.setImageResource(R.drawable.ic_pause);
                    // Restart updates so they target this holder
                    audioSeekBar.setMax(mediaPlayer.getDuration());
                    startSeekBarUpdates(position);
                } else {
                    btnAudioPlay.setImageResource(R.drawable.ic_play);
                }
            } else {
                btnAudioPlay.setImageResource(R.drawable.ic_play);
            }

            // Set click listener for button
            btnAudioPlay.setOnClickListener(v -> onAudioButtonClick(position, audioUrl, v));

            // Set seek bar change listener
            audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags update the label here. The ticker writes the label itself
                    // while playing.
                    if (fromUser && mediaPlayer != null) {
                        // User is dragging, update duration text
                        audioDuration.setText(formatDuration(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Pause updates while user is dragging
                    if (audioHandler != null && audioUpdateRunnable != null) {
                        // Removes queued ticks without clearing the field, so the ticker does not
                        // move the thumb during a drag.
                        audioHandler.removeCallbacks(audioUpdateRunnable);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Progress is in ms because max was set to the duration. Unlike the sender
                    // holder, ticks restart only if the clip is still playing after the seek.
                    if (mediaPlayer != null) {
                        // Seek to new position
                        mediaPlayer.seekTo(seekBar.getProgress());
                        // Resume updates if playing
                        if (mediaPlayer.isPlaying()) {
                            startSeekBarUpdates(position);
                        }
                    }
                }
            });
        }

        private void onAudioButtonClick(int position, String audioUrl, View view) {
            handleAudioClick(position, audioUrl);
        }

        private void handleAudioClick(int position, String audioUrl) {
            // Same toggle-or-load rule as the sender holder: the active row pauses or resumes, and
            // any other row starts a fresh load.
            if (position == playingPosition) {
                // Toggle play/pause for current audio
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        btnAudioPlay.setImageResource(R.drawable.ic_play);
                        stopSeekBarUpdates();
                    } else {
                        mediaPlayer.start();
                        btnAudioPlay.setImageResource(R.drawable.ic_pause);
                        startSeekBarUpdates(position);
                    }
                    notifyItemChanged(position);
                }
                return;
            }
            // Play new audio
            playAudio(audioUrl, position);
        }

        /**
         * Marks this row active before notifying both rows, shows the spinner, and replaces the
         * shared player with a new one that prepares asynchronously.
         */
        private void playAudio(String audioUrl, int position) {
            // Update currently playing position
            int previousPosition = playingPosition;
            playingPosition = position;

            if (previousPosition >= 0 && previousPosition < messageList.size()) {
                notifyItemChanged(previousPosition);
            }
            notifyItemChanged(playingPosition);

            // Reset UI
            audioLoading.setVisibility(View.VISIBLE);
            btnAudioPlay.setVisibility(View.GONE);

            // Release previous player
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // Create new MediaPlayer
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(mp -> onAudioPrepared(position, mp));
                mediaPlayer.setOnCompletionListener(mp -> onAudioCompleted(mp));
                mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(mp, what, extra));
            } catch (IOException e) {
                e.printStackTrace();
                audioLoading.setVisibility(View.GONE);
                btnAudioPlay.setVisibility(View.VISIBLE);
                // Clears the active row so the next tap starts a new load instead of toggling.
                playingPosition = -1;
                Toast.makeText(context, "Error loading audio", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * On prepare, it hides the spinner, sets max and the label to the full duration, starts
         * playback and ticks, and rebinds the active row.
         */
        private void onAudioPrepared(int position, MediaPlayer mp) {
            audioLoading.setVisibility(View.GONE);
            btnAudioPlay.setVisibility(View.VISIBLE);
            btnAudioPlay.setImageResource(R.drawable.ic_pause);
            audioSeekBar.setMax(mp.getDuration());
            audioDuration.setText(formatDuration(mp.getDuration()));
            mp.start();
            startSeekBarUpdates(position);
            notifyItemChanged(playingPosition);
        }

        /**
         * Resets the row to idle, clears playingPosition before notifying, and releases the shared
         * player.
         */
        private void onAudioCompleted(MediaPlayer mp) {
            btnAudioPlay.setImageResource(R.drawable.ic_play);
            audioSeekBar.setProgress(0);
            audioDuration.setText(formatDuration(0));
            stopSeekBarUpdates();

            int previousPosition = playingPosition;
            playingPosition = -1;
            if (previousPosition >= 0 && previousPosition < messageList.size()) {
                notifyItemChanged(previousPosition);
            }

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        /**
         * Returning true marks the error as handled, so the completion listener is not also
         * called.
         */
        private boolean onAudioError(MediaPlayer mp, int what, int extra) {
            audioLoading.setVisibility(View.GONE);
            btnAudioPlay.setVisibility(View.VISIBLE);
            btnAudioPlay.setImageResource(R.drawable.ic_play);
            playingPosition = -1;
            Toast.makeText(context, "Cannot play audio", Toast.LENGTH_SHORT).show();

            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            return true;
        }

        /**
         * Replaces any existing ticker with one that reschedules itself every 100 ms while
         * playback continues.
         */
        private void startSeekBarUpdates(int position) {
            if (audioUpdateRunnable != null) {
                audioHandler.removeCallbacks(audioUpdateRunnable);
            }

            audioUpdateRunnable = new Runnable() {
                @Override
                public void run() {
                    // Checks the holder's current adapter position rather than the position
                    // captured at bind, so ticks stop once this holder shows a different row or
                    // leaves the list.
                    if (mediaPlayer != null && mediaPlayer.isPlaying() && getAdapterPosition() == playingPosition) {
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        audioSeekBar.setProgress(currentPosition);
                        audioDuration.setText(formatDuration(currentPosition));
                        audioHandler.postDelayed(this, 100); // Update every 100ms
                    }
                }
            };
            audioHandler.postDelayed(audioUpdateRunnable, 100); // Start after 100ms
        }

        private void stopSeekBarUpdates() {
            if (audioHandler != null && audioUpdateRunnable != null) {
                audioHandler.removeCallbacks(audioUpdateRunnable);
                audioUpdateRunnable = null; // Clear the runnable
            }
        }

        /**
         * Hides every container and then shows only the one for the message type, as the sender
         * holder does. getType must not be null.
         */
        public void bind(ChatMessage message, int position) {
            if (textContainer != null) textContainer.setVisibility(View.GONE);
            if (imageContainer != null) imageContainer.setVisibility(View.GONE);
            if (videoContainer != null) videoContainer.setVisibility(View.GONE);
            if (audioContainer != null) audioContainer.setVisibility(View.GONE);

            switch (message.getType()) {
                case "text":
                    if (textContainer != null) {
                        textContainer.setVisibility(View.VISIBLE);
                        textMessage.setText(message.getText());
                    }
                    break;
                case "image":
                    if (imageContainer != null) {
                        imageContainer.setVisibility(View.VISIBLE);
                        loadImage(message.getMediaUrl(), imageMessage);
                    }
                    break;
                case "video":
                    if (videoContainer != null) {
                        videoContainer.setVisibility(View.VISIBLE);
                        loadImage(message.getMediaUrl(), videoThumbnail);
                        videoContainer.setOnClickListener(v -> onVideoClick(message, v));
                    }
                    break;
                case "audio":
                    if (audioContainer != null) {
                        audioContainer.setVisibility(View.VISIBLE);
                        setupAudioUI(message, position);
                    }
                    break;
            }

            if (textTime != null) textTime.setText(convertIsoToReadable(message.getCreatedAt()));

            // A URL that is null, empty or only whitespace counts as absent. Otherwise the uid and
            // token are appended as query parameters, and the fallback drawable serves as both
            // placeholder and error image.
            if (adapter.receiverImageUrl != null && !adapter.receiverImageUrl.trim().isEmpty()) {
                String receiverImg = adapter.receiverImageUrl + "?uid="+MainActivity.currentUid + "&token=";
                RequestManager requestManager = Glide.with(context);

                requestManager.load(receiverImg + MainActivity.currentToken)
                        .placeholder(adapter.receiverImageResource)
                        .error(adapter.receiverImageResource)
                        .circleCrop()
                        .into(receiverImageView);
            } else {
                // Without a URL, the drawable is set directly. This also replaces any image Glide
                // loaded into this recycled view earlier.
                receiverImageView.setImageResource(adapter.receiverImageResource);
            }
        }

        private void onVideoClick(ChatMessage message, View view) {
            showFullScreenVideoDialog(context, message.getMediaUrl());
        }

        /**
         * Static entry points that only forward to the private instance handlers on the given
         * holder.
         */
        static void handleMessageClick(ReceiverViewHolder holder, ChatMessage message, View view) {
            holder.onVideoClick(message, view);
        }

        static void handleClick(ReceiverViewHolder holder, int position, String audioUrl, View view) {
            holder.onAudioButtonClick(position, audioUrl, view);
        }

        static void onPlayerPrepared(ReceiverViewHolder holder, int position, MediaPlayer mp) {
            holder.onAudioPrepared(position, mp);
        }

        static void onPlaybackComplete(ReceiverViewHolder holder, MediaPlayer mp) {
            holder.onAudioCompleted(mp);
        }

        static boolean onPlaybackError(ReceiverViewHolder holder, MediaPlayer mp, int what, int extra) {
            return holder.onAudioError(mp, what, extra);
        }
    }
}
