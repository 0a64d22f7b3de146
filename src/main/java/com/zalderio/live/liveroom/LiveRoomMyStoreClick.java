/*
 * More-menu themes row: starts the MyStore activity with selected_tab 3, then dismisses the menu
 * popup if one was given.
 */
package com.zalderio.live.liveroom;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.zalderio.live.myStore.MyStore;

class LiveRoomMyStoreClick implements View.OnClickListener {
   final LiveRoomMoreMenu moreMenu;
   final PopupWindow popupWindow;

   public LiveRoomMyStoreClick(LiveRoomMoreMenu outer, PopupWindow popupWindow) {
      this.moreMenu = outer;
      this.popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.moreMenu.liveRoom, MyStore.class);
      intent.putExtra("selected_tab", 3);
      this.moreMenu.liveRoom.startActivity(intent);
      // The popup is checked for null because the constructor accepts any value.
      PopupWindow popupWindow = this.popupWindow;
      if (popupWindow != null) {
         popupWindow.dismiss();
      }

   }
}
