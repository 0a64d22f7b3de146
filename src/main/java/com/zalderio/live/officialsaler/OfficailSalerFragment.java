/*
 * Shows the official coin sellers fetched from the server and lets the user open a chat with one.
 * The request runs on OkHttp's background thread, which parses each entry into a CoinSellerModel
 * and hands the finished list to the main thread, where it replaces the adapter's contents. Every
 * UI update goes through postToActiveView, which drops the update once the view is destroyed, and
 * onDestroyView cancels the call and clears pending posts. Failures become a status message that
 * reloads on tap when it offers a retry.
 */
package com.zalderio.live.officialsaler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.Chat.ChatInbox;
import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;

public class OfficailSalerFragment extends Fragment {
    /**
     * Backing list shared with the adapter; it is changed only on the main thread, inside
     * postToActiveView.
     */
    private final ArrayList<CoinSellerModel> list = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient.Builder().build();
    /**
     * Main-thread handler that moves results off the OkHttp callback thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RecyclerView rvSellers;
    private TextView sellerStatus;
    private OfficialsalerCoinSellerAdapter adapter;
    /**
     * The in-flight request, kept so onDestroyView can cancel it.
     */
    private Call sellersCall;
    /**
     * Set while a view exists, and checked before any posted UI work runs.
     */
    private boolean isViewActive;

    public OfficailSalerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_officail_saler, container, false);
        isViewActive = true;

        rvSellers = view.findViewById(R.id.rvSellers);
        sellerStatus = view.findViewById(R.id.sellerStatus);

        rvSellers.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvSellers.setHasFixedSize(true);

        adapter = new OfficialsalerCoinSellerAdapter(requireContext(), list, new OfficialsalerCoinSellerAdapter.OnSellerClickListener() {
            @Override
            public void onSellerClick(CoinSellerModel model, int pos) {
                // Opens the chat screen for the tapped seller, passing the seller's uid.
                startActivity(new Intent(getContext(), ChatInbox.class).putExtra("uid",model.uid));
            }

            @Override
            public void onToggleActiveClick(CoinSellerModel model, int pos) {
                // Only shows a toast with the seller's uid and active flag; nothing is sent.
                Toast.makeText(requireContext(), "Toggle Active for: " + model.uid + " (" + model.is_active + ")", Toast.LENGTH_SHORT).show();
            }
        });

        rvSellers.setAdapter(adapter);

        showStatus("Loading official sellers\u2026");
        loadCoinSellers();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The flag, the cancel and the cleared handler queue together stop any late callback from
        // touching the views that are nulled below.
        isViewActive = false;
        if (sellersCall != null) {
            sellersCall.cancel();
            sellersCall = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        rvSellers = null;
        sellerStatus = null;
        adapter = null;
        super.onDestroyView();
    }

    private void loadCoinSellers() {
        Request request = new Request.Builder()
                .url(Servers.Coin_sellers)
                .get()
                .build();
        sellersCall = client.newCall(request);
        sellersCall.enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                // A failure caused by the cancel in onDestroyView shows nothing.
                if (call.isCanceled()) return;
                postToActiveView(() -> showStatus("Official sellers are unavailable. Tap to retry."));
            }

            @Override public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the early
                // returns.
                try (response) {
                    // The body is read before the status check. A missing body becomes an empty
                    // string, which fails to parse and lands in the catch.
                    String body = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        postToActiveView(() -> showStatus("Could not load sellers. Tap to retry."));
                        return;
                    }

                    JSONObject root = new JSONObject(body);
                    // The server must answer with ok set to true; a missing or false ok is shown
                    // as no sellers, without a retry.
                    if (!root.optBoolean("ok", false)) {
                        postToActiveView(() -> showStatus("No official sellers are available right now."));
                        return;
                    }

                    // A missing data array gives an empty list, which is shown as no sellers.
                    JSONArray arr = root.optJSONArray("data");
                    ArrayList<CoinSellerModel> sellers = new ArrayList<>();
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.getJSONObject(i);
                            CoinSellerModel m = new CoinSellerModel();
                            m.id = o.optInt("id");
                            m.uid = o.optString("uid");
                            m.username = o.optString("username");
                            m.mobile = o.optString("mobile");
                            // The image comes from the first usable top-level key in this order.
                            // The nested user object is tried only when none of these is usable.
                            m.image = firstNonBlank(
                                    o.optString("image", null),
                                    o.optString("profile_photo", null),
                                    o.optString("profilePhoto", null),
                                    o.optString("avatar", null)
                            );

                            JSONObject u = o.optJSONObject("user");
                            if ((m.image == null || m.image.trim().isEmpty()) && u != null) {
                                // The nested lookup puts profile_photo before image, the reverse
                                // of the top-level order.
                                m.image = firstNonBlank(
                                        u.optString("profile_photo", null),
                                        u.optString("image", null),
                                        u.optString("avatar", null)
                                );
                            }
                            m.balance = o.optString("balance");
                            m.given_coin = o.optString("given_coin");
                            m.spent_coin = o.optString("spent_coin");
                            m.less_coin = o.optString("less_coin");
                            m.is_active = o.optInt("is_active");
                            m.created_at = o.optString("created_at");
                            m.history = o.optString("history");
                            m.pinNo = o.optString("pinNo");
                            sellers.add(m);
                        }
                    }

                    // The list is built off the main thread and swapped in on it, so the adapter
                    // never sees a half-filled list.
                    postToActiveView(() -> {
                        list.clear();
                        list.addAll(sellers);
                        adapter.notifyDataSetChanged();
                        if (sellers.isEmpty()) {
                            showStatus("No official sellers are available right now.");
                        } else {
                            sellerStatus.setVisibility(View.GONE);
                            rvSellers.setVisibility(View.VISIBLE);
                        }
                    });

                } catch (Exception e) {
                    // Any read or parse error, including a non-JSON body, shows a message that can
                    // be tapped to retry.
                    postToActiveView(() -> showStatus("Could not read seller information. Tap to retry."));
                }
            }
        });
    }

    /**
     * Returns the first value, unchanged, that is not null, not only whitespace and not the text
     * "null" in any letter case, and returns null when none qualifies. Example: (null, "  ",
     * "NULL", "a.jpg") returns "a.jpg".
     */
    private static String firstNonBlank(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return null;
    }

    private void postToActiveView(Runnable action) {
        mainHandler.post(() -> {
            // The check runs when the posted action runs, not when it is posted, because the view
            // may be destroyed in between.
            if (isViewActive && isAdded() && getView() != null) action.run();
        });
    }

    private void showStatus(String message) {
        // Does nothing once onDestroyView has cleared the views.
        if (sellerStatus == null || rvSellers == null) return;
        sellerStatus.setText(message);
        sellerStatus.setVisibility(View.VISIBLE);
        rvSellers.setVisibility(View.GONE);
        // Each call replaces the click listener, and only messages containing "retry" reload on
        // tap. "No official sellers are available right now." therefore does nothing when tapped.
        sellerStatus.setOnClickListener(v -> {
            if (message.contains("retry")) {
                showStatus("Loading official sellers\u2026");
                loadCoinSellers();
            }
        });
    }

}
