/*
 * Click listener that holds two untyped objects and passes them, with the clicked view, to the
 * static method chosen by kind. Kinds 0 and 1 go to MorePopupClickListener's camera and microphone
 * methods, and any other kind goes to VideoFilterAdapter.dispatchFilterClick.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Forwards clicks to the handler selected by {@code kind}, passing the captured
 * target, the extra captured object and the clicked view.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickDispatcher2(final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        // The casts happen only at click time, so a target or extra that does not match the kind
        // throws ClassCastException then, not when the listener is built.
        switch (kind) {
            case 0:
                MorePopupClickListener.invokeCameraLambda((MorePopupClickListener) target, (PopupWindow) extra, view);
                return;
            case 1:
                MorePopupClickListener.invokeMicrophoneLambda((MorePopupClickListener) target, (PopupWindow) extra, view);
                return;
            default:
                VideoFilterAdapter.dispatchFilterClick((VideoFilterAdapter) target, (VideoFilterAdapter.FilterViewHolder) extra, view);
                return;
        }
    }
}
