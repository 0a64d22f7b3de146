/*
 * Gift-click listener that is shared by two gift pager adapters. It forwards the tapped gift to a
 * static handler on the adapter that matches the kind code.
 */
package com.zalderio.live.liveroom;

import com.zalderio.live.gift.Gift;
import com.zalderio.live.gift.GiftAdapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class GiftClickDispatcher implements GiftAdapter.OnGiftClickListener {
    public final int kind;
    /**
     * Held as the common FragmentStateAdapter type and cast back to the concrete adapter in
     * onGiftClick.
     */
    public final FragmentStateAdapter listener;

    public GiftClickDispatcher(FragmentStateAdapter listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onGiftClick(Gift gift) {
        // Kind 0 expects a JoinRoomGiftPagerAdapter and calls dispatchGiftSelected. Any other kind
        // expects a LiveRoomGiftPagerAdapter and calls onGiftClicked.
        switch (this.kind) {
            default: {
                LiveRoomGiftPagerAdapter.onGiftClicked((LiveRoomGiftPagerAdapter) this.listener, gift);
                return;
            }
            case 0: {
                JoinRoomGiftPagerAdapter.dispatchGiftSelected((JoinRoomGiftPagerAdapter) this.listener, gift);
            }
        }
    }
}
