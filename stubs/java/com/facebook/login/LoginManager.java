// Stand-in for com.facebook.login.LoginManager (facebook-login): starts the (stand-in) FacebookActivity
// for result and turns its answer, passed back through CallbackManager.onActivityResult, into
// onSuccess(LoginResult) or onCancel() of the registered FacebookCallback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private Set<String> requestedPermissions = Collections.emptySet();

    LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = permissions == null ? Collections.<String>emptySet() : new HashSet<>(permissions);
        Intent intent = new Intent(activity, FacebookActivity.class);
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String userId = data == null ? null : data.getStringExtra("com.facebook.LoginFragment:Result.userId");
        // Any result other than OK, or a missing user id, ends in onCancel(); this stub never
        // calls onError, which the real manager uses for failed logins.
        if (resultCode != Activity.RESULT_OK || userId == null) {
            if (callback != null) {
                callback.onCancel();
            }
            return true;
        }
        AccessToken token = new AccessToken("stand-in-token-" + userId, FacebookSdk.getApplicationId(), userId,
                requestedPermissions, null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        if (callback != null) {
            // Every requested permission is reported as granted and none as declined, and the
            // token is not made the current one, unlike the real manager.
            callback.onSuccess(new LoginResult(token, requestedPermissions, Collections.<String>emptySet()));
        }
        return true;
    }
}
