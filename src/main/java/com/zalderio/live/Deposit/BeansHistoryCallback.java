package com.zalderio.live.Deposit;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalderio.live.diamondsaler.HistoryAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for the transfer-history request. Every view or toast call is posted to the main
 * thread.
 */
class BeansHistoryCallback implements Callback {
    final BeansTransferHistory activity;

    public BeansHistoryCallback(BeansTransferHistory activity) {
        this.activity = activity;
    }

    private void handleLoadFailed() {
        if (BeansTransferHistory.getProgressDialog(activity) != null) {
            BeansTransferHistory.getProgressDialog(activity).dismiss();
        }
        Toast.makeText(activity, "Failed to load", Toast.LENGTH_SHORT).show();
    }

    private void dismissProgress() {
        if (BeansTransferHistory.getProgressDialog(activity) != null) {
            BeansTransferHistory.getProgressDialog(activity).dismiss();
        }
    }

    private void showServerErrorToast() {
        Toast.makeText(activity, "Server error", Toast.LENGTH_SHORT).show();
    }

    private void showNoDataToast() {
        Toast.makeText(activity, "No data", Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty list shows tvNoData and hides the list. Otherwise a fresh adapter and layout
     * manager are installed.
     */
    private void renderHistory(ArrayList list) {
        boolean empty = list.isEmpty();
        BeansTransferHistory activity = this.activity;
        if (empty) {
            activity.tvNoData.setVisibility(View.VISIBLE);
            BeansTransferHistory.getRecyclerView(activity).setVisibility(View.GONE);
        } else {
            activity.tvNoData.setVisibility(View.GONE);
            BeansTransferHistory.getRecyclerView(activity).setVisibility(View.VISIBLE);
            HistoryAdapter adapter = new HistoryAdapter(activity, list);
            BeansTransferHistory.getRecyclerView(activity).setLayoutManager(new LinearLayoutManager(activity));
            BeansTransferHistory.getRecyclerView(activity).setAdapter(adapter);
        }
    }

    private void showParseErrorToast(Exception e) {
        Toast.makeText(activity, "Parse error: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(this::handleLoadFailed);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The progress dialog is dismissed first on every response, including error ones, because
        // the user cannot cancel it.
        activity.runOnUiThread(this::dismissProgress);
        // For a non-2xx status the body is never read; only a toast is shown.
        if (!response.isSuccessful()) {
            activity.runOnUiThread(this::showServerErrorToast);
            response.close();
            return;
        }
        String body = response.body().string();
        try {
            JSONObject json = new JSONObject(body);
            // Any status other than "success" is reported as "No data", and the list views are
            // left as they are.
            if (!json.optString("status").equals("success")) {
                activity.runOnUiThread(this::showNoDataToast);
                return;
            }
            // A missing "history" array yields an empty list, which shows tvNoData.
            JSONArray historyArray = json.optJSONArray("history");
            java.util.ArrayList<java.util.HashMap> list = new ArrayList<>();
            if (historyArray != null) {
                for (int i = 0; i < historyArray.length(); i++) {
                    JSONObject item = historyArray.getJSONObject(i);
                    // The server's receiver_* and created_at fields are renamed to the keys
                    // HistoryAdapter reads.
                    java.util.HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", item.optString("receiver_uid"));
                    map.put("username", item.optString("receiver_name"));
                    map.put("image", item.optString("receiver_image"));
                    map.put("amount", item.optDouble("amount"));
                    map.put("dateTime", item.optString("created_at"));
                    list.add(map);
                }
            }
            activity.runOnUiThread(() -> renderHistory(list));
        }
        catch (Exception e) {
            // Any parse exception is shown with its message in a long toast.
            activity.runOnUiThread(() -> showParseErrorToast(e));
        }
    }

    static void showLoadFailed(BeansHistoryCallback callback) {
        callback.handleLoadFailed();
    }

    static void hideProgress(BeansHistoryCallback callback) {
        callback.dismissProgress();
    }

    static void showServerError(BeansHistoryCallback callback) {
        callback.showServerErrorToast();
    }

    static void showNoData(BeansHistoryCallback callback) {
        callback.showNoDataToast();
    }

    static void showHistory(BeansHistoryCallback callback, ArrayList list) {
        callback.renderHistory(list);
    }

    static void showParseError(BeansHistoryCallback callback, Exception e) {
        callback.showParseErrorToast(e);
    }
}
