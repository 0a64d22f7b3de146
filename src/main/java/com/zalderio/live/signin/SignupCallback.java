/*
 * Handles the reply to the signup request that CreateAccount sends with OkHttp. A network failure
 * shows an error toast. A reply is read on the network thread, then judged on the UI thread by its
 * status: a 2xx JSON body with status "success" stores the session in the "MyAppPrefs"
 * preferences, opens MainActivity and closes the signup screen. Error statuses and non-2xx HTTP
 * codes become toasts. The two static helpers let other code run the private success and failure
 * handlers, which must be called on the UI thread.
 */
package com.zalderio.live.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import com.zalderio.live.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class SignupCallback implements Callback {
    /**
     * The activity used for toasts, preferences and navigation, and whose progress dialog is
     * dismissed.
     */
    final CreateAccount owner;

    SignupCallback(CreateAccount owner) {
        super();
        this.owner = owner;
    }

    private void handleSignupFailure(IOException e) {
        CreateAccount.dismissProgressDialog(owner);
        Toast.makeText(owner, (("Network error: " + e.getMessage())), Toast.LENGTH_SHORT).show();
    }

    /**
     * Finishing the owner after starting MainActivity takes the signup screen off the back stack,
     * so Back does not return to it.
     */
    private void handleSignupSuccess(String message) {
        {
            Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(owner, MainActivity.class);
            owner.startActivity(intent);
            owner.finish();
        }
    }

    static void showSignupSuccess(SignupCallback callback, String message) {
        callback.handleSignupSuccess(message);
    }

    static void showSignupFailure(SignupCallback callback, IOException e) {
        callback.handleSignupFailure(e);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls onFailure on a background thread, so the toast and dialog work is posted to
        // the UI thread.
        owner.runOnUiThread(() -> handleSignupFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the UI thread, because string() blocks while it reads the
        // whole stream and can be read only once. A missing body gives "", which makes new
        // JSONObject throw on a 2xx reply and ends in the "Parse error" toast.
        String raw = ((response.body() != null) ? response.body().string() : "");
        CreateAccount.getProgressDialog(owner).dismiss();
        owner.runOnUiThread(() -> {
            try {
                int code = response.code();
                if (response.isSuccessful()) {
                    JSONObject json = new JSONObject(raw);
                    String status = json.optString("status");
                    String message = json.optString("message", "Signup successful");
                    // The status comparison ignores case, so "SUCCESS" also counts as success.
                    if ("success".equalsIgnoreCase(status)) {
                        String uid = json.optString("uid");
                        String token = json.optString("token");
                        SharedPreferences sharedPref = owner.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("uid", uid);
                        editor.putString("token", token);
                        // Besides uid and token, the session stores this device's ANDROID_ID and
                        // isLogin=true.
                        editor.putString("device_id", Settings.Secure.getString(owner.getContentResolver(), Settings.Secure.ANDROID_ID));
                        editor.putBoolean("isLogin", true);
                        editor.apply();
                        // This code already runs on the UI thread, so runOnUiThread runs the
                        // handler at once, after apply() has queued the preference write.
                        owner.runOnUiThread(() -> handleSignupSuccess(message));
                    } else if ("error".equalsIgnoreCase(status)) {
                        // The branches test the server message by keywords, in order. For example,
                        // "Email already exists" gives the email toast, and a message naming both
                        // email and phone with "exists" also gives the email toast.
                        if (message.toLowerCase().contains("email") && message.toLowerCase().contains("exists")) {
                            Toast.makeText(owner, "This email is already registered", Toast.LENGTH_LONG).show();
                        } else if (message.toLowerCase().contains("phone") && message.toLowerCase().contains("exists")) {
                            Toast.makeText(owner, "This phone number is already registered", Toast.LENGTH_LONG).show();
                        } else if (message.toLowerCase().contains("device") && message.toLowerCase().contains("blocked")) {
                            Toast.makeText(owner, "This device is blocked", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(owner, ("Signup failed: " + message), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // For non-2xx replies only the code is used, never the body. 400, 403 and 409
                    // have their own texts; any other code is shown as is, e.g. 500 gives "Signup
                    // failed: HTTP 500".
                    if (code != 400) {
                        if (code != 403) {
                            if (code != 409) {
                                Toast.makeText(owner, ("Signup failed: HTTP " + code), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(owner, "Email or Phone already exists", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(owner, "Access Forbidden. Device might be blocked.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(owner, "Bad Request. Please check your input.", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(owner, "Parse error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
