/*
 * Runs one of three static calls on the stored target, chosen by code: 0 and 1 treat the target as
 * an Activity, and any other code casts it to the callback class, so the target's type must match
 * its code or run throws ClassCastException.
 */
package com.zalderio.live;

import android.app.Activity;

// Runs one of several deferred tasks, chosen by code
public final class IndexedRunnable implements Runnable {
    public final int code;
    public final Object target;

    public IndexedRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                ContrastActivityCallbacks.applyLegacyContrast((Activity) this.target);
                return;
            case 1:
                ContrastFragmentCallbacks.runForActivity((Activity) this.target);
                return;
            default:
                FacebookProfileCallback.dismissProgress((FacebookProfileCallback) this.target);
                return;
        }
    }
}
