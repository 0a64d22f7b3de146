package com.zalderio.live.liveroom;

import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

class LiveRoomMinimiseClick implements View.OnClickListener {
   final LiveRoomExitPopup this$1;
   final PopupWindow val$popupWindow;

   public LiveRoomMinimiseClick(LiveRoomExitPopup outer, PopupWindow popupWindow) {
      this.this$1 = outer;
      this.val$popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      this.val$popupWindow.dismiss();
      if (!Settings.canDrawOverlays(this.this$1.liveRoom)) {
         LiveRoom.requestMiniButtonOverlayPermission(this.this$1.liveRoom);
      } else {
         LiveRoom.showMiniFloatingRoomButton(this.this$1.liveRoom);
      }

   }
}
