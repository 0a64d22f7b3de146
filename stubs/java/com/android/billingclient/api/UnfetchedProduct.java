// Stand-in for com.android.billingclient.api.UnfetchedProduct (Play Billing Library 8): a product
// that could not be listed.
package com.android.billingclient.api;

public final class UnfetchedProduct {
    private final String productId;

    UnfetchedProduct(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
