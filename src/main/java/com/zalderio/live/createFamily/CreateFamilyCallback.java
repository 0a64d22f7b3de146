/*
 * Processes the reply to creating a family. The body is read on the network thread, then a
 * CallbackDispatcher is posted to the main looper with code 0 for a reply or 1 for a failure. The
 * static run* methods route that work into the private handlers. Both handlers dismiss the
 * progress dialog first, then show an error or success dialog through ApplyForFamily.
 */
package com.zalderio.live.createFamily;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.family.Family;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CreateFamilyCallback implements Callback {
    final ProgressDialog progressDialog;
    final ApplyForFamily activity;

    public CreateFamilyCallback(ApplyForFamily activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    // Entry points used by CallbackDispatcher on the main thread
    public static void runResponse(CreateFamilyCallback callback, ProgressDialog pd, String result) {
        callback.handleResponse(pd, result);
    }

    public static void runFailure(CreateFamilyCallback callback, ProgressDialog pd, IOException e) {
        callback.handleFailure(pd, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read here so the blocking, one-time body read stays off the main thread.
        String serverResult = response.body().string();
        new Handler(Looper.getMainLooper()).post(new CallbackDispatcher(this, this.progressDialog, serverResult, 0));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        new Handler(Looper.getMainLooper()).post(new CallbackDispatcher(this, this.progressDialog, e, 1));
    }

    private void handleFailure(ProgressDialog pd, IOException e) {
        pd.dismiss();
        ApplyForFamily.callShowErrorDialog(this.activity, "Server error: " + e.getMessage());
    }

    private void handleResponse(ProgressDialog pd, String result) {
        pd.dismiss();
        try {
            JSONObject json = new JSONObject(result);
            // getBoolean throws when success is missing or not boolean-like, so {"message":"Name
            // taken"} shows Invalid server response! rather than the message. Only an explicit
            // false uses the message or its default.
            if (json.getBoolean("success")) {
                ApplyForFamily.callShowSuccessDialog(this.activity);
                // The family screen reads the new family from the saved user data, so it opens once that is saved.
                Intent intent = new Intent(this.activity, Family.class);
                ApiManager.fetchAndSaveUserData(this.activity, MainActivity.currentUid, MainActivity.currentToken, () -> this.activity.startActivity(intent));

            } else {
                ApplyForFamily.callShowErrorDialog(this.activity, json.optString("message", "Something went wrong!"));
            }
        } catch (JSONException e) {
            ApplyForFamily.callShowErrorDialog(this.activity, "Invalid server response!");
        }
    }
}
