/*
 * Runnable that pairs a TeenPatti.SocketUpdates owner with a JSON payload and, when run, hands
 * both to one static update method picked by the index: 0 game state, 1 new round, 2 cards, 3 pot,
 * 4 result.
 */
package com.zalderio.live.game.teenpatti;

import org.json.JSONObject;

public final class TeenPattiPayloadTask implements Runnable {
    public final int index;
    public final JSONObject payload;
    public final TeenPatti.SocketUpdates owner;

    public TeenPattiPayloadTask(TeenPatti.SocketUpdates owner, JSONObject payload, int index) {
        this.index = index;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int index = this.index;
        JSONObject payload = this.payload;
        TeenPatti.SocketUpdates owner = this.owner;
        switch (index) {
            case 0:
                TeenPatti.SocketUpdates.runGameStateUpdate(owner, payload);
                return;
            case 1:
                TeenPatti.SocketUpdates.runNewRoundUpdate(owner, payload);
                return;
            case 2:
                TeenPatti.SocketUpdates.runCardsUpdate(owner, payload);
                return;
            case 3:
                TeenPatti.SocketUpdates.runPotUpdate(owner, payload);
                return;
            case 4:
                TeenPatti.SocketUpdates.runResultUpdate(owner, payload);
                return;
            // Index 5 and any value outside 0 to 4, negatives included, reach the winner update,
            // so an unexpected index never throws here.
            default:
                TeenPatti.SocketUpdates.runWinnerUpdate(owner, payload);
                return;
        }
    }
}
