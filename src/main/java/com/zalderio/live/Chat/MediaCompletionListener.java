/*
 * Forwards a MediaPlayer completion event to the receiver or sender view holder chosen by a kind
 * code, so both row types can share one listener class.
 */
package com.zalderio.live.Chat;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public MediaCompletionListener(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int kind = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        // Only kind 0 is treated as receiver; any other kind assumes the holder is a
        // SenderViewHolder.
        switch (kind) {
            case 0: {
            ChatAdapter.ReceiverViewHolder.onPlaybackComplete((ChatAdapter.ReceiverViewHolder) holder, mediaPlayer);
                break;
            }
            default: {
            ChatAdapter.SenderViewHolder.onPlaybackComplete((ChatAdapter.SenderViewHolder) holder, mediaPlayer);
                break;
            }
        }
    }
}
