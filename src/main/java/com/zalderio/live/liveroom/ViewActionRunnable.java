/*
 * Runnable that holds a LiveRoomDraggableMusicButton and a view and, when run, calls one of the
 * button's two hide-and-stop-music handlers.
 */
package com.zalderio.live.liveroom;

import android.view.View;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final LiveRoomDraggableMusicButton owner;
    public final View view;

    public ViewActionRunnable(LiveRoomDraggableMusicButton owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        // Kind 0 uses the tap variant, hideAndStopMusicOnTap. Every other kind calls
        // hideAndStopMusic, and both receive the same owner and view.
        switch (this.kind) {
            default: {
                LiveRoomDraggableMusicButton.hideAndStopMusic(this.owner, this.view);
                return;
            }
            case 0: {
                LiveRoomDraggableMusicButton.hideAndStopMusicOnTap(this.owner, this.view);
            }
        }
    }
}
