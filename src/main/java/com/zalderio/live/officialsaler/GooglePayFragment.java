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
import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzbw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.aj1;
import unnamed.al3;
import unnamed.c42;
import unnamed.cn;
import unnamed.cz2;
import unnamed.dc;
import unnamed.dn;
import unnamed.en;
import unnamed.fn;
import unnamed.gn;
import unnamed.gt2;
import unnamed.hn;
import unnamed.hs3;
import unnamed.i60;
import unnamed.ic4;
import unnamed.in;
import unnamed.jh;
import unnamed.jx2;
import unnamed.ld;
import unnamed.lt2;
import unnamed.rn1;
import unnamed.sn1;
import unnamed.tn1;
import unnamed.u31;
import unnamed.u71;
import unnamed.vg2;
import unnamed.wg3;
import unnamed.xq2;
import unnamed.yq2;
import unnamed.yz;
import unnamed.zm0;

public class GooglePayFragment extends u31 {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private dn billingClient;
    private final Map<String, yq2> productDetailsMap = new HashMap<>();
    private final List<InAppPurchaseModel> offerList = new ArrayList<>();
    private String Amount = "0";

    public GooglePayFragment() {
        // Required empty public constructor
    }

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
            String savedJsonArray = UserDataSaver.getStringFromPrefs(requireActivity(), "inapp_purchases", "[]"); // default empty
            rn1 array = new rn1(savedJsonArray);
            for (int i = 0; i < array.a.size(); i++) {
                tn1 obj = array.d(i);
                offerList.add(new InAppPurchaseModel(obj.getString("productKey"), obj.getString("daimond"), obj.getString("bonas"), obj.getString("amount")));
            }
        } catch (sn1 e) {
            e.printStackTrace();
        }


        offersRecyclerView.setAdapter(new InAppPurchaseAdapter(offerList, model -> {

            int db = Integer.parseInt(model.getDaimond());
            int b = Integer.parseInt(model.getBonas());
            Amount = String.valueOf(db + b);
            startPurchase(model.getProductKey());
        }));

        boolean isEmpty = offerList.isEmpty();

        view.findViewById(R.id.purchaseEmptyState).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        offersRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        setupBillingClient(offerList);
        return view;
    }

    private final gt2 purchasesUpdatedListener = (billingResult, purchases) -> {
        if (billingResult.a == 0 &&
                (purchases != null)) {
            for(Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        }

    };
    private void handlePurchase(@NonNull Purchase purchase) {
        // a purchaseState of 4 marks a pending purchase
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            if (!isAdded()) return;
            sendDiamondsToServer(purchase);
        }
    }

    private void sendDiamondsToServer(Purchase purchase) {
        String token = purchase.c.optString("token",  purchase.c.optString("purchaseToken"));

        purchase.a();
        String productId = purchase.a().isEmpty() ? "" : (String) purchase.a().get(0);

        String url = Servers.Add_diamonds;
        String uid = MainActivity.currentUid;

        wg3 request = new wg3(1, url,
                response -> {
                    try {
                        tn1 json = new tn1(response);
                        String status = json.optString("status");
                        if ("success".equalsIgnoreCase(status)) {
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            i60 params = new i60();
                            params.a = token;
                            billingClient.a(params, (billingResult, purchaseToken1) -> {
                                int responseCode = billingResult.a;
                            });
                            ApiManager.fetchAndSaveUserData(requireActivity(),MainActivity.currentUid,MainActivity.currentToken);
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                },
                error -> {
                    Toast.makeText(getActivity(), "Server error", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            public Map<String, String> getParams() throws jh {
                Map<String, String> params = new HashMap<>();
                params.put("uid", MainActivity.currentUid);
                params.put("token", MainActivity.currentToken);
                params.put("amount", Amount);
                params.put("purchaseToken", token);
                params.put("productId",productId);
                return params;
            }
        };

        cz2 queue = ld.y(isAdded()?requireActivity():getContext());
        queue.e.a();
        queue.a(request);
    }


    private void setupBillingClient(List<InAppPurchaseModel> list) {
        Context context = requireActivity();
        cn builder = new cn(context);
        builder.c =
                purchasesUpdatedListener;
        builder.b = new yz(14);
        if (context == null) {
            zm0.g("Please provide a valid Context.");
            return;
        }
        if (builder.c == null) {
            zm0.g("Please provide a valid listener for purchases updates.");
            return;
        }
        if (builder.b == null) {
            zm0.g("Pending purchases for one-time products must be supported.");
            return;
        }
        builder.b.getClass();
        billingClient = (builder.c == null)
                ? (builder.a()
                ? new ic4((yz) builder.b, context, builder)
                : new en((yz) builder.b, context, builder))
                : (builder.a()
                ? new ic4((yz) builder.b, context, (gt2) builder.c, builder)
                : new en((yz) builder.b, context, (gt2) builder.c, builder));
        billingClient.d(new fn() {
            @Override
            public void onBillingServiceDisconnected() {
                billingClient.d(this);
            }
            @Override
            public void onBillingSetupFinished(@NonNull in setupResult) {
                if (setupResult.a == 0) {
                    ArrayList productList = new ArrayList();
                    for (InAppPurchaseModel model : list) {
                        u71 productBuilder = new u71();
                        productBuilder.a = model.getProductKey();
                        if (productBuilder.a != null) {
                            productList.add(new lt2(productBuilder));
                        } else {
                            zm0.g("Product id must be provided.");
                            return;
                        }
                    }
                    c42 queryParams = new c42();
                    if (!productList.isEmpty()) {
                        HashSet productTypes = new HashSet();
                        Iterator it = productList.iterator();
                        while (it.hasNext()) {
                            ((lt2) it.next()).getClass();
                            productTypes.add("inapp");
                        }
                        if (productTypes.size() <= 1) {
                            queryParams.a = zzbw.zzj(productList);
                            if (queryParams.a != null) {
                                vg2 queryRequest = new vg2(queryParams);
                                billingClient.c(queryRequest, (billingResult, detailsResult) -> {
                                    if (billingResult.a == 0) {
                                        List productDetailsList = detailsResult.a;
                                        if (productDetailsList != null) {
                                            for (yq2 productDetails : (List<yq2>) productDetailsList) {
                                                productDetailsMap.put(productDetails.c, productDetails);
                                            }
                                        }
                                        List unfetchedProducts = detailsResult.b;
                                        if (unfetchedProducts != null) {
                                            for (hs3 unfetchedProduct : (List<hs3>) unfetchedProducts) {
                                                String unfetchedProductId = unfetchedProduct.b;
                                            }
                                        }
                                    }
                                });
                            } else {
                                zm0.g("Product list must be set to a non empty list.");
                            }
                        } else {
                            zm0.g("All products should be of the same product type.");
                        }
                    } else {
                        zm0.g("Product list cannot be empty.");
                    }
                }
            }
        });
    }

    private void startPurchase(String product) {
        yq2 productDetails = productDetailsMap.get(product);
        if(productDetails==null)return;
        xq2 oneTimePurchaseOfferDetails = productDetails.a();
        if(oneTimePurchaseOfferDetails==null)return;
        dc productDetailsParamsBuilder = new dc(15, false);
        productDetailsParamsBuilder.c = productDetails;
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            String defaultOfferToken = productDetails.a().a;
            if (defaultOfferToken != null) {
                productDetailsParamsBuilder.b = defaultOfferToken;
            }
        }

        String offerToken = oneTimePurchaseOfferDetails.a;
        if (!TextUtils.isEmpty(offerToken)) {
            productDetailsParamsBuilder.b = offerToken;
            zzbj.zzc((yq2) productDetailsParamsBuilder.c, "ProductDetails is required for constructing ProductDetailsParams.");
            jx2 trimmedProductDetailsParamsList = aj1.o(new gn(productDetailsParamsBuilder));
            ArrayList paramsList = new ArrayList(trimmedProductDetailsParamsList);
            boolean empty = paramsList.isEmpty();
            if (!empty) {
                int size = paramsList.size();
                for (int i = 0; i < size; i++) {
                    if (paramsList.get(i) == null) {
                        zm0.g("ProductDetailsParams cannot be null.");
                        return;
                    }
                }
                hn flowParams = new hn();
                flowParams.a = (!empty) && (!((gn) paramsList.get(0)).a.b.optString("packageName").isEmpty());
                boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                boolean noExternalTransactionId = TextUtils.isEmpty(null);
                if (!hasOldPurchase || noExternalTransactionId) {
                    flowParams.b = new al3(4);
                    flowParams.d = new ArrayList<>();
                    flowParams.c = zzbw.zzj(paramsList);
                    billingClient.b(requireActivity(), flowParams);
                    return;
                }
                zm0.g("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                return;
            }
            zm0.g("Details of the products must be provided.");
            return;
        }
        zm0.g("offerToken can not be empty");
    }
}
