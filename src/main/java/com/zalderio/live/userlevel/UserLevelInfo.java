/*
 * Holds one snapshot of a user's level progress in five public, mutable int fields, set together
 * by the constructor: the two levels, the two experience values and a percentage.
 */
package com.zalderio.live.userlevel;

public class UserLevelInfo {
    public int currentLevel;
    public int nextLevel;
    public int currentExp;
    public int nextLevelExp;
    public int progressPercent;

    public UserLevelInfo(int currentLevel, int nextLevel, int currentExp, int nextLevelExp, int progressPercent) {
        this.currentLevel = currentLevel;
        this.nextLevel = nextLevel;
        this.currentExp = currentExp;
        this.nextLevelExp = nextLevelExp;
        this.progressPercent = progressPercent;
    }
}
