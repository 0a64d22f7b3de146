/*
 * Click listener that holds a PopupWindow and hands both the popup and the clicked view to one of
 * two LiveRoomExitPopup dismiss helpers.
 */
package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final PopupWindow popup;

    public PopupClickDispatcher(PopupWindow popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to dismissPopupOnTouch. All other kinds go to dismissPopupOnClick, and both
        // receive the same popup and view.
        switch (this.kind) {
            default: {
                LiveRoomExitPopup.dismissPopupOnClick(this.popup, view);
                return;
            }
            case 0: {
                LiveRoomExitPopup.dismissPopupOnTouch(this.popup, view);
            }
        }
    }
}
