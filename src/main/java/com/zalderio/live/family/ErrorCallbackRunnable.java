package com.zalderio.live.family;

import java.io.IOException;

/**
 * Runs one of the listener's two error callbacks: kind 0 for a response error, any other value for
 * a failure. In the failure case error must be an IOException, or the cast throws.
 */
public final class ErrorCallbackRunnable implements Runnable {
    public final int kind;
    public final AddMemberToFamily$3 listener;
    public final Exception error;

    public ErrorCallbackRunnable(AddMemberToFamily$3 listener, Exception exc, int i) {
        this.kind = i;
        this.listener = listener;
        this.error = exc;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AddMemberToFamily$3.handleResponseError(this.listener, this.error);
                return;
            default:
                AddMemberToFamily$3.handleFailure(this.listener, (IOException) this.error);
                return;
        }
    }
}
