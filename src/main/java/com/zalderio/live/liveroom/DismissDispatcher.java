/*
 * Popup dismiss listener whose untyped target is interpreted by the kind code. Kind 0 treats it as
 * a View and passes it to LiveRoomChatPopup; other kinds treat it as a LiveRoomExitPopup.
 */
package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissDispatcher implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        // The target's real type must match the kind. A View with a non-zero kind, or an exit
        // popup with kind 0, throws ClassCastException on dismiss.
        switch (this.kind) {
            default: {
                LiveRoomExitPopup.onLeaveCancelled((LiveRoomExitPopup) this.target);
                return;
            }
            case 0: {
                LiveRoomChatPopup.showView((View) this.target);
            }
        }
    }
}
