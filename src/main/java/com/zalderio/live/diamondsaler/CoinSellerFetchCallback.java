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
    final DiamondSaler this$0;

    public CoinSellerFetchCallback(DiamondSaler diamondSaler) {
        this$0 = diamondSaler;
    }


    void hideProgressDialog() {
        if (this$0.progressDialog != null && this$0.progressDialog.isShowing()) {
            this$0.progressDialog.dismiss();
        }
    }

    void showFetchFailed() {
        hideProgressDialog();
        Toast.makeText(this$0, "Failed to fetch seller", Toast.LENGTH_SHORT).show();
    }

    void showServerError(Response response) {
        Toast.makeText(this$0, "Server error: " + response.code(), Toast.LENGTH_SHORT).show();
    }

    void showSellerDetails(DiamondSaler.CoinSeller seller) {
        this$0.coinsllerNameText.setText(seller.username != null && !seller.username.trim().isEmpty()
                ? seller.username
                : "Diamond seller");
        this$0.coinsllerBalance.setText(seller.balance != null && !seller.balance.trim().isEmpty()
                ? seller.balance
                : "0");
        this$0.coinslleruid.setText("UID: " + (seller.uid == null ? "—" : seller.uid));
        this$0.Amount = seller.balance;
        this$0.salerId = String.valueOf(seller.id);
        this$0.saler_name = seller.username;
        this$0.salerPin = seller.pinNo;
        // the seller has no PIN yet
        if ("notset".equalsIgnoreCase(this$0.salerPin)) {
            this$0.showSetPinDialog();
        }
        String savedImage = UserDataSaver.getStringFromPrefs(this$0, "profile_photo", "");
        if (!savedImage.isEmpty()) {
            Glide.with(this$0)
                    .load(MediaImage.getFormattedImageUrl(savedImage, MainActivity.currentUid, MainActivity.currentToken))
                    .placeholder(R.drawable.person_img)
                    .error(R.drawable.person_img)
                    .into(this$0.profileImage);
        }
        this$0.updateRecyclerView(seller.history);
    }

    void notifyNotAvailable() {
        Toast.makeText(this$0, "you are not aviable for daimond sale please contact support", Toast.LENGTH_LONG).show();
        this$0.finish();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        e.printStackTrace();
        this$0.runOnUiThread(this::showFetchFailed);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        this$0.runOnUiThread(this::hideProgressDialog);
        if (!response.isSuccessful()) {
            response.close();
            this$0.runOnUiThread(() -> showServerError(response));
            return;
        }
        String json = response.body().string();
        DiamondSaler.CoinSellerResponse coinSellerResponse;
        try {
            coinSellerResponse = new Gson().fromJson(json, DiamondSaler.CoinSellerResponse.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            this$0.runOnUiThread(this::showFetchFailed);
            return;
        }
        if (coinSellerResponse == null || !"success".equals(coinSellerResponse.status) || coinSellerResponse.seller == null) {
            this$0.runOnUiThread(this::notifyNotAvailable);
            return;
        }
        this$0.runOnUiThread(() -> showSellerDetails(coinSellerResponse.seller));
    }
}
