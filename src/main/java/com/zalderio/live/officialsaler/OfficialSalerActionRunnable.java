/*
 * Runs one of four static OfficialSalerCallback handlers for a stored owner, chosen by the index
 * fixed at construction, so the choice can be posted as a Runnable and carried out later.
 */
package com.zalderio.live.officialsaler;

public final class OfficialSalerActionRunnable implements Runnable {
    public final int actionIndex;

    public final OfficialSalerCallback owner;

    public OfficialSalerActionRunnable(OfficialSalerCallback owner, int actionIndex) {
        this.actionIndex = actionIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only 0, 1 and 2 have their own handler; any other index, such as 3 or -1, falls to
        // showFailure.
        switch (actionIndex) {
            case 0:
                OfficialSalerCallback.showSuccess(owner);
                break;
            case 1:
                OfficialSalerCallback.showEmpty(owner);
                break;
            case 2:
                OfficialSalerCallback.showError(owner);
                break;
            default:
                OfficialSalerCallback.showFailure(owner);
                break;
        }
    }
}
