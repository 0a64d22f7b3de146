/*
 * Receives the result of a Facebook login started from GetStartedScreen. On success it reuses the
 * screen's shared progress dialog and starts an asynchronous profile request. The
 * FacebookProfileCallback it creates gets this object, so the profile step can reach the same
 * screen. Cancellation and errors only show a toast on that screen.
 */
package com.zalderio.live;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final GetStartedScreen screen;

    public FacebookLoginCallback(GetStartedScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(LoginResult result) {
        screen.progressDialog.setMessage("Loading Facebook Profile...");
        screen.progressDialog.show();

        // Request the signed-in user's own profile.
        AccessToken accessToken = result.getAccessToken();
        FacebookProfileCallback profileCallback = new FacebookProfileCallback(this);
        GraphRequest request = GraphRequest.newMeRequest(accessToken, profileCallback);

        Bundle parameters = new Bundle();
        // Limits the reply to the three fields FacebookProfileCallback reads; optString there
        // turns any field that is missing into an empty string.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }


    @Override
    public void onCancel() {
        Toast.makeText(screen, "Facebook sign-in cancelled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(screen, "Facebook error: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
