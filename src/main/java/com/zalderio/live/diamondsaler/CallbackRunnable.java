/*
 * Wraps a callback, a payload and an integer kind, so that a call on CoinSellerFetchCallback or
 * PinSaveCallback can be passed around as a Runnable. run() uses kind to cast both. Kinds 0 and 1
 * go to the coin-seller fetch callback with a Response or a CoinSeller. Kinds 2 to 4 go to the
 * PIN-save callback with a Response, AlertDialog or ProgressDialog. Any other kind does nothing.
 */
package com.zalderio.live.diamondsaler;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import okhttp3.Callback;
import okhttp3.Response;

public final class CallbackRunnable implements Runnable {
    public final Callback callback;
    public final int kind;
    public final Object payload;

    public CallbackRunnable(Callback callback, Object payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The creator must pair kind with the matching callback and payload types, because a
        // mismatch makes these casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                ((CoinSellerFetchCallback) this.callback).showServerError((Response) this.payload);
                return;
            case 1:
                ((CoinSellerFetchCallback) this.callback).showSellerDetails((DiamondSaler.CoinSeller) this.payload);
                return;
            case 2:
                ((PinSaveCallback) this.callback).showPinServerError((Response) this.payload);
                return;
            case 3:
                ((PinSaveCallback) this.callback).showPinSuccess((AlertDialog) this.payload);
                return;
            case 4:
                ((PinSaveCallback) this.callback).showPinFailed((ProgressDialog) this.payload);
                return;
            default:
                return;
        }
    }
}
