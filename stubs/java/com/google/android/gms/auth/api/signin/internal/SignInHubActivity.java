// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity (play-services-auth):
// the Google account picker. It answers at once with the account handed in through
// GoogleSignIn.handInAccount(), or with a cancel when none was handed in.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignIn.getHandedInAccount();
        Intent data = new Intent();
        if (account == null) {
            data.putExtra("googleSignInAccount.cancelled", true);
            setResult(RESULT_CANCELED, data);
        } else {
            data.putExtra("googleSignInAccount.id", account.getId());
            data.putExtra("googleSignInAccount.displayName", account.getDisplayName());
            data.putExtra("googleSignInAccount.email", account.getEmail());
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
