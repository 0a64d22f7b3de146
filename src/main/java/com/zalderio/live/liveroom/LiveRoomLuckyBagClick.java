/*
 * More-menu item that closes the menu, then opens the lucky bag sheet with the user's stored
 * diamond balance. The sheet reports back to LiveRoomLuckyBagStart, which starts the bag.
 */
package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.bottom.LuckyBagBottomSheet;

class LiveRoomLuckyBagClick implements View.OnClickListener {
   final LiveRoomMoreMenu moreMenu;
   final PopupWindow popupWindow;

   public LiveRoomLuckyBagClick(LiveRoomMoreMenu outer, PopupWindow popupWindow) {
      this.moreMenu = outer;
      this.popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      // The menu is dismissed first so it does not stay over the sheet.
      this.popupWindow.dismiss();
      LuckyBagBottomSheet sheet = new LuckyBagBottomSheet(this.moreMenu.liveRoom, new LiveRoomLuckyBagStart(this));
      sheet.setCurrentBalance(UserDataSaver.getDiamonds(this.moreMenu.liveRoom));
      sheet.show();
   }
}
