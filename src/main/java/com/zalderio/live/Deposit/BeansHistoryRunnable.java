/*
 * Pairs one BeansHistoryCallback with a case number so that a chosen no-argument step of that
 * callback can be posted to the UI thread as a Runnable.
 */
package com.zalderio.live.Deposit;

// Runs the UI-thread step of the history callback, selected by which.
public final class BeansHistoryRunnable implements Runnable {
    public final int which;
    public final BeansHistoryCallback callback;

    public BeansHistoryRunnable(BeansHistoryCallback callback, int which) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // 0 shows the load failure, 1 hides the progress and 2 shows the server error; any other
        // value, negative ones included, shows the no-data state.
        switch (this.which) {
            case 0:
                BeansHistoryCallback.showLoadFailed(this.callback);
                return;
            case 1:
                BeansHistoryCallback.hideProgress(this.callback);
                return;
            case 2:
                BeansHistoryCallback.showServerError(this.callback);
                return;
            default:
                BeansHistoryCallback.showNoData(this.callback);
                return;
        }
    }
}
