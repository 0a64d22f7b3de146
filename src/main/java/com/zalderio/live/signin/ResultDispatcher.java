package com.zalderio.live.signin;

import java.io.IOException;
import java.io.Serializable;

public final class ResultDispatcher implements Runnable {

    public final int kind;

    public final CreateAccount$6 owner;

    public final Serializable payload;

    public ResultDispatcher(final CreateAccount$6 owner, final Serializable payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Serializable payload = this.payload;
        final CreateAccount$6 owner = this.owner;
        switch (kind) {
            default: {
                CreateAccount$6.showSignupSuccess(owner, (String)payload);
                break;
            }
            case 0: {
                CreateAccount$6.showSignupFailure(owner, (IOException)payload);
                break;
            }
        }
    }
}
