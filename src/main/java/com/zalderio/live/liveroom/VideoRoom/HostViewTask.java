/*
 * Runnable that holds a DraggableViewTouchListener and a view and, when run, hands both to
 * invokeHideViewAndStopMixing for kind 0 or to invokeHideViewAndStopMixingAlt for any other kind.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.View;

/** Runs the host handler selected by {@code kind} against a captured view. */
public final class HostViewTask implements Runnable {
    public final int kind;
    public final DraggableViewTouchListener host;
    public final View view;

    public HostViewTask(final DraggableViewTouchListener host, final View view, final int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public final void run() {
        // Every kind except 0 takes the second branch.
        switch (kind) {
            case 0:
                DraggableViewTouchListener.invokeHideViewAndStopMixing(host, view);
                break;
            default:
                DraggableViewTouchListener.invokeHideViewAndStopMixingAlt(host, view);
                break;
        }
    }
}
