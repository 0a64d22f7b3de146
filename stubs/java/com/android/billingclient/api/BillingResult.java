// Stand-in for com.android.billingclient.api.BillingResult (Play Billing Library 8): the response
// code (BillingClient.BillingResponseCode) of a call.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
