/*
 * Queues a single-argument callback to run later, with type choosing between delivering a failure
 * to a JsonCallback and loading an error page into a WebView.
 */
package com.zalderio.live.Utils;

import android.webkit.WebView;

// Deferred callback taking a single target; the type selects the handler.
public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object target;

    public CallbackRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int callbackType = this.type;
        Object callback = this.target;
        switch (callbackType) {
            case 0:
                AuthSessionRequestCallback.deliverFailure((AuthSessionManager.JsonCallback) callback);
                return;
            // Any type other than 0 lands here, so target must be a WebView or the cast throws
            // when run.
            default:
                PolicyHtmlCallback.loadErrorPage((WebView) callback);
                return;
        }
    }
}
