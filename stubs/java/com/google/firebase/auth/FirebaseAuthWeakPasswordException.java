// Stand-in for com.google.firebase.auth.FirebaseAuthWeakPasswordException (firebase-auth): a new
// password shorter than six characters.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String errorCode, String detailMessage, String reason) {
        super(errorCode, detailMessage);
    }
}
