/*
 * Defers a GradyGameHandler call that takes a JSONArray behind a Runnable; code 0 runs
 * showCurrentBets, 1 runs showRoundHistoryDelayed and any other code runs updateTopWinners.
 */
package com.zalderio.live.game.graddy;

import org.json.JSONArray;

public final class GradyRoundActionRunnable implements Runnable {
    public final int actionId;
    public final GradyGameHandler target;
    public final JSONArray items;

    /**
     * Unlike the sibling runnables, this constructor takes the action code first and the handler
     * last.
     */
    public GradyRoundActionRunnable(int actionId, JSONArray items, GradyGameHandler target) {
        this.actionId = actionId;
        this.target = target;
        this.items = items;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        JSONArray history = this.items;
        GradyGameHandler gameHandler = this.target;
        switch (action) {
            case 0:
                GradyGameHandler.showCurrentBets(gameHandler, history);
                return;
            case 1:
                GradyGameHandler.showRoundHistoryDelayed(gameHandler, history);
                return;
            default:
                GradyGameHandler.updateTopWinners(gameHandler, history);
        }
    }
}
