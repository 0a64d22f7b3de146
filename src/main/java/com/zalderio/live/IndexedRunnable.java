package com.zalderio.live;

import android.app.Activity;

// Runs one of several deferred tasks, chosen by code
public final class IndexedRunnable implements Runnable {
    /**
     * Selects the branch in run. The target must have the type that branch casts to.
     */
    public final int code;
    public final Object target;

    public IndexedRunnable(Object obj, int i) {
        this.code = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.code;
        Object obj = this.target;
        switch (i) {
            case 0:
                ContrastActivityCallbacks.applyLegacyContrast((Activity) obj);
                return;
            case 1:
                ContrastFragmentCallbacks.runForActivity((Activity) obj);
                return;
            // Any code other than 0 or 1 lands here and needs a StartTask target.
            default:
                FacebookProfileCallback.dismissProgress((FacebookProfileCallback) obj);
                return;
        }
    }
}
