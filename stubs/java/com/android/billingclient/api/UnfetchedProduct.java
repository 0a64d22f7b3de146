// Stand-in for com.android.billingclient.api.UnfetchedProduct (Play Billing Library 8): a product that could not be listed.
package com.android.billingclient.api;

public final class UnfetchedProduct {
    private final String productId;
    private final String productType;

    UnfetchedProduct(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
