package com.zalderio.live.officialsaler;

import unnamed.PaymentData;
import unnamed.PaymentResult;

/**
 * Passes a payment result and its data to the stored callback through GooglePayCallback's static
 * dispatcher.
 */
public final class GooglePayResultForwarder {
    public final GooglePayCallback callback;

    public GooglePayResultForwarder(GooglePayCallback callback) {
        this.callback = callback;
    }

    public final void onPayResult(PaymentResult result, PaymentData paymentData) {
        GooglePayCallback.dispatchPayResult(callback, result, paymentData);
    }
}
