package com.zalderio.live.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import org.json.JSONObject;

// Deferred callback with two objects and a flag; the type selects the handler.
public final class AuthFrameRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object ok;
    public final boolean fromCache;

    /**
     * The field named ok receives the response argument, and fromCache receives the boolean
     * parameter named ok.
     */
    public AuthFrameRunnable(int type, Object target, Object response, boolean ok) {
        this.type = type;
        this.target = target;
        this.ok = response;
        this.fromCache = ok;
    }

    @Override
    public final void run() {
        // Type 0 passes the JSONObject and flag on. Any other type treats target as a String and ok as an
        // SVGAImageView.
        switch (this.type) {
            case 0:
                AuthSessionRequestCallback.deliverResult((AuthSessionManager.JsonCallback) target, (JSONObject) ok, fromCache);
                return;
            default:
                CachedFrameRetry.retryOnError((String) target, (SVGAImageView) ok, fromCache);
                return;
        }
    }
}
