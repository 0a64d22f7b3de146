package com.zalderio.live.Deposit;

import com.zalderio.live.Utils.UserDataSaver;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Callback for the withdrawal POST. Every path ends in finishSubmit, which re-enables submit.
 */
class WithdrawRequestCallback implements Callback {
    final WithdrawalActivity activity;
    final int requestedCoins;

    public WithdrawRequestCallback(WithdrawalActivity activity, int requestedCoins) {
        this.activity = activity;
        this.requestedCoins = requestedCoins;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.runOnUiThread(() -> showConnectionError(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // Read on the callback thread before switching to the UI thread.
        final String raw = body != null ? body.string() : "";

        this.activity.runOnUiThread(() -> {
            try {
                JSONObject object = new JSONObject(raw);
                // Success needs response.v plus either status "success" or a true "success" flag.
                if (response.isSuccessful() && ("success".equalsIgnoreCase(object.optString("status")) || object.optBoolean("success"))) {
                    // The local deduction is clamped at 0 and saved. refreshLatestUser then
                    // reconciles it with the server before the screen closes.
                    WithdrawalActivity.setAvailableCoins(this.activity, Math.max(0, WithdrawalActivity.getAvailableCoins(this.activity) - this.requestedCoins));
                    UserDataSaver.addOrUpdateIntPref(this.activity, "rcoins", WithdrawalActivity.getAvailableCoins(this.activity));
                    WithdrawalActivity.refreshBalanceDisplay(this.activity);
                    WithdrawalActivity.getAmount(this.activity).setText("");
                    WithdrawalActivity.finishSubmitWithMessage(this.activity, true, object.optString("message", "Withdrawal request submitted"));
                    WithdrawalActivity.refreshLatestUser(this.activity);
                    this.activity.finish();
                } else {
                    WithdrawalActivity.finishSubmitWithMessage(this.activity, false, object.optString("message", "Withdrawal request failed"));
                }
            } catch (Exception error) {
                // A body that is not valid JSON ends up here.
                WithdrawalActivity.finishSubmitWithMessage(this.activity, false, "Unexpected server response");
            }
        });
    }

    public static void showConnectionError(com.zalderio.live.Deposit.WithdrawRequestCallback callback) {
        callback.reportConnectionError();
    }

    private void reportConnectionError() {
        WithdrawalActivity.finishSubmitWithMessage(this.activity, false, "Unable to connect. Try again.");
    }
}
