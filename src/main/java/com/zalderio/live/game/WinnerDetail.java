/*
 * Per-winner round entry: uid, winnings, bet amount and multiplier.
 */
package com.zalderio.live.game;

public class WinnerDetail {
    public String uid;
    public int winnings;
    public int betAmount;
    public int winMultiplier;
}
