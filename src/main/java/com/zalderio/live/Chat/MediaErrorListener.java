/*
 * Forwards MediaPlayer error callbacks to the receiver or sender view holder chosen by a kind
 * code, and returns that holder's answer to the player.
 */
package com.zalderio.live.Chat;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public MediaErrorListener(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        boolean handled;
        int kind = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        // Kind 0 selects the receiver holder and any other value the sender; the holder's class
        // must match the branch or the cast fails.
        switch (kind) {
            case 0: {
            handled = ChatAdapter.ReceiverViewHolder.onPlaybackError((ChatAdapter.ReceiverViewHolder) holder, mediaPlayer, what, extra);
                break;
            }
            default: {
            handled = ChatAdapter.SenderViewHolder.onPlaybackError((ChatAdapter.SenderViewHolder) holder, mediaPlayer, what, extra);
                break;
            }
        }
        // Under MediaPlayer's contract, returning false makes the player also fire its completion
        // listener, while true stops that.
        return handled;
    }
}
