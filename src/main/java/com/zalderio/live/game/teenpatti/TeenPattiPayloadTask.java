package com.zalderio.live.game.teenpatti;

import org.json.JSONObject;

/**
 * Carries a payload to one of six owner updates chosen by index: 0 game state, 1 new round, 2
 * cards, 3 pot, 4 result.
 */
public final class TeenPattiPayloadTask implements Runnable {
    public final int index;
    public final JSONObject payload;
    public final TeenPatti$1 owner;

    public TeenPattiPayloadTask(TeenPatti$1 owner, JSONObject payload, int index) {
        this.index = index;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int index = this.index;
        JSONObject payload = this.payload;
        TeenPatti$1 owner = this.owner;
        switch (index) {
            case 0:
                TeenPatti$1.runGameStateUpdate(owner, payload);
                return;
            case 1:
                TeenPatti$1.runNewRoundUpdate(owner, payload);
                return;
            case 2:
                TeenPatti$1.runCardsUpdate(owner, payload);
                return;
            case 3:
                TeenPatti$1.runPotUpdate(owner, payload);
                return;
            case 4:
                TeenPatti$1.runResultUpdate(owner, payload);
                return;
            // Any other index, including negative ones, runs the winner update.
            default:
                TeenPatti$1.runWinnerUpdate(owner, payload);
                return;
        }
    }
}
