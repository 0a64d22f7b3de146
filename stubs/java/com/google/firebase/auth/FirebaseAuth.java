// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth; Google's sign-in service is not
// available here). Email/password accounts and the signed-in user are kept in the app's shared
// preferences, so, as with the real SDK, they outlast a restart of the app: sign-up keeps the account,
// sign-in succeeds with the right password and fails with the exception types the real service reports;
// password-reset and verification mails are accepted (nothing is sent).
package com.google.firebase.auth;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String CURRENT = "current";

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; the real method sets the language of auth emails to the app's locale.
     */
    public void useAppLanguage() {
    }

    public synchronized FirebaseUser getCurrentUser() {
        return account(store().getString(CURRENT, ""));
    }

    public synchronized void signOut() {
        store().edit().remove(CURRENT).commit();
    }

    /**
     * A null or empty email or password gives a failed task here; the real SDK throws
     * IllegalArgumentException for such input.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = key(email);
        // Only the presence of "@" is checked; the real service also rejects other badly formatted
        // addresses.
        if (key.isEmpty() || !key.contains("@")) {
            return failed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return failed(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]",
                    "Password should be at least 6 characters"));
        }
        if (account(key) != null) {
            return failed(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28),
                email.trim(), password);
        save(user);
        store().edit().putString(CURRENT, key).commit();
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = account(key(email));
        if (user == null) {
            return failed(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!user.password.equals(password)) {
            return failed(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        store().edit().putString(CURRENT, key(email)).commit();
        return signedIn(user);
    }

    /**
     * Succeeds for any address and sends nothing; the real method throws on a null or empty email.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    synchronized void save(FirebaseUser user) {
        try {
            JSONObject json = new JSONObject().put("uid", user.uid).put("email", user.email)
                    .put("password", user.password).put("verified", user.emailVerified);
            store().edit().putString("account:" + key(user.email), json.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private FirebaseUser account(String key) {
        String saved = store().getString("account:" + key, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(saved);
            FirebaseUser user = new FirebaseUser(json.getString("uid"), json.getString("email"), json.getString("password"));
            user.emailVerified = json.getBoolean("verified");
            return user;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // The real SDK keeps its store through FirebaseApp's context; the app here never initialises one.
    private static SharedPreferences store() {
        try {
            Context app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("com.google.firebase.auth.api.Store", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static Task<AuthResult> signedIn(FirebaseUser user) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setResult(() -> user);
        return source.getTask();
    }

    private static Task<AuthResult> failed(Exception e) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }
}
