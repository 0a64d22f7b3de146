package com.zalderio.live.Deposit;

import com.zalderio.live.Utils.UserDataSaver;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Callback for the user-details request made by fetchLatestUser.
 */
class WithdrawUserDetailsCallback implements Callback {
    final WithdrawalActivity activity;

    public WithdrawUserDetailsCallback(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.runOnUiThread(() -> hideProgressOnFailure(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // The body is read off the main thread. Views are touched only inside runOnUiThread.
        final String raw = body != null ? body.string() : "";

        this.activity.runOnUiThread(() -> handleUserResponse(this, raw, response));
    }

    public static void hideProgressOnFailure(com.zalderio.live.Deposit.WithdrawUserDetailsCallback callback) {
        callback.hideProgress();
    }

    public static void handleUserResponse(com.zalderio.live.Deposit.WithdrawUserDetailsCallback callback, String raw, Response response) {
        callback.processUserResponse(raw, response);
    }

    private void hideProgress() {
        // 8 is View.GONE.
        WithdrawalActivity.getProgress(this.activity).setVisibility(8);
    }

    private void processUserResponse(String raw, Response response) {
        // Progress is hidden first, so it clears whatever the outcome, including a body that is
        // not JSON.
        WithdrawalActivity.getProgress(this.activity).setVisibility(8);
        try {
            JSONObject object = new JSONObject(raw);
            // The balance is taken only when response.v is set and status is "success", ignoring
            // case. Anything else leaves the cached balance.
            if (response.isSuccessful() && "success".equalsIgnoreCase(object.optString("status"))) {
                JSONObject user = object.optJSONObject("user");
                if (user != null) {
                    // A missing rcoins keeps the current balance. The result is also saved to
                    // prefs.
                    WithdrawalActivity.setAvailableCoins(this.activity, user.optInt("rcoins", WithdrawalActivity.getAvailableCoins(this.activity)));
                    UserDataSaver.addOrUpdateIntPref(this.activity, "rcoins", WithdrawalActivity.getAvailableCoins(this.activity));
                    // Only empty fields are filled, so text the user typed is not overwritten.
                    if (WithdrawalActivity.getAccountName(this.activity) != null && WithdrawalActivity.getAccountName(this.activity).getText().toString().trim().isEmpty()) {
                        WithdrawalActivity.getAccountName(this.activity).setText(user.optString("username", ""));
                    }
                    if (WithdrawalActivity.getResellerUsername(this.activity) != null && WithdrawalActivity.getResellerUsername(this.activity).getText().toString().trim().isEmpty()) {
                        WithdrawalActivity.getResellerUsername(this.activity).setText(user.optString("username", ""));
                    }
                    WithdrawalActivity.refreshBalanceDisplay(this.activity);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
