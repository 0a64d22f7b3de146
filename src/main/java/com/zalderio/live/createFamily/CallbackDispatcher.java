package com.zalderio.live.createFamily;

import android.app.ProgressDialog;

import java.io.IOException;
import java.io.Serializable;

/**
 * Runnable posted to the main looper that delivers one OkHttp outcome to CreateFamilyCallback.
 */
public final class CallbackDispatcher implements Runnable {
    // 0 delivers a response body, any other value a failure
    public final int kind;
    public final CreateFamilyCallback owner;
    public final ProgressDialog dialog;
    public final Serializable payload;
    public CallbackDispatcher(CreateFamilyCallback owner, ProgressDialog dialog, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // This cast holds only because kind 0 is always built with a String payload.
                // Pairing a kind with the other payload type throws ClassCastException here.
                CreateFamilyCallback.runResponse(owner, dialog, (String) payload);
                return;
            default:
                CreateFamilyCallback.runFailure(owner, dialog, (IOException) payload);
        }
    }
}
