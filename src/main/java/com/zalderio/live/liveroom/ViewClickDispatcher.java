/*
 * Click listener that bundles a listener, a bound view and one extra object for two dialog
 * actions. The kind code fixes which handler runs and what concrete types the stored fields must
 * have.
 */
package com.zalderio.live.liveroom;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener listener;
    /**
     * Its type depends on kind: an AlertDialog for the seat-count action and a PopupWindow for the
     * chat popup.
     */
    public final Object extra;
    public final View boundView;

    public ViewClickDispatcher(View.OnClickListener listener, View boundView, Object extra, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.boundView = boundView;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a LiveRoomChatPopup, an EditText and a PopupWindow. Any other kind
        // expects a LiveRoomSeatCountClick, a Spinner and an AlertDialog. A mismatch throws
        // ClassCastException when the click arrives.
        switch (this.kind) {
            default: {
                LiveRoomSeatCountClick.applySeatCount((LiveRoomSeatCountClick) this.listener, (Spinner) this.boundView, (AlertDialog) this.extra, view);
                return;
            }
            case 0: {
                LiveRoomChatPopup.hideInputAndDismiss((LiveRoomChatPopup) this.listener, (EditText) this.boundView, (PopupWindow) this.extra, view);
            }
        }
    }
}
