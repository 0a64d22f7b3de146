/*
 * Routes a click to the receiver or sender view holder's static click handler, chosen by a kind
 * code, and passes along the position and label captured when the listener was made.
 */
package com.zalderio.live.Chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final String label;

    public ViewHolderClickListener(RecyclerView.ViewHolder holder, int position, String label, int kind) {
        this.kind = kind;
        this.holder = holder;
        // The position is fixed at construction, so it reflects the row at bind time rather than
        // any later move.
        this.position = position;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String label = this.label;
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        // Kind 0 is the receiver and every other value the sender; a mismatched holder makes the
        // cast throw.
        switch (kind) {
            case 0: {
            ChatAdapter.ReceiverViewHolder.handleClick((ChatAdapter.ReceiverViewHolder) holder, position, label, view);
                break;
            }
            default: {
            ChatAdapter.SenderViewHolder.handleClick((ChatAdapter.SenderViewHolder) holder, position, label, view);
                break;
            }
        }
    }
}
