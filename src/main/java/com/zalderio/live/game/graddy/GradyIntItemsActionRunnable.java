/*
 * Defers a GradyGameHandler result call behind a Runnable that carries a handler, an int and a
 * JSONArray; action code 0 runs showRoundResultDialog and every other code runs
 * showRoundResultDelayed.
 */
package com.zalderio.live.game.graddy;

import org.json.JSONArray;

public final class GradyIntItemsActionRunnable implements Runnable {
    public final int actionId;
    public final GradyGameHandler target;
    public final int index;
    public final JSONArray items;

    public GradyIntItemsActionRunnable(GradyGameHandler target, int index, JSONArray items, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        JSONArray history = this.items;
        int winningNumber = this.index;
        GradyGameHandler gameHandler = this.target;
        switch (action) {
            case 0:
                // These static methods take the int first and the handler last, the reverse of the
                // constructor's order.
                GradyGameHandler.showRoundResultDialog(winningNumber, history, gameHandler);
                return;
            default:
                GradyGameHandler.showRoundResultDelayed(winningNumber, history, gameHandler);
        }
    }
}
