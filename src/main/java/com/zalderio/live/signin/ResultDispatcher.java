/*
 * Runnable that carries one signup result and, when run, hands it to a static SignupCallback
 * method chosen by kind. A kind of 0 passes the payload as an IOException to showSignupFailure,
 * and any other value passes it as a String to showSignupSuccess.
 */
package com.zalderio.live.signin;

import java.io.IOException;
import java.io.Serializable;

public final class ResultDispatcher implements Runnable {

    public final int kind;

    public final SignupCallback owner;

    public final Serializable payload;

    public ResultDispatcher(final SignupCallback owner, final Serializable payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Serializable payload = this.payload;
        final SignupCallback owner = this.owner;
        // The payload's runtime type must match kind, or the cast in the chosen branch throws
        // ClassCastException.
        switch (kind) {
            default: {
                SignupCallback.showSignupSuccess(owner, (String)payload);
                break;
            }
            case 0: {
                SignupCallback.showSignupFailure(owner, (IOException)payload);
                break;
            }
        }
    }
}
