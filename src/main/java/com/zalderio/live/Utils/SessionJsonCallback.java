/*
 * Adapts AuthSessionManager.JsonCallback so one class can finish either a session verify or a
 * logout request, passing the response, ok and fromCache values through unchanged.
 */
package com.zalderio.live.Utils;

import org.json.JSONObject;

// Routes a session response to the verify or logout handler.
public final class SessionJsonCallback implements AuthSessionManager.JsonCallback {
    public final int type;
    public final AuthSessionManager.SessionCallback callback;

    public SessionJsonCallback(AuthSessionManager.SessionCallback callback, int requestType) {
        this.type = requestType;
        this.callback = callback;
    }

    @Override
    public final void onComplete(JSONObject response, boolean ok, boolean fromCache) {
        int requestType = this.type;
        AuthSessionManager.SessionCallback callback = this.callback;
        switch (requestType) {
            case 0:
                AuthSessionManager.finishVerify(callback, response, ok, fromCache);
                return;
            // Only 0 selects verify; every other requestType, not only 1, is handled as a logout.
            default:
                AuthSessionManager.finishLogout(callback, response, ok, fromCache);
                return;
        }
    }
}
