// Stand-in for com.facebook.FacebookActivity (facebook-core; Facebook's login service is not available
// here): the login screen that LoginManager starts. Whoever plays the user (a test, the start runner)
// hands in the account with handInAccount(); the screen answers at once with that account (id, name,
// email), or with a cancel when none was handed in. GraphRequest's "me" request returns the same fields.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookActivity extends Activity {
    private static JSONObject handedIn;

    /** Stand-in only: the account the user logs in with; null id = the user cancels. */
    public static synchronized void handInAccount(String id, String name, String email) {
        if (id == null) {
            handedIn = null;
            return;
        }
        JSONObject account = new JSONObject();
        try {
            account.put("id", id);
            account.put("name", name);
            account.put("email", email);
        } catch (JSONException ignored) {
        }
        handedIn = account;
    }

    static synchronized JSONObject handedInAccount() {
        return handedIn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject account = handedInAccount();
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("com.facebook.LoginFragment:Result.userId", account.optString("id"));
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
