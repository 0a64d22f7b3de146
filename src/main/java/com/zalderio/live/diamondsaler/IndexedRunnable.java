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
                ((DiamondSaler$3) this.target).hideProgressDialog();
                return;
            case 1:
                DiamondSaler$3 anonymousClass = (DiamondSaler$3) this.target;
                anonymousClass.notifyNotAvailable();
                return;
            case 2:
                ((DiamondSaler$3) this.target).showFetchFailed();
                return;
            default:
                DiamondSaler$4.dismissDialog((ProgressDialog) this.target);
                return;
        }
    }
}
