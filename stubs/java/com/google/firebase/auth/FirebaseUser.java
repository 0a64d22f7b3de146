// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): an email/password account kept by
// the stand-in FirebaseAuth in the app's shared preferences. The email counts as verified once a verification mail was sent.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseUser implements UserInfo {
    final String uid;
    final String email;
    final String password;
    boolean emailVerified;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public Uri getPhotoUrl() {
        return null;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhoneNumber() {
        return null;
    }

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> sendEmailVerification() {
        emailVerified = true;
        FirebaseAuth.getInstance().save(this);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
