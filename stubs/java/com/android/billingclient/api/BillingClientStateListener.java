// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing Library 8):
// told when the connection to the (stand-in) billing service is set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
