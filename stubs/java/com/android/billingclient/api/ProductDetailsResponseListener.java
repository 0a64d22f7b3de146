// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Play Billing Library
// 8): receives the products asked for with queryProductDetailsAsync.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult);
}
