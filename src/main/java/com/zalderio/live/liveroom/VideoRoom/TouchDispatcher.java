/*
 * Touch listener that keeps a click listener, a text field and a popup. On every touch it passes
 * them, with the touched view and event, to CommentPopupClickListener for kind 0 or to
 * AudienceTouchHandler for any other kind.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Forwards touch events, together with the captured text field and popup,
 * to the handler selected by {@code kind}.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final View.OnClickListener listener;
    public final EditText text;
    public final PopupWindow window;

    public TouchDispatcher(final View.OnClickListener listener, final EditText text,
                    final PopupWindow window, final int kind) {
        this.kind = kind;
        this.listener = listener;
        this.text = text;
        this.window = window;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent ev) {
        // The handler's boolean is returned unchanged and tells Android whether the touch was
        // consumed; the listener field is cast to the class for kind on each touch.
        switch (kind) {
            case 0:
                return CommentPopupClickListener.invokeClearIconTouchLambda((CommentPopupClickListener) listener, text, window, v, ev);
            default:
                return AudienceTouchHandler.handleCommentIconTouch((AudienceTouchHandler) listener, text, window, v, ev);
        }
    }
}
