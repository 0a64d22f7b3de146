/*
 * Loads the diamond seller's record for DiamondSaler and fills its screen. onResponse runs on
 * OkHttp's thread, reads and parses the body with Gson, and posts every view change to the main
 * thread. Any reply hides the progress dialog first. A non-2xx code shows a code toast and a parse
 * error shows a failure toast. A reply that is not status "success" with a seller closes the
 * screen. On success the seller's values are shown and copied into the activity's fields for later
 * use.
 */
package com.zalderio.live.diamondsaler;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.UserDataSaver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class CoinSellerFetchCallback implements Callback {
    final DiamondSaler activity;

    public CoinSellerFetchCallback(DiamondSaler diamondSaler) {
        activity = diamondSaler;
    }


    /**
     * Guards against a null or already hidden dialog, so the second hide on the parse-error path,
     * after onResponse already hid it, does nothing.
     */
    void hideProgressDialog() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    void showFetchFailed() {
        hideProgressDialog();
        Toast.makeText(activity, "Failed to fetch seller", Toast.LENGTH_SHORT).show();
    }

    void showServerError(Response response) {
        Toast.makeText(activity, "Server error: " + response.code(), Toast.LENGTH_SHORT).show();
    }

    /**
     * A blank or whitespace-only username or balance falls back to a display default, and a null
     * uid shows a dash; the fields stored below keep the raw values.
     */
    void showSellerDetails(DiamondSaler.CoinSeller seller) {
        activity.coinsllerNameText.setText(seller.username != null && !seller.username.trim().isEmpty()
                ? seller.username
                : "Diamond seller");
        activity.coinsllerBalance.setText(seller.balance != null && !seller.balance.trim().isEmpty()
                ? seller.balance
                : "0");
        activity.coinslleruid.setText("UID: " + (seller.uid == null ? "—" : seller.uid));
        // Amount gets the raw balance, which can be null or blank even when the label shows "0".
        activity.Amount = seller.balance;
        activity.salerId = String.valueOf(seller.id);
        activity.saler_name = seller.username;
        activity.salerPin = seller.pinNo;
        // the seller has no PIN yet
        if ("notset".equalsIgnoreCase(activity.salerPin)) {
            activity.showSetPinDialog();
        }
        // The photo comes from the locally saved profile_photo preference, not from the seller
        // reply; when none is saved the view keeps its layout image.
        String savedImage = UserDataSaver.getStringFromPrefs(activity, "profile_photo", "");
        if (!savedImage.isEmpty()) {
            Glide.with(activity)
                    .load(MediaImage.getFormattedImageUrl(savedImage, MainActivity.currentUid, MainActivity.currentToken))
                    .placeholder(R.drawable.person_img)
                    .error(R.drawable.person_img)
                    .into(activity.profileImage);
        }
        activity.updateRecyclerView(seller.history);
    }

    void notifyNotAvailable() {
        Toast.makeText(activity, "you are not aviable for daimond sale please contact support", Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(this::showFetchFailed);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        activity.runOnUiThread(this::hideProgressDialog);
        // A failed status closes the response without reading the body; only the code is used.
        if (!response.isSuccessful()) {
            response.close();
            activity.runOnUiThread(() -> showServerError(response));
            return;
        }
        String json = response.body().string();
        DiamondSaler.CoinSellerResponse coinSellerResponse;
        try {
            coinSellerResponse = new Gson().fromJson(json, DiamondSaler.CoinSellerResponse.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            activity.runOnUiThread(this::showFetchFailed);
            return;
        }
        // Status must equal "success" exactly, case included. A null result from an empty body,
        // any other status or a missing seller all end the screen.
        if (coinSellerResponse == null || !"success".equals(coinSellerResponse.status) || coinSellerResponse.seller == null) {
            activity.runOnUiThread(this::notifyNotAvailable);
            return;
        }
        activity.runOnUiThread(() -> showSellerDetails(coinSellerResponse.seller));
    }
}
