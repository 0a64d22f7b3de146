package com.zalderio.live.diamondsaler;

import android.app.ProgressDialog;

public final class IndexedRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ IndexedRunnable(Object target, int kind) {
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
                CoinSellerFetchCallback anonymousClass = (CoinSellerFetchCallback) this.target;
                anonymousClass.notifyNotAvailable();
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
