/*
 * Shows team and support updates fetched from the server and switches the screen among loading,
 * list, empty and error states. onCreate wires the views and a shared message list into the
 * adapter, then starts the first fetch, which tags its Volley request so a retry or teardown can
 * cancel it. The parsed response refills the list the adapter reads, and the static entry points
 * let the handlers reach the private instance methods.
 */
package com.zalderio.live.Chat.Support;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.Servers;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.DefaultRetryPolicy;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import androidx.core.view.ViewCompat;
import com.android.volley.toolbox.Volley;
import androidx.core.view.WindowInsetsCompat;

import unnamed.SupportResponseHandler;

public class Support extends AppCompatActivity {
    private static final String TAG = "Support";
    private static final String REQUEST_TAG = "team_updates";

    private RecyclerView support;
    private ProgressBar progressBar;
    private View stateContainer;
    private TextView stateTitle;
    private TextView stateMessage;
    private AppCompatButton btnRetry;

    /**
     * Owned here and handed to the adapter by reference, so clearing and refilling it changes what
     * the adapter shows.
     */
    private final List<SupportMessage> messages = new ArrayList<>();
    private SupportAdapter adapter;
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_support);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), Support::onApplyInsets);

        support = findViewById(R.id.support);
        progressBar = findViewById(R.id.progressBar);
        stateContainer = findViewById(R.id.stateContainer);
        stateTitle = findViewById(R.id.stateTitle);
        stateMessage = findViewById(R.id.stateMessage);
        btnRetry = findViewById(R.id.btnRetry);

        findViewById(R.id.btnBack).setOnClickListener(view -> handleBackClick(view));
        btnRetry.setOnClickListener(view -> handleRetryClick(view));

        support.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SupportAdapter(this, messages);
        support.setAdapter(adapter);

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        fetchSupportMessages();
    }

    private void fetchSupportMessages() {
        showLoading();
        // Cancels a request still in flight, so tapping retry twice leaves only the newest
        // response to update the list.
        requestQueue.cancelAll(REQUEST_TAG);

        // Method 0 is Volley's GET; a separate SupportResponseHandler bound to this activity fills
        // the success slot and the error slot.
        Request request = new JsonObjectRequest(
                0,
                Servers.Support_list,
                (JSONObject) null,
                new SupportResponseHandler(this),
                new SupportResponseHandler(this)
        );
        request.setTag(REQUEST_TAG);
        // The timeout is 10 seconds with one retry; with Volley's default multiplier of 1 the
        // retry gets 10000 + 10000 × 1 = 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    private void handleMessagesResponse(JSONObject response) {
        try {
            // A missing or non-array data field yields null and ends in the empty state rather
            // than the error state.
            JSONArray data = response.optJSONArray("data");
            // Cleared before parsing so a retry replaces the old rows instead of adding to them.
            messages.clear();
            if (data != null) {
                for (int index = 0; index < data.length(); index++) {
                    // getJSONObject throws on any element that isn't an object, which sends the
                    // whole response to the error state.
                    JSONObject item = data.getJSONObject(index);
                    messages.add(new SupportMessage(
                            item.optInt("id"),
                            item.optString("title", "Genz Live update"),
                            item.optString("message"),
                            item.isNull("url") ? "" : item.optString("url"),
                            item.optString("image"),
                            item.optString("created_at")
                    ));
                }
            }
            adapter.notifyDataSetChanged();
            if (messages.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        } catch (Exception e) {
            showError();
        }
    }

    /**
     * The Volley error detail is ignored, and every failure shows the same retry screen.
     */
    private void handleFetchError(VolleyError error) {
        showError();
    }

    // Pads the root view so content stays clear of the system bars.
    private static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(647);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Each show method sets all three areas, so exactly one of the spinner, the list or the state
     * panel is visible after any call.
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        support.setVisibility(View.GONE);
        stateContainer.setVisibility(View.GONE);
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        support.setVisibility(View.VISIBLE);
        stateContainer.setVisibility(View.GONE);
    }

    private void showEmpty() {
        progressBar.setVisibility(View.GONE);
        support.setVisibility(View.GONE);
        stateContainer.setVisibility(View.VISIBLE);
        stateTitle.setText("No team updates yet");
        stateMessage.setText("Official news and support updates will appear here.");
        // Hidden because an empty result is not a failure; showError turns it back on.
        btnRetry.setVisibility(View.GONE);
    }

    private void showError() {
        progressBar.setVisibility(View.GONE);
        support.setVisibility(View.GONE);
        stateContainer.setVisibility(View.VISIBLE);
        stateTitle.setText("Couldn't load team updates");
        stateMessage.setText("Check your connection and try again.");
        btnRetry.setVisibility(View.VISIBLE);
    }

    private void handleBackClick(View view) {
        finish();
    }

    private void handleRetryClick(View view) {
        fetchSupportMessages();
    }

    // Entry points used by the listener classes.
    public static void onFetchError(Support support, VolleyError error) {
        support.handleFetchError(error);
    }

    public static WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        return applyInsets(view, insets);
    }

    public static void onBackClick(Support support, View view) {
        support.handleBackClick(view);
    }

    public static void onRetryClick(Support support, View view) {
        support.handleRetryClick(view);
    }

    public static void onMessagesResponse(Support support, JSONObject response) {
        support.handleMessagesResponse(response);
    }

    @Override
    public void onDestroy() {
        // Null if onCreate never reached the queue creation; cancelling stops a late response from
        // updating the views of a finished activity.
        if (requestQueue != null) {
            requestQueue.cancelAll(REQUEST_TAG);
        }
        super.onDestroy();
    }
}
