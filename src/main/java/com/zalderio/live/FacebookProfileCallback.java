/*
 * Handles the profile reply for a Facebook login. It first posts a dismissal of the screen's
 * progress dialog to the UI thread. When a JSON object arrived, it passes the id, name, email and
 * a picture address built from the id, with an empty phone, to
 * GetStartedScreen.checkGoogleAccount. Otherwise it shows a toast. The screen is reached through
 * the login callback that created this object.
 */
package com.zalderio.live;

import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginCallback loginCallback;

    public FacebookProfileCallback(FacebookLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        loginCallback.screen.runOnUiThread(this::dismissProgress);

        if (object != null) {
            String id = object.optString("id");
            String name = object.optString("name");
            String email = object.optString("email");
            String photoUrl = "https://graph.facebook.com/" + id + "/picture?type=large";

            // The Facebook id takes the place of the uid, so the server account check looks the
            // user up by that id.
            loginCallback.screen.checkGoogleAccount(id, name, email, photoUrl, "");

        } else {
            Toast.makeText(loginCallback.screen, "Facebook parsing failed", Toast.LENGTH_SHORT).show();
        }
    }

    private void dismissProgress() {
        if (loginCallback.screen.progressDialog != null && loginCallback.screen.progressDialog.isShowing()) {
            loginCallback.screen.progressDialog.dismiss();
        }
    }

    static void dismissProgress(FacebookProfileCallback task) {
        task.dismissProgress();
    }
}
