/*
 * Processes the reply to joining an agency by code. Every reply first posts a dismissal of the
 * progress dialog. The body is then parsed on the network thread, and its status and message, with
 * the agency code, are posted to the UI thread, where the static handle* wrappers reach the
 * private handlers. Read or parse errors post a DismissRunnable carrying this callback instead,
 * and a failed call posts a FailureRunnable with the dialog and the exception.
 */
package com.zalderio.live.agency;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.ApiManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AgencyJoinCallback implements Callback {
    final String agencyCode;
    final ApplyForAgency activity;
    final ProgressDialog progressDialog;

    public AgencyJoinCallback(ApplyForAgency activity, ProgressDialog progressDialog, String agencyCode) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.agencyCode = agencyCode;
    }

    public static void handleFailure(AgencyJoinCallback callback, ProgressDialog progressDialog, IOException e) {
        callback.onAddHosterFailure(progressDialog, e);
    }

    public static void handleParseError(AgencyJoinCallback callback) {
        callback.onParseError();
    }

    public static void handleResponse(AgencyJoinCallback callback, String status, String message, String agency_code) {
        callback.onAddHosterResponse(status, message, agency_code);
    }

    /**
     * Static pass-through that dismisses a dialog without needing a callback instance.
     */
    public static void dismissProgress(ProgressDialog progressDialog) {
        dismissDialog(progressDialog);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.runOnUiThread(new FailureRunnable(this, this.progressDialog, e, 1));
    }

    private void onAddHosterFailure(ProgressDialog progressDialog, IOException e) {
        progressDialog.dismiss();
        Toast.makeText(this.activity, "error: "+e.getMessage(), Toast.LENGTH_SHORT).show();

    }

    private static void dismissDialog(ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Posted before the body is read, so the dialog closes whatever the outcome. Posts from
        // this thread run in order, so it runs before any result posted below.
        this.activity.runOnUiThread(new DismissRunnable(this.progressDialog, 0));
        try {
            String responseBody = response.body().string();
            JSONObject jsonObject = new JSONObject(responseBody);
            // optString yields an empty string for a missing key, so a reply without a status goes
            // to the toast branch: {"message":"Invalid code"} just shows Invalid code.
            final String status = jsonObject.optString("status");
            final String message = jsonObject.optString("message");
            this.activity.runOnUiThread(new ResponseRunnable(this, status, message, this.agencyCode));
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new DismissRunnable(this, 1));
        }

    }

    private void onAddHosterResponse(String status, String message, String agency_code) {
        // Case-insensitive, unlike AgencyApplicationCallback. Any other status shows the server message as
        // a toast and stays on this screen.
        if (status.equalsIgnoreCase("success")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("Success");
            builder.setMessage(message);
            // Not cancelable, so OK is the only way out. OK requests a user data refresh, then
            // opens the hoster list for the agency code and finishes this screen.
            builder.setCancelable(false);
            builder.setPositiveButton("OK", (dialog, which) -> {
                dialog.dismiss();
                ApiManager.fetchAndSaveUserData(this.activity, MainActivity.currentUid, MainActivity.currentToken);
                Intent intent = new Intent(this.activity, HosterListActivity.class);
                intent.putExtra("agency_code", agency_code);
                this.activity.startActivity(intent);
                this.activity.finish();
            });
            builder.show();
        } else {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    private void onParseError() {
        Toast.makeText(this.activity, "Response parse error", Toast.LENGTH_SHORT).show();
    }
}
