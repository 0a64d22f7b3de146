/*
 * Defers a GradyGameHandler call that takes a String behind a Runnable; code 0 runs showError, 1
 * runs startNewRoundUi and any other code runs showBetError, each with the stored handler and
 * text.
 */
package com.zalderio.live.game.graddy;

public final class GradyStringActionRunnable implements Runnable {
    public final int actionId;
    public final GradyGameHandler target;
    public final String text;

    public GradyStringActionRunnable(GradyGameHandler target, String text, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        String roundId = this.text;
        GradyGameHandler gameHandler = this.target;
        switch (action) {
            case 0:
                GradyGameHandler.showError(gameHandler, roundId);
                return;
            case 1:
                GradyGameHandler.startNewRoundUi(gameHandler, roundId);
                return;
            // Unknown codes are not rejected; they fall through to the bet-error display.
            default:
                GradyGameHandler.showBetError(gameHandler, roundId);
        }
    }
}
