/*
 * Pages the gift picker by category. Each page is a fragment built from one category's gift list
 * and the shared SVGA cache, and a gift tap on any page is routed to the live room.
 */
package com.zalderio.live.liveroom;

import com.zalderio.live.gift.GiftCategoryFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

class LiveRoomGiftPagerAdapter extends FragmentStateAdapter {
   final LiveRoom liveRoom;
   final Map grouped;
   final HashMap svgaCache;
   private final List<String> categories;

   public LiveRoomGiftPagerAdapter(LiveRoom room, FragmentActivity activity, Map grouped, HashMap svgaCache) {
      super(activity);
      this.liveRoom = room;
      this.grouped = grouped;
      this.svgaCache = svgaCache;
      // Category order is fixed here from the map's key-set order, so position i always maps to
      // the same key for this adapter. Later changes to the map's keys are not reflected.
      this.categories = new ArrayList(this.grouped.keySet());
   }

   @Override
   public Fragment createFragment(int position) {
      String category = this.categories.get(position);
      // The category's value is cast to ArrayList, so each map value must be one.
      GiftCategoryFragment fragment = GiftCategoryFragment.newInstance(category, (ArrayList)this.grouped.get(category), this.svgaCache);
      fragment.setOnGiftClickListener(gift -> LiveRoom.onGiftClicked(this.liveRoom, gift));
      return fragment;
   }

   @Override
   public int getItemCount() {
      return this.categories.size();
   }

   /**
    * Forwards a gift tap to the room, the same as the listener set in createFragment.
    */
   static void onGiftClicked(LiveRoomGiftPagerAdapter adapter, com.zalderio.live.gift.Gift gift) {
      LiveRoom.onGiftClicked(adapter.liveRoom, gift);
   }
}
