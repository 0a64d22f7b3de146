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

    public CallbackResponseRunnable(Callback callback, Object obj, Object obj2, int i) {
        this.which = i;
        this.callback = callback;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.which;
        // The local names cross over: obj holds second and obj2 holds first. For 0, first is the
        // ProgressDialog and second the IOException. For any other value, first is a String and
        // second the Response.
        Object obj = this.second;
        Object obj2 = this.first;
        Callback callback = this.callback;
        switch (i) {
            case 0:
                TransferCallback.handleFailure((TransferCallback) callback, (ProgressDialog) obj2, (IOException) obj);
                return;
            default:
                WithdrawUserDetailsCallback.handleUserResponse((WithdrawUserDetailsCallback) callback, (String) obj2, (Response) obj);
                return;
        }
    }
}
