package com.zalderio.live.Deposit;

import android.app.ProgressDialog;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

// Runs the UI-thread step of a network callback with two arguments, selected by which.
public final class CallbackResponseRunnable implements Runnable {
    public final int which;
    public final Object first;
    public final Object second;
    public final Callback callback;

    public CallbackResponseRunnable(Callback callback, Object first, Object second, int which) {
        this.which = which;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // For 0, first is the ProgressDialog and second the IOException. For any other value, first
        // is a String and second the Response.
        switch (this.which) {
            case 0:
                TransferCallback.handleFailure((TransferCallback) this.callback, (ProgressDialog) this.first, (IOException) this.second);
                return;
            default:
                WithdrawUserDetailsCallback.handleUserResponse((WithdrawUserDetailsCallback) this.callback, (String) this.first, (Response) this.second);
                return;
        }
    }
}
