package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupMenuClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final PopupWindow popup;
    public final LiveRoom$14 owner;

    public PopupMenuClickDispatcher(LiveRoom$14 owner, PopupWindow popup, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                LiveRoom$14.onDismissRoomAction(this.owner, this.popup, view);
                return;
            }
            case 0: {
                LiveRoom$14.onChangeSeatsClicked(this.owner, this.popup, view);
                return;
            }
            case 1: {
                LiveRoom$14.onRoomLockInfoClicked(this.owner, this.popup, view);
                return;
            }
            case 2: {
                LiveRoom$14.onClearChatClicked(this.owner, this.popup, view);
                return;
            }
            case 3: {
                LiveRoom$14.onRoomSessionAction(this.owner, this.popup, view);
                return;
            }
            case 4: {
                LiveRoom$14.onOpenStoreClicked(this.owner, this.popup, view);
                return;
            }
            case 5: {
                LiveRoom$14.onSeatAction(this.owner, this.popup, view);
                return;
            }
            case 6: {
                LiveRoom$14.onRoomLockAction(this.owner, this.popup, view);
                return;
            }
            case 7: {
                LiveRoom$14.onRoomModeAction(this.owner, this.popup, view);
                return;
            }
            case 8: {
                LiveRoom$14.onThemeClicked(this.owner, this.popup, view);
            }
        }
    }
}
