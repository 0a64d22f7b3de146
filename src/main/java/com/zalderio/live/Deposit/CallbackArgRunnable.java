package com.zalderio.live.Deposit;

import java.util.ArrayList;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

// Runs the UI-thread step of a network callback with one argument, selected by which.
public final class CallbackArgRunnable implements Runnable {
    public final Object argument;
    public final int which;
    public final Callback callback;

    public CallbackArgRunnable(Callback callback, Object argument, int which) {
        this.which = which;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The type of the argument is set by which: 0 takes an ArrayList, 1 an Exception, 2 a
        // Response, 3 a String, and anything else a JSONException. If the argument does not match, the cast
        // throws when the runnable runs.
        switch (this.which) {
            case 0:
                BeansHistoryCallback.showHistory((BeansHistoryCallback) this.callback, (ArrayList) this.argument);
                return;
            case 1:
                BeansHistoryCallback.showParseError((BeansHistoryCallback) this.callback, (Exception) this.argument);
                return;
            case 2:
                TransferCallback.showServerError((TransferCallback) this.callback, (Response) this.argument);
                return;
            case 3:
                TransferCallback.showMessage((TransferCallback) this.callback, (String) this.argument);
                return;
            default:
                TransferCallback.showParseError((TransferCallback) this.callback, (JSONException) this.argument);
                return;
        }
    }
}
