/*
 * Defers a response to one of two handlers, chosen by which constructor ran: the
 * AgencyApplicationCallback form sets kind 0 and the AgencyJoinCallback form sets kind 1. The
 * Object fields argument and extra hold values of different types for each kind, and run casts
 * them back.
 */
package com.zalderio.live.agency;

import android.app.ProgressDialog;

import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseRunnable implements Runnable {
    public final int kind;
    public final Callback callback;
    public final Object argument;
    public final String message;
    public final Object extra;

    public ResponseRunnable(AgencyApplicationCallback callback, ProgressDialog dialog, String message, Response response) {
        this.kind = 0;
        this.callback = callback;
        this.argument = dialog;
        this.message = message;
        this.extra = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AgencyApplicationCallback.handleResponse(((AgencyApplicationCallback) this.callback), ((ProgressDialog) this.argument), this.message, ((Response) this.extra));
                return;
            }
            default: {
                // Kind 1 passes message first, then argument and extra, both Strings from the
                // second constructor.
                AgencyJoinCallback.handleResponse(((AgencyJoinCallback) this.callback), this.message, ((String) this.argument), ((String) this.extra));
                return;
            }
        }
    }

    public ResponseRunnable(AgencyJoinCallback callback, String message, String argument, String extra) {
        this.kind = 1;
        this.callback = callback;
        this.message = message;
        this.argument = argument;
        this.extra = extra;
    }
}
