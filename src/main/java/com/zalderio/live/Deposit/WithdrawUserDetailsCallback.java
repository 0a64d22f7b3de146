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
    final WithdrawalActivity this$0;

    public WithdrawUserDetailsCallback(WithdrawalActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.this$0.runOnUiThread(() -> hideProgressOnFailure(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // The body is read off the main thread. Views are touched only inside runOnUiThread.
        final String raw = body != null ? body.string() : "";

        this.this$0.runOnUiThread(() -> handleUserResponse(this, raw, response));
    }

    public static void hideProgressOnFailure(com.zalderio.live.Deposit.WithdrawUserDetailsCallback this$0) {
        this$0.hideProgress();
    }

    public static void handleUserResponse(com.zalderio.live.Deposit.WithdrawUserDetailsCallback this$0, String raw, Response response) {
        this$0.processUserResponse(raw, response);
    }

    private void hideProgress() {
        // 8 is View.GONE.
        WithdrawalActivity.getProgress(this.this$0).setVisibility(8);
    }

    private void processUserResponse(String raw, Response response) {
        // Progress is hidden first, so it clears whatever the outcome, including a body that is
        // not JSON.
        WithdrawalActivity.getProgress(this.this$0).setVisibility(8);
        try {
            JSONObject object = new JSONObject(raw);
            // The balance is taken only when response.v is set and status is "success", ignoring
            // case. Anything else leaves the cached balance.
            if (response.isSuccessful() && "success".equalsIgnoreCase(object.optString("status"))) {
                JSONObject user = object.optJSONObject("user");
                if (user != null) {
                    // A missing rcoins keeps the current balance. The result is also saved to
                    // prefs.
                    WithdrawalActivity.setAvailableCoins(this.this$0, user.optInt("rcoins", WithdrawalActivity.getAvailableCoins(this.this$0)));
                    UserDataSaver.addOrUpdateIntPref(this.this$0, "rcoins", WithdrawalActivity.getAvailableCoins(this.this$0));
                    // Only empty fields are filled, so text the user typed is not overwritten.
                    if (WithdrawalActivity.getAccountName(this.this$0) != null && WithdrawalActivity.getAccountName(this.this$0).getText().toString().trim().isEmpty()) {
                        WithdrawalActivity.getAccountName(this.this$0).setText(user.optString("username", ""));
                    }
                    if (WithdrawalActivity.getResellerUsername(this.this$0) != null && WithdrawalActivity.getResellerUsername(this.this$0).getText().toString().trim().isEmpty()) {
                        WithdrawalActivity.getResellerUsername(this.this$0).setText(user.optString("username", ""));
                    }
                    WithdrawalActivity.refreshBalanceDisplay(this.this$0);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
