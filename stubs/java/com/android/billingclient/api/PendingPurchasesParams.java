// Stand-in for com.android.billingclient.api.PendingPurchasesParams (Play Billing Library 8):
// whether pending purchases are enabled.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * This stub records nothing for this call, so the built params are the same whether or not
         * it was made; the Billing Library keeps the setting.
         */
        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
