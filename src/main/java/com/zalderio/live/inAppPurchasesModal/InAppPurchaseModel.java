/*
 * Immutable holder for one purchase package that keeps the product key, diamond count, bonus and
 * amount as strings exactly as they were passed in; the adapter formats the counts only when it
 * displays them.
 */
package com.zalderio.live.inAppPurchasesModal;

public class InAppPurchaseModel {
    private String productKey;
    private String daimond;
    private String bonas;
    private String amount;

    public InAppPurchaseModel(String productKey, String daimond, String bonas, String amount) {
        this.productKey = productKey;
        this.daimond = daimond;
        this.bonas = bonas;
        this.amount = amount;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getAmount() {
        return amount;
    }

    public String getBonas() {
        return bonas;
    }

    public String getDaimond() {
        return daimond;
    }
}
