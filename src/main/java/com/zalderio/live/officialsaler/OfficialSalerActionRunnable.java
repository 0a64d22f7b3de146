package com.zalderio.live.officialsaler;

/**
 * Runs one of four result handlers on the owner, chosen by actionIndex.
 */
public final class OfficialSalerActionRunnable implements Runnable {
    public final int actionIndex;

    public final OfficialSalerCallback owner;

    public OfficialSalerActionRunnable(OfficialSalerCallback officialSalerCallback, int i) {
        this.actionIndex = i;
        this.owner = officialSalerCallback;
    }

    @Override
    public final void run() {
        int i = this.actionIndex;
        OfficialSalerCallback officialSalerCallback = this.owner;
        // 0 shows success, 1 empty and 2 error. Any other index, including negatives, falls to
        // showFailure.
        switch (i) {
            case 0:
                OfficialSalerCallback.showSuccess(officialSalerCallback);
                break;
            case 1:
                OfficialSalerCallback.showEmpty(officialSalerCallback);
                break;
            case 2:
                OfficialSalerCallback.showError(officialSalerCallback);
                break;
            default:
                OfficialSalerCallback.showFailure(officialSalerCallback);
                break;
        }
    }
}
