package com.zalderio.live.diamondsaler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PinSaveCallback implements Callback {
    final DiamondSaler this$0;
    final AlertDialog alertDialog;
    final ProgressDialog progressDialog;

    public PinSaveCallback(DiamondSaler diamondSaler, ProgressDialog progressDialog, AlertDialog alertDialog) {
        this$0 = diamondSaler;
        this.progressDialog = progressDialog;
        this.alertDialog = alertDialog;
    }

    void showPinFailed(ProgressDialog progressDialog) {
        progressDialog.dismiss();
        Toast.makeText(this$0, "Failed to set PIN", Toast.LENGTH_SHORT).show();
    }

    static void dismissDialog(ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    void showPinServerError(Response response) {
        Toast.makeText(this$0, "Server error: " + response.code(), Toast.LENGTH_SHORT).show();
    }

    void showPinSuccess(AlertDialog alertDialog) {
        Toast.makeText(this$0, "PIN set successfully", Toast.LENGTH_SHORT).show();
        alertDialog.dismiss();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        e.printStackTrace();
        this$0.runOnUiThread(() -> showPinFailed(progressDialog));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        this$0.runOnUiThread(() -> dismissDialog(progressDialog));
        if (!response.isSuccessful()) {
            this$0.runOnUiThread(() -> showPinServerError(response));
            response.close();
            return;
        }
        response.body().string();
        this$0.runOnUiThread(() -> showPinSuccess(alertDialog));
    }
}
