/*
 * Handles the reply to the agency application upload. The body is read on the network thread. Then
 * a FailureRunnable or ResponseRunnable is posted to the activity's UI thread, and it calls back
 * through the static handle* methods into the private handlers. Both handlers dismiss the progress
 * dialog and show a toast. A success status also marks the user as an agency in the Agency
 * preferences and restarts MainActivity, finishing this screen.
 */
package com.zalderio.live.agency;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.zalderio.live.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class AgencyApplicationCallback implements Callback {
    final ApplyForAgency activity;
    final ProgressDialog progressDialog;

    public AgencyApplicationCallback(ApplyForAgency activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public static void handleResponse(AgencyApplicationCallback callback, ProgressDialog progressDialog, String responseBody,
            Response response) {
        callback.onUploadResponse(progressDialog, responseBody, response);
    }

    public static void handleFailure(AgencyApplicationCallback callback, ProgressDialog progressDialog, IOException e) {
        callback.onUploadFailure(progressDialog, e);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.runOnUiThread(new FailureRunnable(this, this.progressDialog, e, 0));
    }

    private void onUploadFailure(ProgressDialog progressDialog, IOException e) {
        progressDialog.dismiss();
        Toast.makeText(this.activity, "Upload failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the main thread, because string() blocks on I/O and the body
        // can be consumed only once.
        final String responseBody = response.body().string();
        
        this.activity.runOnUiThread(new ResponseRunnable(this, this.progressDialog, responseBody, response));
    }

    private void onUploadResponse(ProgressDialog progressDialog, String responseBody, Response response) {
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(responseBody);
            
            // A missing status falls back to the HTTP result: a 200 reply of {"message":"ok"}
            // counts as success. A body that is not JSON lands in the catch, which shows its own
            // toast.
            String status = json.optString("status", response.isSuccessful() ? "success" : "error");
            String message = json.optString("message", "Unknown response");

            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();

            // Exact, case-sensitive match; any other status only shows the toast and stays on this
            // screen.
            if (status.equals("success")) {
                SharedPreferences prefs = this.activity.getSharedPreferences("Agency", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isAgency", true);
                editor.apply();
                Intent i = new Intent(this.activity, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(i);
                this.activity.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Invalid response from server", Toast.LENGTH_SHORT).show();
        }
    }
}
