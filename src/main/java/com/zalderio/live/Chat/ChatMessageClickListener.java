/*
 * Routes a click on a chat message to the receiver or sender view holder's static handler, picked
 * by the kind code set at construction.
 */
package com.zalderio.live.Chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatMessageClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final ChatMessage message;

    public ChatMessageClickListener(RecyclerView.ViewHolder holder, ChatMessage message, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ChatMessage message = this.message;
        RecyclerView.ViewHolder holder = this.holder;
        // Kind 0 means receiver and any other value means sender; a holder of the other class
        // makes the cast throw ClassCastException.
        switch (kind) {
            case 0: {
            ChatAdapter.ReceiverViewHolder.handleMessageClick((ChatAdapter.ReceiverViewHolder) holder, message, view);
                break;
            }
            default: {
            ChatAdapter.SenderViewHolder.handleMessageClick((ChatAdapter.SenderViewHolder) holder, message, view);
                break;
            }
        }
    }
}
