/*
 * Holds one daily winner's holder name, UID and winnings, set by the full constructor. The
 * no-argument constructor leaves both strings null and winnings at zero.
 */
package com.zalderio.live.game;

public class DailyWinner {

    private String winnerHolder;
    private String winnerUid;
    private int winnings;

    public DailyWinner(String winnerHolder, String winnerUid, int winnings) {
        this.winnerHolder = winnerHolder;
        this.winnerUid = winnerUid;
        this.winnings = winnings;
    }

    // Getters
    public String getWinnerHolder() { return winnerHolder; }
    public String getWinnerUid() { return winnerUid; }
    public int getWinnings() { return winnings; }

    public DailyWinner() {
    }
}
