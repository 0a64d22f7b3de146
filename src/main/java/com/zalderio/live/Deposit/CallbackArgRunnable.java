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

    public CallbackArgRunnable(Callback callback, Object obj, int i) {
        this.which = i;
        this.callback = callback;
        this.argument = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.which;
        Object obj = this.argument;
        Callback callback = this.callback;
        // The type of the argument is set by which: 0 takes an ArrayList, 1 an Exception, 2 a
        // Response, 3 a String, and anything else an sn1. If the argument does not match, the cast
        // throws when the runnable runs.
        switch (i) {
            case 0:
                BeansHistoryCallback.showHistory((BeansHistoryCallback) callback, (ArrayList) obj);
                return;
            case 1:
                BeansHistoryCallback.showParseError((BeansHistoryCallback) callback, (Exception) obj);
                return;
            case 2:
                TransferCallback.showServerError((TransferCallback) callback, (Response) obj);
                return;
            case 3:
                TransferCallback.showMessage((TransferCallback) callback, (String) obj);
                return;
            default:
                TransferCallback.showParseError((TransferCallback) callback, (JSONException) obj);
                return;
        }
    }
}
