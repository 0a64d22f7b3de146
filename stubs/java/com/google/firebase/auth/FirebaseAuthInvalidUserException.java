// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException (firebase-auth): no account
// for this email.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
