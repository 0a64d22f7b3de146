/*
 * Handles the OkHttp reply to the bean transfer POST started by TransferBeens. OkHttp calls
 * onFailure or onResponse off the main thread, so each toast and view change is posted through
 * runOnUiThread on the activity held in beens. On a success status it shows the server's new
 * balance, deducts the sent amount from the stored beans and refreshes the screen with setData.
 * Every other outcome only shows a toast through one of the static helpers.
 */
package com.zalderio.live.Deposit;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.zalderio.live.Utils.UserDataSaver;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class TransferCallback implements Callback {
    final TransferBeens beens;
    final ProgressDialog progressDialog;
    final String amount;

    public TransferCallback(TransferBeens beens, ProgressDialog pd,String amount) {
        this.beens = beens;
        this.progressDialog = pd;
        this.amount = amount;

    }

    @Override
    public void onFailure(Call call, IOException e) {
        beens.runOnUiThread(() -> handleFailure(this, progressDialog, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Posted before any status check, so the non-cancelable dialog closes for every HTTP
        // reply. Network failures close it in handleFailure instead.
        beens.runOnUiThread(progressDialog::dismiss);

        if (!response.isSuccessful()) {
            beens.runOnUiThread(() ->
                    showServerError(this, response)
            );
            // The body is never read on this path, so the response is closed here; on the success
            // path body().string() reads and closes it.
            response.close();
            return;
        }

        String responseData = response.body().string();
        try {
            JSONObject json = new JSONObject(responseData);
            String status = json.optString("status");
            String message = json.optString("message");

            if (status.equals("success")) {
                // optDouble gives NaN when the key is missing, and the toast and label would then
                // show NaN.
                double newBalance = json.optDouble("new_sender_balance");
                String receiverUid = json.optString("receiver_uid");

                beens.runOnUiThread(() -> {
                    Toast.makeText(beens,
                            "✅ " + message + "\nNew Beans: " + newBalance,
                            Toast.LENGTH_LONG).show();

                    // This server value is replaced shortly after by setData, which shows the
                    // locally stored count instead.
                    beens.incomebeans.setText("" +newBalance);
                    beens.search_edit.setText("");

                    // -------------------------------
                    // DEDUCT BEANS FROM SENDER'S PREFS
                    // -------------------------------
                    int amountToDeduct = Integer.parseInt(amount); // your transfer amount
                    // The amount already passed Integer.parseInt in the click handler, so parsing
                    // it again just above does not throw.
                    UserDataSaver.subtractbeans(beens, amountToDeduct);

                    // Refresh UI values
                    beens.setData();

                    // Clear search results
                    if (beens.list != null) beens.list.clear();
                    if (beens.adapter != null) beens.adapter.notifyDataSetChanged();
                });

            } else {
                // A non-success status shows the server's message, which is empty when the reply
                // has no message key.
                beens.runOnUiThread(() ->
                        showMessage(this, message)
                );
            }

        } catch (JSONException e) {
            beens.runOnUiThread(() ->
                    showParseError(this, e)
            );
        }
    }

    /**
     * onResponse never runs after a failure, so the progress dialog has to be dismissed here.
     */
    static void handleFailure(TransferCallback callback, ProgressDialog progressDialog, IOException e) {
        progressDialog.dismiss();
        Toast.makeText(callback.beens, "Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    static void showServerError(TransferCallback callback, Response response) {
        Toast.makeText(callback.beens, "Server error: " + response.code(), Toast.LENGTH_SHORT).show();
    }

    static void showMessage(TransferCallback callback, String message) {
        Toast.makeText(callback.beens, message, Toast.LENGTH_SHORT).show();
    }

    static void showParseError(TransferCallback callback, JSONException e) {
        Toast.makeText(callback.beens, "Parse error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
