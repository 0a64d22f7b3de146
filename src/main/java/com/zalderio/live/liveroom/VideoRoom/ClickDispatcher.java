/*
 * Routes one View.OnClickListener to one of three static click handlers chosen by the kind code,
 * casting the stored listener, view and target to the types that handler expects. Kind 0 goes to
 * CommentPopupClickListener with an EditText and a PopupWindow, kind 1 goes to
 * SeatSizeClickListener with a Spinner and an AlertDialog, and every other kind goes to
 * AudienceTouchHandler with an EditText and a PopupWindow.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener listener;
    public final View view;
    public final Object target;

    public ClickDispatcher(
            View.OnClickListener listener,
            View view,
            Object target,
            int kind) {
        this.kind = kind;
        this.listener = listener;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The casts are only checked at click time, so a kind that does not match the stored
        // objects throws ClassCastException on tap.
        switch (kind) {
            case 0 -> CommentPopupClickListener.invokeHideKeyboardLambda(
                    (CommentPopupClickListener) listener,
                    (EditText) view,
                    (PopupWindow) target,
                    v);
            case 1 -> SeatSizeClickListener.invokeApplySeatSizeLambda(
                    (SeatSizeClickListener) listener,
                    (Spinner) view,
                    (AlertDialog) target,
                    v);
            default -> AudienceTouchHandler.hideInputAndDismiss(
                    (AudienceTouchHandler) listener,
                    (EditText) view,
                    (PopupWindow) target,
                    v);
        }
    }
}
