/*
 * Wraps a GooglePayCallback and forwards each billing result, with its product-details query
 * result, to the static GooglePayCallback.dispatchPayResult, passing the stored callback first.
 */
package com.zalderio.live.officialsaler;

import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.BillingResult;

public final class GooglePayResultForwarder {
    public final GooglePayCallback callback;

    public GooglePayResultForwarder(GooglePayCallback callback) {
        this.callback = callback;
    }

    public final void onPayResult(BillingResult result, QueryProductDetailsResult paymentData) {
        GooglePayCallback.dispatchPayResult(callback, result, paymentData);
    }
}
