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
    final WithdrawalActivity this$0;
    final int val$requestedCoins;

    public WithdrawRequestCallback(WithdrawalActivity this$0, int i) {
        this.this$0 = this$0;
        this.val$requestedCoins = i;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.this$0.runOnUiThread(() -> showConnectionError(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // Read on the callback thread before switching to the UI thread.
        final String raw = body != null ? body.string() : "";

        this.this$0.runOnUiThread(() -> {
            try {
                JSONObject object = new JSONObject(raw);
                // Success needs response.v plus either status "success" or a true "success" flag.
                if (response.isSuccessful() && ("success".equalsIgnoreCase(object.optString("status")) || object.optBoolean("success"))) {
                    // The local deduction is clamped at 0 and saved. refreshLatestUser then
                    // reconciles it with the server before the screen closes.
                    WithdrawalActivity.setAvailableCoins(this.this$0, Math.max(0, WithdrawalActivity.getAvailableCoins(this.this$0) - this.val$requestedCoins));
                    UserDataSaver.addOrUpdateIntPref(this.this$0, "rcoins", WithdrawalActivity.getAvailableCoins(this.this$0));
                    WithdrawalActivity.refreshBalanceDisplay(this.this$0);
                    WithdrawalActivity.getAmount(this.this$0).setText("");
                    WithdrawalActivity.finishSubmitWithMessage(this.this$0, true, object.optString("message", "Withdrawal request submitted"));
                    WithdrawalActivity.refreshLatestUser(this.this$0);
                    this.this$0.finish();
                } else {
                    WithdrawalActivity.finishSubmitWithMessage(this.this$0, false, object.optString("message", "Withdrawal request failed"));
                }
            } catch (Exception error) {
                // A body that is not valid JSON ends up here.
                WithdrawalActivity.finishSubmitWithMessage(this.this$0, false, "Unexpected server response");
            }
        });
    }

    public static void showConnectionError(com.zalderio.live.Deposit.WithdrawRequestCallback this$0) {
        this$0.reportConnectionError();
    }

    private void reportConnectionError() {
        WithdrawalActivity.finishSubmitWithMessage(this.this$0, false, "Unable to connect. Try again.");
    }
}
