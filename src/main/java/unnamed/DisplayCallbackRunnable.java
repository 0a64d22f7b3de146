/*
 * Adapts a display-callbacks object into an action callback. Its run calls one of two static hooks
 * on that object: kind 0 calls one hook, and any other value calls the other.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

public final class DisplayCallbackRunnable implements ActionCallback {
    public final DisplayCallbacksImpl callbacks;
    public final int kind;

    public DisplayCallbackRunnable(DisplayCallbacksImpl displayCallbacksImpl, int i) {
        this.kind = i;
        this.callbacks = displayCallbacksImpl;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DisplayCallbacksImpl displayCallbacksImpl = this.callbacks;
        switch (i) {
            case 0:
                DisplayCallbacksImpl.i(displayCallbacksImpl);
                return;
            // Every kind other than 0 lands here, including negative values.
            default:
                DisplayCallbacksImpl.g(displayCallbacksImpl);
                return;
        }
    }
}
