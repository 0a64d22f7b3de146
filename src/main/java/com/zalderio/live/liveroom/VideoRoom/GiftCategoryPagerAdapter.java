package com.zalderio.live.liveroom.VideoRoom;

import com.zalderio.live.gift.Gift;
import com.zalderio.live.gift.GiftCategoryFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.e51;
import unnamed.u31;
import unnamed.z31;

class GiftCategoryPagerAdapter extends e51 {
   final Host host;
   final Map grouped;
   final HashMap svgaCache;
   private final List<String> categories;

   public GiftCategoryPagerAdapter(Host host, z31 activity, Map grouped, HashMap svgaCache) {
      super(activity);
      this.host = host;
      this.grouped = grouped;
      this.svgaCache = svgaCache;
      // Page order is fixed here from the key order of grouped. Keys added later get no page.
      this.categories = new ArrayList(grouped.keySet());
   }

   public u31 createFragment(int position) {
      String category = (String)this.categories.get(position);
      // The list is read from the map when the page is created. A missing key gives null.
      ArrayList giftList = (ArrayList)this.grouped.get(category);
      GiftCategoryFragment fragment = GiftCategoryFragment.newInstance(category, giftList, this.svgaCache);
      // Gift taps from every page go to Host.sendGift.
      fragment.setOnGiftClickListener(gift -> dispatchGift(gift));
      return fragment;
   }

   private void dispatchGift(Gift gift) {
      Host.sendGift(host, gift);
   }

   public int getItemCount() {
      return this.categories.size();
   }
}
