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
                ((CoinSellerFetchCallback) this.callback).showServerError((Response) this.payload);
                return;
            case 1:
                ((CoinSellerFetchCallback) this.callback).showSellerDetails((DiamondSaler.CoinSeller) this.payload);
                return;
            case 2:
                PinSaveCallback anonymousClass = (PinSaveCallback) this.callback;
                anonymousClass.showPinServerError((Response) this.payload);
                return;
            case 3:
                PinSaveCallback anonymousClass2 = (PinSaveCallback) this.callback;
                anonymousClass2.showPinSuccess((AlertDialog) this.payload);
                return;
            case 4:
                ((PinSaveCallback) this.callback).showPinFailed((ProgressDialog) this.payload);
                return;
            default:
                return;
        }
    }
}
