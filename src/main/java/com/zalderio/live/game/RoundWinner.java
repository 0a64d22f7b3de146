/*
 * One round's winner: round number, holder label, winner uid and winnings, readable only through
 * getters. The no-argument constructor leaves the strings null and winnings zero.
 */
package com.zalderio.live.game;

public class RoundWinner {
    private String roundNumber;
    private String winnerHolder;
    private String winnerUid;
    private int winnings;

    public RoundWinner(String roundNumber, String winnerHolder, String winnerUid, int winnings) {
        this.roundNumber = roundNumber;
        this.winnerHolder = winnerHolder;
        this.winnerUid = winnerUid;
        this.winnings = winnings;
    }

    public RoundWinner() {
    }

    public String getRoundNumber() {
        return roundNumber;
    }

    public String getWinnerHolder() {
        return winnerHolder;
    }

    public String getWinnerUid() {
        return winnerUid;
    }

    public int getWinnings() {
        return winnings;
    }
}
