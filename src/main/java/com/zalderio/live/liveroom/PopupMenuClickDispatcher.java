/*
 * Click listener for every item of the three-dot room menu. One class serves all nine entries:
 * each instance stores the menu owner, the open PopupWindow and a kind code, and on click it calls
 * the matching LiveRoomThreeDotMenu static handler. Each handler receives the popup so it can
 * close the menu after acting.
 */
package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupMenuClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final PopupWindow popup;
    /**
     * Passed as the first argument to each handler so that the handler can act on menu state.
     */
    public final LiveRoomThreeDotMenu owner;

    public PopupMenuClickDispatcher(LiveRoomThreeDotMenu owner, PopupWindow popup, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 through 8 map to seats, lock info, clear chat, session, store, seat action, lock
        // action, mode and theme in that order. Any other value falls to the default and dismisses
        // the room, so a wrong kind code triggers that action.
        switch (this.kind) {
            default: {
                LiveRoomThreeDotMenu.onDismissRoomAction(this.owner, this.popup, view);
                return;
            }
            case 0: {
                LiveRoomThreeDotMenu.onChangeSeatsClicked(this.owner, this.popup, view);
                return;
            }
            case 1: {
                LiveRoomThreeDotMenu.onRoomLockInfoClicked(this.owner, this.popup, view);
                return;
            }
            case 2: {
                LiveRoomThreeDotMenu.onClearChatClicked(this.owner, this.popup, view);
                return;
            }
            case 3: {
                LiveRoomThreeDotMenu.onRoomSessionAction(this.owner, this.popup, view);
                return;
            }
            case 4: {
                LiveRoomThreeDotMenu.onOpenStoreClicked(this.owner, this.popup, view);
                return;
            }
            case 5: {
                LiveRoomThreeDotMenu.onSeatAction(this.owner, this.popup, view);
                return;
            }
            case 6: {
                LiveRoomThreeDotMenu.onRoomLockAction(this.owner, this.popup, view);
                return;
            }
            case 7: {
                LiveRoomThreeDotMenu.onRoomModeAction(this.owner, this.popup, view);
                return;
            }
            case 8: {
                LiveRoomThreeDotMenu.onThemeClicked(this.owner, this.popup, view);
            }
        }
    }
}
