/*
 * More-menu music row: asks the live room to show its music placeholder, then dismisses the menu
 * popup.
 */
package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

class LiveRoomMusicClick implements View.OnClickListener {
   final LiveRoomMoreMenu moreMenu;
   final PopupWindow popupWindow;

   public LiveRoomMusicClick(LiveRoomMoreMenu outer, PopupWindow popupWindow) {
      this.moreMenu = outer;
      this.popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.showMusicPlaceholder(this.moreMenu.liveRoom);
      this.popupWindow.dismiss();
   }
}
