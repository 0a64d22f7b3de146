/*
 * Defers one callback call: the constructor stores a callback, its payload and a type code, and
 * run uses that code to choose one of two static handlers, then passes them the cast callback and
 * payload.
 */
package com.zalderio.live.Verify;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Callback;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Callback callback;
    /**
     * All three fields are final, so an instance makes the same call every time it runs.
     */
    public final Serializable payload;

    public CallbackRunnable(Callback callback, Serializable payload, int type) {
        this.type = type;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Serializable payload = this.payload;
        Callback callback = this.callback;

        // Type 0 needs a BeHost.ApplyHostCallback with an IOException payload. Any other type needs
        // HotAdminListCallback with an ArrayList, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                BeHost.ApplyHostCallback.handleFailure((BeHost.ApplyHostCallback) callback, (IOException) payload);
                return;
            default:
                HotAdminListCallback.fetchData((HotAdminListCallback) callback, (ArrayList) payload);
                return;
        }
    }
}
