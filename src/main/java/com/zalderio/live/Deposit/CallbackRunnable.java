/*
 * Pairs an OkHttp Callback with a case number so one no-argument UI step of the exchange,
 * user-details or withdraw-request callback runs when the Runnable is posted.
 */
package com.zalderio.live.Deposit;

import okhttp3.Callback;

// Runs the UI-thread step of a network callback, selected by which.
public final class CallbackRunnable implements Runnable {
    public final int which;
    public final Callback callback;

    public CallbackRunnable(Callback callback, int which) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The callback is cast to the class each case expects: 0 needs a BeansExchangeCallback, 1
        // a WithdrawUserDetailsCallback and any other value a WithdrawRequestCallback, else the
        // cast throws when run.
        switch (this.which) {
            case 0:
                BeansExchangeCallback.showFailedToast((BeansExchangeCallback) this.callback);
                return;
            case 1:
                WithdrawUserDetailsCallback.hideProgressOnFailure((WithdrawUserDetailsCallback) this.callback);
                return;
            default:
                WithdrawRequestCallback.showConnectionError((WithdrawRequestCallback) this.callback);
                return;
        }
    }
}
