package com.zalderio.live.Deposit;

import android.content.Intent;
import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.UserDataSaver;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import androidx.fragment.app.Fragment;
import org.json.JSONObject;

/**
 * OkHttp callback for the bean exchange. It runs off the main thread, so all UI work is posted
 * through runOnUiThread.
 */
class BeansExchangeCallback implements Callback {
    final BeansFragment fragment;
    final int amount;

    public BeansExchangeCallback(BeansFragment fragment, int amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    private void showExchangeFailed() {
        Toast.makeText(fragment.getActivity(), "Failed to exchange", Toast.LENGTH_SHORT).show();
    }

    static void showFailedToast(BeansExchangeCallback callback) {
        callback.showExchangeFailed();
    }

    private void handleResponse(String body, int amount) {
        JSONObject json;
        boolean success;
        try {
            json = new JSONObject(body);
            // Only a status of exactly "success" counts. Anything else shows the server's
            // "message".
            success = json.optString("status").equals("success");
        }
        catch (Exception ex) {
            Toast.makeText(fragment.getActivity(), "Parse error", Toast.LENGTH_SHORT).show();
            return;
        }
        Fragment host = fragment;
        try {
            if (success) {
                Toast.makeText(host.getActivity(), "Exchange Success ✅", Toast.LENGTH_SHORT).show();
                // Computed from prefs before subtractbeans runs, so the displayed value is the old
                // balance minus amount.
                int newBeans = UserDataSaver.getintgFromPrefs(fragment.getActivity(), "rcoins", 0) - amount;
                UserDataSaver.subtractbeans(fragment.getActivity(), amount);
                BeansFragment.getRcoin(fragment).setText("" + newBeans);
                Intent intent = new Intent(fragment.getContext(), MainActivity.class);
                fragment.startActivity(intent);
            } else {
                Toast.makeText(host.getActivity(), "Failed: " + json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            Toast.makeText(fragment.getActivity(), "Parse error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // If the fragment is detached, the result is dropped without any message.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(this::showExchangeFailed);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (fragment.getActivity() == null) { response.close(); return; }
        // Read on the background thread because string() does I/O and can consume the body only
        // once.
        String body = response.body().string();
        BeansExchangeCallback self = this;
        fragment.getActivity().runOnUiThread(() -> self.handleResponse(body, amount));
    }
}
