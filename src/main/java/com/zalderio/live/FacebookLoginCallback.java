package com.zalderio.live;

import android.os.Bundle;
import android.widget.Toast;

import unnamed.ac1;
import unnamed.cv0;
import unnamed.l2;
import unnamed.p2;
import unnamed.sx1;
import unnamed.yu0;

class FacebookLoginCallback implements yu0<sx1> {
    final GetStartedScreen screen;

    public FacebookLoginCallback(GetStartedScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSuccess(sx1 result) {
        screen.progressDialog.setMessage("Loading Facebook Profile...");
        screen.progressDialog.show();

        // Request the signed-in user's own profile.
        l2 accessToken = result.a;
        FacebookProfileCallback profileCallback = new FacebookProfileCallback(this);
        String requestTag = ac1.j;
        p2 requestCallback = new p2(profileCallback, 3);
        ac1 request = new ac1(accessToken, "me", null, null, requestCallback);

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.d = parameters;
        request.d();
    }


    @Override
    public void onCancel() {
        Toast.makeText(screen, "Facebook sign-in cancelled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(cv0 error) {
        Toast.makeText(screen, "Facebook error: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
