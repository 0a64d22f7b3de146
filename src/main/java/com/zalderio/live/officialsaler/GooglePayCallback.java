package com.zalderio.live.officialsaler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;
import java.util.Map;

/**
 * Product-details step of the Play purchase flow: on success every returned product is stored
 * in the map that the purchase step reads by product id.
 */
public final class GooglePayCallback {
    private final Map<String, ProductDetails> productDetailsMap;

    public GooglePayCallback(Map<String, ProductDetails> productDetailsMap) {
        this.productDetailsMap = productDetailsMap;
    }

    public static void dispatchPayResult(GooglePayCallback callback, BillingResult result, QueryProductDetailsResult detailsResult) {
        if (result.getResponseCode() != 0 || detailsResult == null) return;
        List<ProductDetails> productDetailsList = detailsResult.getProductDetailsList();
        if (productDetailsList == null) return;
        for (ProductDetails productDetails : productDetailsList) {
            callback.productDetailsMap.put(productDetails.getProductId(), productDetails);
        }
    }
}
