/*
 * Implements both the filter-selection and gift-click callbacks in one object, forwarding each to
 * a static handler chosen by kind. Filter picks go to Host for kind 0 and to VideoAudince
 * otherwise; gift clicks go to GiftCategoryPagerAdapter for kind 1 and to AudienceGiftPagerAdapter
 * otherwise.
 */
package com.zalderio.live.liveroom.VideoRoom;

import com.zalderio.live.gift.Gift;
import com.zalderio.live.gift.GiftAdapter;

public final class ListenerDispatcher
        implements VideoFilterAdapter.OnFilterSelectedListener,
                GiftAdapter.OnGiftClickListener {
    public final int kind;
    public final Object target;

    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFilterSelected(VideoFilterPreset preset) {
        // target must be of the type the chosen branch casts to, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0 -> Host.applyFilterPreset((Host) target, preset);
            default -> VideoAudince.applyFilterPreset((VideoAudince) target, preset);
        }
    }

    @Override
    public void onGiftClick(Gift gift) {
        switch (kind) {
            case 1 -> GiftCategoryPagerAdapter.invokeGiftClickLambda(
                    (GiftCategoryPagerAdapter) target, gift);
            default -> AudienceGiftPagerAdapter.dispatchGiftClick(
                    (AudienceGiftPagerAdapter) target, gift);
        }
    }
}
