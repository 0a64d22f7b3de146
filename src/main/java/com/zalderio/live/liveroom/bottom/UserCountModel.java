/*
 * Mutable holder for one user-count option and its selected flag; UserCountAdapter flips the flag
 * on clicks and shows the count as the row text.
 */
package com.zalderio.live.liveroom.bottom;

public class UserCountModel {
    private int userCount;
    private boolean selected;
    public UserCountModel(int userCount, boolean isSelected) {
        this.userCount = userCount;
        this.selected = isSelected;
    }
    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int coin) {
        this.userCount = coin;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


}
