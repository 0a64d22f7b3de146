/*
 * Shared click listener for the share action of the two more-menus. It forwards the clicked view
 * to a static handler chosen by the kind code given at construction.
 */
package com.zalderio.live.liveroom;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener listener;

    public ClickDispatcher(View.OnClickListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs a JoinRoomMoreMenu as listener. Every other kind needs a LiveRoomMoreMenu,
        // or the cast fails when the click arrives.
        switch (this.kind) {
            default: {
                LiveRoomMoreMenu.showShareSheet((LiveRoomMoreMenu) this.listener, view);
                return;
            }
            case 0: {
                JoinRoomMoreMenu.dispatchShareClick((JoinRoomMoreMenu) this.listener, view);
            }
        }
    }
}
