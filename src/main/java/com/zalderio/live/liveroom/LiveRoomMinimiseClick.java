/*
 * No button of the exit sheet. It dismisses the sheet, then shows the floating mini room button if
 * the app may draw overlays, or else asks the room to request that permission.
 */
package com.zalderio.live.liveroom;

import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

class LiveRoomMinimiseClick implements View.OnClickListener {
   final LiveRoomExitPopup exitPopup;
   final PopupWindow popupWindow;

   public LiveRoomMinimiseClick(LiveRoomExitPopup outer, PopupWindow popupWindow) {
      this.exitPopup = outer;
      this.popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      this.popupWindow.dismiss();
      if (!Settings.canDrawOverlays(this.exitPopup.liveRoom)) {
         LiveRoom.requestMiniButtonOverlayPermission(this.exitPopup.liveRoom);
      } else {
         LiveRoom.showMiniFloatingRoomButton(this.exitPopup.liveRoom);
      }

   }
}
