// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing Library 8):
// receives the outcome of each purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
