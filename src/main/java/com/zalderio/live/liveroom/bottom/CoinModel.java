/*
 * Mutable holder for one coin amount and whether its row is selected; CoinAdapter rewrites the
 * flag and reads the amount for display and click reports.
 */
package com.zalderio.live.liveroom.bottom;

public class CoinModel {
    private int coin;
    private boolean selected;
    public CoinModel(int coin, boolean isSelected) {
        this.coin = coin;
        this.selected = isSelected;
    }
    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
