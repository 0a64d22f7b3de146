/*
 * Defers one of five GradyGameHandler static calls behind a Runnable, picking the call by the
 * integer action code fixed at construction.
 */
package com.zalderio.live.game.graddy;

import org.json.JSONObject;

public final class GradyActionRunnable implements Runnable {
    public final int actionId;
    public final Object payload;

    public GradyActionRunnable(Object payload, int actionId) {
        this.actionId = actionId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        Object actionObj = this.payload;
        switch (action) {
            case 0:
                GradyGameHandler.showBettingClosed((GradyGameHandler)actionObj);
                return;
            case 1:
                GradyGameHandler.refreshBalanceLabel((GradyGameHandler)actionObj);
                return;
            case 2:
                GradyGameHandler.showConnectedMessage((GradyGameHandler)actionObj);
                return;
            case 3:
                GradyGameHandler.showDisconnected((GradyGameHandler)actionObj);
                return;
            // Every code other than 0 to 3 lands here, so the payload must then be a JSONObject; a
            // payload of the wrong type throws ClassCastException only when run() executes, not at
            // construction.
            default:
                GradyGameHandler.logTodayWinner((JSONObject)actionObj);
        }
    }
}
