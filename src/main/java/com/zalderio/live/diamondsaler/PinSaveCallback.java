/*
 * Handles the reply to saving the diamond seller's PIN. A network failure dismisses the progress
 * dialog and shows a toast. Any reply dismisses the dialog first. A non-2xx code then toasts the
 * code, and a 2xx reply toasts success and closes the PIN dialog. Each UI step is posted from
 * OkHttp's thread to the main thread.
 */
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
    final DiamondSaler activity;
    /**
     * The PIN entry dialog, closed only on success so the user can retry after an error.
     */
    final AlertDialog alertDialog;
    final ProgressDialog progressDialog;

    public PinSaveCallback(DiamondSaler diamondSaler, ProgressDialog progressDialog, AlertDialog alertDialog) {
        activity = diamondSaler;
        this.progressDialog = progressDialog;
        this.alertDialog = alertDialog;
    }

    void showPinFailed(ProgressDialog progressDialog) {
        progressDialog.dismiss();
        Toast.makeText(activity, "Failed to set PIN", Toast.LENGTH_SHORT).show();
    }

    static void dismissDialog(ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    void showPinServerError(Response response) {
        Toast.makeText(activity, "Server error: " + response.code(), Toast.LENGTH_SHORT).show();
    }

    void showPinSuccess(AlertDialog alertDialog) {
        Toast.makeText(activity, "PIN set successfully", Toast.LENGTH_SHORT).show();
        alertDialog.dismiss();
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(() -> showPinFailed(progressDialog));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        activity.runOnUiThread(() -> dismissDialog(progressDialog));
        if (!response.isSuccessful()) {
            activity.runOnUiThread(() -> showPinServerError(response));
            response.close();
            return;
        }
        // Only the status matters here; reading the body to the end also closes it.
        response.body().string();
        activity.runOnUiThread(() -> showPinSuccess(alertDialog));
    }
}
