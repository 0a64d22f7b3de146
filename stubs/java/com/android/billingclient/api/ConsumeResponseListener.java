// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing Library 8): told
// when a purchase was consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
