/*
 * Wraps a request callback, an exception and a kind code in a Runnable; run() hands the exception
 * to one of two static handlers on AddMemberToFamily.FamilyRequestCallback, kind 0 choosing
 * handleResponseError and any other value handleFailure.
 */
package com.zalderio.live.family;

import java.io.IOException;

public final class ErrorCallbackRunnable implements Runnable {
    public final int kind;
    public final AddMemberToFamily.FamilyRequestCallback listener;
    public final Exception error;

    public ErrorCallbackRunnable(AddMemberToFamily.FamilyRequestCallback listener, Exception error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AddMemberToFamily.FamilyRequestCallback.handleResponseError(this.listener, this.error);
                return;
            default:
                // Every kind other than 0 needs an IOException as the error, or this cast throws.
                AddMemberToFamily.FamilyRequestCallback.handleFailure(this.listener, (IOException) this.error);
                return;
        }
    }
}
