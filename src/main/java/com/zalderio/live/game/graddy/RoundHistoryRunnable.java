/*
 * A deferred task that passes a round-history JSON array to GradyGame.updateRoundHistory2;
 * GradyGameHandler posts it two seconds after history arrives.
 */
package com.zalderio.live.game.graddy;

import org.json.JSONArray;

class RoundHistoryRunnable implements Runnable {
    final GradyGameHandler listener;
    final JSONArray history;

    public RoundHistoryRunnable(GradyGameHandler listener, JSONArray history) {
        this.listener = listener;
        this.history = history;
    }

    @Override
    public void run() {
        GradyGame.updateRoundHistory2(listener.gradyGame,history);
    }
}
