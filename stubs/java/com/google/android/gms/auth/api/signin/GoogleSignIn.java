// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth; Google's
// account service is not available here). Whoever plays the user (a test, the start runner) hands in
// the account with handInAccount(); the sign-in flow then returns it, and cancels (status 12501,
// SIGN_IN_CANCELLED) when none was handed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {
    private static GoogleSignInAccount handedIn;

    private GoogleSignIn() {
    }

    /** Stand-in only: the account the user picks in the sign-in flow; null id = the user cancels. */
    public static synchronized void handInAccount(String id, String displayName, String email) {
        handedIn = id == null ? null : new GoogleSignInAccount(id, displayName, email, idToken(id, displayName, email));
    }

    /** Stand-in only, for the stand-in SignInHubActivity: the account handed in, or null. */
    public static synchronized GoogleSignInAccount getHandedInAccount() {
        return handedIn;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account in the result of the sign-in intent; without one in it, the account handed in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        GoogleSignInAccount account = null;
        if (data != null && data.getStringExtra("googleSignInAccount.id") != null) {
            String id = data.getStringExtra("googleSignInAccount.id");
            String name = data.getStringExtra("googleSignInAccount.displayName");
            String email = data.getStringExtra("googleSignInAccount.email");
            account = new GoogleSignInAccount(id, name, email, idToken(id, name, email));
        } else if (data == null || !data.getBooleanExtra("googleSignInAccount.cancelled", false)) {
            account = getHandedInAccount();
        }
        if (account == null) {
            source.setException(new ApiException(new Status(12501, "Sign in action cancelled")));
        } else {
            source.setResult(account);
        }
        return source.getTask();
    }

    // An unsigned JWT (alg "none") with the account's claims, in the shape of a Google ID token.
    private static String idToken(String id, String name, String email) {
        JSONObject claims = new JSONObject();
        try {
            claims.put("iss", "https://accounts.google.com");
            claims.put("sub", id);
            claims.put("name", name);
            claims.put("email", email);
            claims.put("email_verified", email != null);
        } catch (JSONException ignored) {
        }
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(), flags) + "."
                + Base64.encodeToString(claims.toString().getBytes(), flags) + ".";
    }
}
