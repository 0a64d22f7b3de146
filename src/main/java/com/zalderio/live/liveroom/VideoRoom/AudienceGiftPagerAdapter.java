/*
 * Feeds a ViewPager2 one gift-category page per key of the grouped gift map. Each page is a
 * GiftCategoryFragment given that category's gift list and the shared SVGA cache. Taps from any
 * page go to VideoAudince.onGiftSelected.
 */
package com.zalderio.live.liveroom.VideoRoom;

import com.zalderio.live.gift.GiftCategoryFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

class AudienceGiftPagerAdapter extends FragmentStateAdapter {
    final VideoAudince audience;
    final Map grouped;
    final HashMap svgaCache;
    private final List<String> categories;

    public AudienceGiftPagerAdapter(VideoAudince audience, FragmentActivity fa, Map grouped, HashMap svgaCache) {
        super(fa);
        this.audience = audience;
        this.grouped = grouped;
        this.svgaCache = svgaCache;
        // Keys are copied once in the map's iteration order, which fixes each page's position.
        // Keys added to the map later get no page.
        this.categories = new ArrayList<>(grouped.keySet());
    }

    @Override
    public Fragment createFragment(int position) {
        String category = this.categories.get(position);
        GiftCategoryFragment fragment = GiftCategoryFragment.newInstance(category,
                (ArrayList) this.grouped.get(category),
                this.svgaCache);


        // The click listener is attached to each fragment as it is created, so pages the adapter
        // recreates are wired again.
        fragment.setOnGiftClickListener((gift) -> {
            VideoAudince.onGiftSelected(this.audience, gift);

        });


        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    static void dispatchGiftClick(AudienceGiftPagerAdapter adapter, com.zalderio.live.gift.Gift gift) {
        VideoAudince.onGiftSelected(adapter.audience, gift);
    }
}
