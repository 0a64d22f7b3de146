package com.zalderio.live.liveroom;

import com.zalderio.live.gift.Gift;
import com.zalderio.live.gift.GiftAdapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class GiftClickDispatcher implements GiftAdapter.OnGiftClickListener {
    public final int kind;
    public final FragmentStateAdapter listener;

    public GiftClickDispatcher(FragmentStateAdapter listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onGiftClick(Gift gift) {
        switch (this.kind) {
            default: {
                LiveRoom$10.onGiftClicked((LiveRoom$10) this.listener, gift);
                return;
            }
            case 0: {
                JoinLiveRoom$12.dispatchGiftSelected((JoinLiveRoom$12) this.listener, gift);
            }
        }
    }
}
