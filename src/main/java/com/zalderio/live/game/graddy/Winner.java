/*
 * Holds one winner's record as a mutable data object: identity, display details, a VIP flag kept
 * as text rather than a boolean, a running total as a long and a count of rounds won. Every field
 * is public as well as having a getter and setter, so values can change without going through a
 * setter.
 */
package com.zalderio.live.game.graddy;

public class Winner {
    public String uid;
    public String username;
    public String profilePhoto;
    public int userLevel;
    public String isVip;
    public long totalWinnings;
    public int roundsWon;
    public String lastWin;

    /**
     * Copies each argument straight into its field with no checks, so nulls and negative counts
     * are stored as given.
     */
    public Winner(String uid, String username, String profilePhoto, int userLevel,
                  String isVip, long totalWinnings, int roundsWon, String lastWin) {
        this.uid = uid;
        this.username = username;
        this.profilePhoto = profilePhoto;
        this.userLevel = userLevel;
        this.isVip = isVip;
        this.totalWinnings = totalWinnings;
        this.roundsWon = roundsWon;
        this.lastWin = lastWin;
    }

    /**
     * Leaves every field at its Java default, null for the Strings and 0 for userLevel,
     * totalWinnings and roundsWon, until setters or direct field writes fill them.
     */
    public Winner() {}

    public String getIsVip() {
        return isVip;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getUsername() {
        return username;
    }

    public long getTotalWinnings() {
        return totalWinnings;
    }

    public int getRoundsWon() {
        return roundsWon;
    }

    public String getLastWin() {
        return lastWin;
    }

    public String getUid() {
        return uid;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    // Setters
    public void setLastWin(String lastWin) {
        this.lastWin = lastWin;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setRoundsWon(int roundsWon) {
        this.roundsWon = roundsWon;
    }

    public void setTotalWinnings(long totalWinnings) {
        this.totalWinnings = totalWinnings;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
