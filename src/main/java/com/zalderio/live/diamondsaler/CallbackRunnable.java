package com.zalderio.live.diamondsaler;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import okhttp3.Callback;
import okhttp3.Response;

public final class CallbackRunnable implements Runnable {
    public final /* synthetic */ Callback callback;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object payload;

    public /* synthetic */ CallbackRunnable(Callback callback, Object payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DiamondSaler$3.showServerError((DiamondSaler$3) this.callback, (Response) this.payload);
                return;
            case 1:
                DiamondSaler$3.showSellerDetails((DiamondSaler$3) this.callback, (DiamondSaler.CoinSeller) this.payload);
                return;
            case 2:
                DiamondSaler$4 anonymousClass = (DiamondSaler$4) this.callback;
                DiamondSaler$4.showPinServerError(anonymousClass, (Response) this.payload);
                return;
            case 3:
                DiamondSaler$4 anonymousClass2 = (DiamondSaler$4) this.callback;
                DiamondSaler$4.showPinSuccess(anonymousClass2, (AlertDialog) this.payload);
                return;
            case 4:
                DiamondSaler$4.showPinFailed((DiamondSaler$4) this.callback, (ProgressDialog) this.payload);
                return;
            default:
                return;
        }
    }
}
