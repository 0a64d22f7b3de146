package com.zalderio.live.agency;

import android.app.ProgressDialog;

import java.io.IOException;

import okhttp3.Callback;

/**
 * Defers a failure for a later run. Kind 0 goes to AgencyApplicationCallback and any other value to
 * AgencyJoinCallback. The callback must be that class or the cast throws.
 */
public final class FailureRunnable implements Runnable {
    public final int kind;
    public final Callback callback;
    public final ProgressDialog dialog;
    public final IOException exception;

    public FailureRunnable(Callback callback, ProgressDialog dialog, IOException exception, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AgencyApplicationCallback.handleFailure(((AgencyApplicationCallback) this.callback), this.dialog, this.exception);
                return;
            }
            default: {
                AgencyJoinCallback.handleFailure(((AgencyJoinCallback) this.callback), this.dialog, this.exception);
                return;
            }
        }
    }
}
