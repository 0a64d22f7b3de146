package com.zalderio.live.agency;

import android.app.ProgressDialog;

/**
 * Mode 0 needs a ProgressDialog target, and any other mode needs AgencyJoinCallback. Otherwise run
 * throws ClassCastException.
 */
public final class DismissRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DismissRunnable(Object object, int mode) {
        this.kind = mode;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AgencyJoinCallback.dismissProgress(((ProgressDialog) this.target));
                return;
            }
            default: {
                AgencyJoinCallback.handleParseError(((AgencyJoinCallback) this.target));
            }
        }
    }
}
