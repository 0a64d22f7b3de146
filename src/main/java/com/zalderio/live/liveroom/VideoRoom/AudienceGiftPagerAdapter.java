package com.zalderio.live.liveroom.VideoRoom;

import com.zalderio.live.gift.GiftCategoryFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.e51;
import unnamed.u31;
import unnamed.z31;

class AudienceGiftPagerAdapter extends e51 {
    final VideoAudince audience;
    final Map grouped;
    final HashMap svgaCache;
    private final List<String> categories;

    public AudienceGiftPagerAdapter(VideoAudince audience, z31 fa, Map grouped, HashMap svgaCache) {
        super(fa);
        this.audience = audience;
        this.grouped = grouped;
        this.svgaCache = svgaCache;
        this.categories = new ArrayList<>(grouped.keySet());
    }

    @Override
    public u31 createFragment(int position) {
        String category = (String) this.categories.get(position);
        GiftCategoryFragment fragment = GiftCategoryFragment.newInstance(category,
                (ArrayList) this.grouped.get(category),
                this.svgaCache);


        fragment.setOnGiftClickListener((gift) -> {
            VideoAudince.onGiftSelected(this.audience, gift);

        });


        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
