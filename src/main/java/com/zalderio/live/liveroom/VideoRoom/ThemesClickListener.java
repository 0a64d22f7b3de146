/*
 * Row of the more-options popup that opens the MyStore activity with selected_tab set to 3, then
 * dismisses the popup if one was given.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.zalderio.live.myStore.MyStore;

class ThemesClickListener implements View.OnClickListener {
   final MorePopupClickListener parent;
   final PopupWindow popupWindow;

   public ThemesClickListener(MorePopupClickListener parent, PopupWindow popupWindow) {
      this.parent = parent;
      this.popupWindow = popupWindow;
   }

   public void onClick(View v) {
      Intent intent = new Intent(parent.host, MyStore.class);
      intent.putExtra("selected_tab", 3);
      parent.host.startActivity(intent);
      // The popup is closed after startActivity, and a null popup is allowed.
      if (popupWindow != null) {
         popupWindow.dismiss();
      }

   }
}
