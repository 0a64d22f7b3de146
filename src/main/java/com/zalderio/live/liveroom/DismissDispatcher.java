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
        switch (this.kind) {
            default: {
                LiveRoom$13.onLeaveCancelled((LiveRoom$13) this.target);
                return;
            }
            case 0: {
                LiveRoom$12.showView((View) this.target);
            }
        }
    }
}
