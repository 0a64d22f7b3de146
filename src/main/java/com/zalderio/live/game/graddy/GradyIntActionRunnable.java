/*
 * Defers one of six GradyGameHandler static calls behind a Runnable; the stored handler and int
 * value are passed as the two arguments, and the action code chosen at construction picks which
 * call runs.
 */
package com.zalderio.live.game.graddy;

public final class GradyIntActionRunnable implements Runnable {
    public final int actionId;
    public final GradyGameHandler target;
    public final int value;

    public GradyIntActionRunnable(GradyGameHandler target, int value, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        int timeLeft = this.value;
        GradyGameHandler gameHandler = this.target;
        switch (action) {
            case 0:
                GradyGameHandler.showTodaysWinnings(gameHandler, timeLeft);
                return;
            case 1:
                GradyGameHandler.showSpinStart(gameHandler, timeLeft);
                return;
            case 2:
                GradyGameHandler.showCountdownTick(gameHandler, timeLeft);
                return;
            case 3:
                GradyGameHandler.showBetSuccess(gameHandler, timeLeft);
                return;
            case 4:
                GradyGameHandler.showTodaysWinningsDelayed(gameHandler, timeLeft);
                return;
            // Any code outside 0 to 4, negative values included, ends here, so an unexpected code
            // still runs addRoundWonDiamonds rather than doing nothing.
            default:
                GradyGameHandler.addRoundWonDiamonds(gameHandler, timeLeft);
        }
    }
}
