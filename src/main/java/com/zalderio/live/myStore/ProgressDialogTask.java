package com.zalderio.live.myStore;

import android.app.ProgressDialog;

/**
 * Runnable that passes the dialog to one of two EffectsAdapter$1 callbacks.
 */
public final class ProgressDialogTask implements Runnable {

    public final int mode;
    public final EffectsAdapter$1 owner;
    public final ProgressDialog dialog;

    public ProgressDialogTask(EffectsAdapter$1 owner, ProgressDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Mode 0 runs the response callback; every other value runs the failure callback.
        switch (mode) {
            case 0:
                EffectsAdapter$1.invokeResponseLambda(owner, dialog);
                break;
            default:
                EffectsAdapter$1.invokeFailureLambda(owner, dialog);
                break;
        }
    }
}
