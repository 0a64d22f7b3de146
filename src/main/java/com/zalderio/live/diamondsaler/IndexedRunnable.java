/*
 * Runs one no-argument action picked by kind. Kinds 0 to 2 call the hide-progress, not-available
 * and fetch-failed methods of a CoinSellerFetchCallback. Any other kind treats target as a
 * ProgressDialog and passes it to PinSaveCallback.dismissDialog.
 */
package com.zalderio.live.diamondsaler;

import android.app.ProgressDialog;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CoinSellerFetchCallback) this.target).hideProgressDialog();
                return;
            case 1:
                ((CoinSellerFetchCallback) this.target).notifyNotAvailable();
                return;
            case 2:
                ((CoinSellerFetchCallback) this.target).showFetchFailed();
                return;
            default:
                PinSaveCallback.dismissDialog((ProgressDialog) this.target);
                return;
        }
    }
}
