/*
 * Pages gifts by category in a ViewPager2. Each page is a GiftCategoryFragment built from one key
 * of the grouped map and its gift list, all pages share one svga cache, and each gift click is
 * forwarded to Host.sendGift.
 */
package com.zalderio.live.liveroom.VideoRoom;

import com.zalderio.live.gift.Gift;
import com.zalderio.live.gift.GiftCategoryFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

class GiftCategoryPagerAdapter extends FragmentStateAdapter {
   final Host host;
   final Map grouped;
   final HashMap svgaCache;
   private final List<String> categories;

   public GiftCategoryPagerAdapter(Host host, FragmentActivity activity, Map grouped, HashMap svgaCache) {
      super(activity);
      this.host = host;
      this.grouped = grouped;
      this.svgaCache = svgaCache;
      // Page order follows the map's key order at construction time, and keys added to the map
      // later add no pages. Each value must be an ArrayList, or the cast in createFragment fails.
      this.categories = new ArrayList(grouped.keySet());
   }

   public Fragment createFragment(int position) {
      String category = this.categories.get(position);
      ArrayList giftList = (ArrayList)this.grouped.get(category);
      GiftCategoryFragment fragment = GiftCategoryFragment.newInstance(category, giftList, this.svgaCache);
      fragment.setOnGiftClickListener(gift -> dispatchGift(gift));
      return fragment;
   }

   private void dispatchGift(Gift gift) {
      Host.sendGift(host, gift);
   }

   public int getItemCount() {
      return this.categories.size();
   }

   static void invokeGiftClickLambda(GiftCategoryPagerAdapter adapter, Gift gift) {
      adapter.dispatchGift(gift);
   }
}
