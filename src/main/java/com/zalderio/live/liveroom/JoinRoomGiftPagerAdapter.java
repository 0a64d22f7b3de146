/*
 * Gives a ViewPager2 in the joined room one gift page per key of the grouped gift map. Each page
 * is a GiftCategoryFragment built from that category's gift list and the shared SVGA cache map,
 * with a GiftClickDispatcher as its click listener. dispatchGiftSelected is the static way in to
 * onGiftSelected, which passes the gift on to JoinLiveRoom.onGiftSent.
 */
package com.zalderio.live.liveroom;

import com.zalderio.live.gift.Gift;
import com.zalderio.live.gift.GiftCategoryFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

class JoinRoomGiftPagerAdapter extends FragmentStateAdapter {
    final JoinLiveRoom joinRoom;

    final Map grouped;
    final HashMap svgaCache;
    private final List<String> categories;


    public static void dispatchGiftSelected(JoinRoomGiftPagerAdapter adapter, Gift gift) {
        adapter.onGiftSelected(gift);
    }

    public JoinRoomGiftPagerAdapter(JoinLiveRoom JoinLiveRoom, FragmentActivity fragmentActivity, Map map, HashMap hashMap) {
        super(fragmentActivity);
        this.joinRoom = JoinLiveRoom;
        this.grouped = map;
        this.svgaCache = hashMap;
        // Built once the grouped map is assigned
        this.categories = new ArrayList<>(this.grouped.keySet());
    }

    @Override
    public Fragment createFragment(int i) {
        // Page i shows the i-th key of categories, so page count and order follow the map's key
        // order at construction.
        String category = this.categories.get(i);
        GiftCategoryFragment fragment = GiftCategoryFragment.newInstance(category, (ArrayList) this.grouped.get(category), this.svgaCache);
        fragment.setOnGiftClickListener(new GiftClickDispatcher(this, 0));
        return fragment;
    }

    private void onGiftSelected(Gift gift) {
        JoinLiveRoom.onGiftSent(this.joinRoom, gift);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
