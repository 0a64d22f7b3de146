// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library 8; Google Play's
// billing service is not available here). It connects at once, lists every product the app asks for
// as a one-time product, and answers every purchase flow as not paid: like Play's purchase sheet it
// tells the user so (a toast), and the PurchasesUpdatedListener gets USER_CANCELED. A test that needs
// a paid purchase hands one to the app's listener itself.
// Listeners run on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {
    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener);

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new StandInClient(listener);
        }
    }

    private static final class StandInClient extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener purchasesListener;

        StandInClient(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        private static BillingResult result(int code) {
            return new BillingResult(code);
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Never calls onBillingServiceDisconnected afterwards, unlike Google Play's billing
            // service, whose connection can drop.
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                found.add(new ProductDetails(product.productId));
            }
            QueryProductDetailsResult answer = new QueryProductDetailsResult(found, Collections.<UnfetchedProduct>emptyList());
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), answer));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            main.post(() -> {
                Toast.makeText(activity, "Google Play: the payment was not completed", Toast.LENGTH_SHORT).show();
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            });
            return result(BillingResponseCode.OK);
        }

        @Override
        public void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener) {
            // Reports OK for any purchase token, even one no purchase carries, and changes
            // nothing, whereas Google Play consumes only the token of a purchase the user owns.
            main.post(() -> listener.onConsumeResponse(result(BillingResponseCode.OK), consumeParams.getPurchaseToken()));
        }
    }
}
