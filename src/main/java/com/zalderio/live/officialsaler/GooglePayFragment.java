/*
 * Sells in-app diamond packs through Google Play Billing and credits them on the app server. The
 * offer grid is built from a JSON array cached in preferences. The same offers are then queried
 * from Play, and their ProductDetails are stored by product id. A tap stores diamonds plus bonus
 * in Amount and launches the Play purchase flow for that product. Finished purchases come back
 * through the purchases listener and are posted to the server with the stored Amount; a purchase
 * is consumed only after the server answers with a success status.
 */
package com.zalderio.live.officialsaler;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.inAppPurchasesModal.InAppPurchaseAdapter;
import com.zalderio.live.inAppPurchasesModal.InAppPurchaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.android.volley.RequestQueue;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.UnfetchedProduct;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.Volley;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.toolbox.StringRequest;
import com.android.billingclient.api.ProductDetails;

public class GooglePayFragment extends Fragment {
    /**
     * Bundle keys for the two optional string arguments that newInstance stores and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private BillingClient billingClient;
    /**
     * Filled asynchronously once Play returns product details; startPurchase can only launch a
     * purchase for ids present here.
     */
    private final Map<String, ProductDetails> productDetailsMap = new HashMap<>();
    /**
     * Offers parsed from preferences; they feed both the grid adapter and the product query in
     * setupBillingClient.
     */
    private final List<InAppPurchaseModel> offerList = new ArrayList<>();
    /**
     * Diamond-plus-bonus total of the last tapped offer, kept as text. It is read when the server
     * request builds its parameters, so the value sent is whatever the latest tap stored.
     */
    private String Amount = "0";

    public GooglePayFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both arguments in the fragment's Bundle so they survive recreation, which the
     * framework performs through the empty constructor.
     */
    public static GooglePayFragment newInstance(String param1, String param2) {
        GooglePayFragment fragment = new GooglePayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created with the plain constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_google_pay, container, false);
        RecyclerView offersRecyclerView = view.findViewById(R.id.recyclerViewOffers);
        offersRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        try {
            // Each cached entry needs the productKey, daimond, bonas and amount keys; the default
            // "[]" yields no offers.
            String savedJsonArray = UserDataSaver.getStringFromPrefs(requireActivity(), "inapp_purchases", "[]"); // default empty
            JSONArray array = new JSONArray(savedJsonArray);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                offerList.add(new InAppPurchaseModel(obj.getString("productKey"), obj.getString("daimond"), obj.getString("bonas"), obj.getString("amount")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        offersRecyclerView.setAdapter(new InAppPurchaseAdapter(offerList, model -> {

            // Both counts must parse as integers, or parseInt throws before any purchase starts.
            // Example: daimond "100" and bonas "20" give Amount "120".
            int db = Integer.parseInt(model.getDaimond());
            int b = Integer.parseInt(model.getBonas());
            Amount = String.valueOf(db + b);
            startPurchase(model.getProductKey());
        }));

        // The empty state is decided once, from the cached offers, not from what Play later
        // returns.
        boolean isEmpty = offerList.isEmpty();

        view.findViewById(R.id.purchaseEmptyState).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        offersRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        // Billing setup runs after the list is filled because the product query is built from
        // these offers.
        setupBillingClient(offerList);
        return view;
    }

    /**
     * Play calls this on purchase updates. Response code 0 is BillingResponseCode.OK, and each
     * purchase in that batch is handled in turn; results with any other code, such as a user
     * cancel, are dropped.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.getResponseCode() == 0 &&
                (purchases != null)) {
            for(Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        }

    };
    private void handlePurchase(@NonNull Purchase purchase) {
        // a purchaseState of 4 marks a pending purchase
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            // Crediting is skipped once the fragment is detached, since sending uses the
            // fragment's activity or context.
            if (!isAdded()) return;
            sendDiamondsToServer(purchase);
        }
    }

    private void sendDiamondsToServer(Purchase purchase) {
        String token = purchase.getPurchaseToken();

        // Only the first product id of the purchase is reported; a purchase with no products sends
        // an empty string.
        String productId = purchase.getProducts().isEmpty() ? "" : (String) purchase.getProducts().get(0);

        String url = Servers.Add_diamonds;
        String uid = MainActivity.currentUid;

        // Method 1 is Volley's POST, so getParams supplies the form body.
        StringRequest request = new StringRequest(1, url,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        String status = json.optString("status");
                        // Only a success status consumes the purchase. Any other status or an
                        // unparsable body falls through without a message and leaves the purchase
                        // unconsumed.
                        if ("success".equalsIgnoreCase(status)) {
                            // Consuming the token lets the same one-time product be bought again;
                            // the result code is read but not acted on.
                            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                            billingClient.consumeAsync(params, (billingResult, purchaseToken1) -> {
                                int responseCode = billingResult.getResponseCode();
                            });
                            // Reloads and saves the user's data from the server after the credit
                            // is accepted.
                            ApiManager.fetchAndSaveUserData(requireActivity(),MainActivity.currentUid,MainActivity.currentToken);
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                },
                error -> {
                    // Network or HTTP errors only show a toast, and the purchase stays unconsumed.
                    Toast.makeText(getActivity(), "Server error", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", MainActivity.currentUid);
                params.put("token", MainActivity.currentToken);
                params.put("amount", Amount);
                params.put("purchaseToken", token);
                params.put("productId",productId);
                return params;
            }
        };

        // A fresh queue is created for each request, using the fragment's activity when it is
        // attached and its context otherwise.
        RequestQueue queue = Volley.newRequestQueue(isAdded()?requireActivity():getContext());
        queue.getCache().clear();
        queue.add(request);
    }


    private void setupBillingClient(List<InAppPurchaseModel> list) {
        Context context = requireActivity();
        // Play Billing requires pending purchases to be enabled on the builder before the client
        // is built.
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects with the same listener whenever the service drops, which re-runs the
                // product query after a successful setup.
                billingClient.startConnection(this);
            }
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult setupResult) {
                if (setupResult.getResponseCode() == 0) {
                    // One INAPP product entry per cached offer, keyed by its productKey.
                    ArrayList productList = new ArrayList();
                    for (InAppPurchaseModel model : list) {
                        productList.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(model.getProductKey())
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build());
                    }
                                QueryProductDetailsParams queryRequest = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
                                // The callback runs asynchronously; until it fills
                                // productDetailsMap, taps on offers do nothing.
                                billingClient.queryProductDetailsAsync(queryRequest, (billingResult, detailsResult) -> {
                                    if (billingResult.getResponseCode() == 0) {
                                        List productDetailsList = detailsResult.getProductDetailsList();
                                        if (productDetailsList != null) {
                                            for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
                                                // Details are keyed by product id, which matches the
                                                // productKey passed in when an offer is tapped.
                                                productDetailsMap.put(productDetails.getProductId(), productDetails);
                                            }
                                        }
                                        List unfetchedProducts = detailsResult.getUnfetchedProductList();
                                        if (unfetchedProducts != null) {
                                            for (UnfetchedProduct unfetchedProduct : (List<UnfetchedProduct>) unfetchedProducts) {
                                                String unfetchedProductId = unfetchedProduct.getProductId();
                                            }
                                        }
                                    }
                                });
                }
            }
        });
    }

    /**
     * Returns without a message when details for the product were never fetched or carry no
     * one-time offer. Otherwise it opens Play's purchase sheet for that single product, and the
     * result comes back through purchasesUpdatedListener.
     */
    private void startPurchase(String product) {
        ProductDetails productDetails = productDetailsMap.get(product);
        if(productDetails==null)return;
        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
        if(oneTimePurchaseOfferDetails==null)return;
        String offerToken = oneTimePurchaseOfferDetails.getOfferToken();
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build();
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
                .build();
        billingClient.launchBillingFlow(requireActivity(), flowParams);
    }
}
