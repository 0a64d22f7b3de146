package com.zalderio.live.Deposit;

import okhttp3.Callback;

// Runs the UI-thread step of a network callback, selected by which.
public final class CallbackRunnable implements Runnable {
    public final int which;
    public final Callback callback;

    public CallbackRunnable(Callback callback, int i) {
        this.which = i;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The value of which must match the callback's real type, or the cast throws on the UI
        // thread. Any value other than 0 or 1 goes to the withdraw connection-error step.
        switch (this.which) {
            case 0:
                BeansFragment$2.showFailedToast((BeansFragment$2) this.callback);
                return;
            case 1:
                WithdrawalActivity$3.hideProgressOnFailure((WithdrawalActivity$3) this.callback);
                return;
            default:
                WithdrawalActivity$6.showConnectionError((WithdrawalActivity$6) this.callback);
                return;
        }
    }
}
