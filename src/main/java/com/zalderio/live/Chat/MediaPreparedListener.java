/*
 * Routes a MediaPlayer prepared callback back to the chat row that started playback, keeping the
 * holder, its adapter position and the row's view type. View type 0 goes to the receiver holder's
 * handler and any other value to the sender holder's, so the holder must be of the matching class
 * or the cast throws.
 */
package com.zalderio.live.Chat;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int viewType;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public MediaPreparedListener(RecyclerView.ViewHolder holder, int position, int viewType) {
        this.viewType = viewType;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.viewType) {
            case 0:
                ChatAdapter.ReceiverViewHolder.onPlayerPrepared((ChatAdapter.ReceiverViewHolder) this.holder, this.position, mediaPlayer);
                return;
            default:
                ChatAdapter.SenderViewHolder.onPlayerPrepared((ChatAdapter.SenderViewHolder) this.holder, this.position, mediaPlayer);
                return;
        }
    }
}
