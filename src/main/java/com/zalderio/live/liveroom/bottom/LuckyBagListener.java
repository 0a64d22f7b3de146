package com.zalderio.live.liveroom.bottom;

/**
 * Callback interface to notify when LuckyBag actions occur
 */
public interface LuckyBagListener {
    /**
     * Called only after the coin, user-count and balance checks in the sheet pass, and just before
     * the sheet closes.
     */
    void onSendClicked(int coin, int userCount);
    void onCoinSelected(int coin, int position);
    void onUserSelected(int userCount, int position);
}
