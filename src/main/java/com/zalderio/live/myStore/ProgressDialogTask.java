/*
 * Runnable that hands a stored ProgressDialog to one of two static callback helpers on
 * EffectsAdapter.EffectUpdateCallback, chosen by an integer mode fixed at construction.
 */
package com.zalderio.live.myStore;

import android.app.ProgressDialog;

/**
 * Runnable that passes the dialog to one of two EffectsAdapter.EffectUpdateCallback callbacks.
 */
public final class ProgressDialogTask implements Runnable {

    public final int mode;
    public final EffectsAdapter.EffectUpdateCallback owner;
    public final ProgressDialog dialog;

    public ProgressDialogTask(EffectsAdapter.EffectUpdateCallback owner, ProgressDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Mode 0 selects the response path. Every other value, negatives included, selects the
        // failure path.
        switch (mode) {
            case 0:
                EffectsAdapter.EffectUpdateCallback.invokeResponseLambda(owner, dialog);
                break;
            default:
                EffectsAdapter.EffectUpdateCallback.invokeFailureLambda(owner, dialog);
                break;
        }
    }
}
