// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth): a failed sign-in call.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
    }
}
