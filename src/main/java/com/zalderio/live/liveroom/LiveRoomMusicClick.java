package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

class LiveRoomMusicClick implements View.OnClickListener {
   final LiveRoomMoreMenu this$1;
   final PopupWindow val$popupWindow;

   public LiveRoomMusicClick(LiveRoomMoreMenu outer, PopupWindow popupWindow) {
      this.this$1 = outer;
      this.val$popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.showMusicPlaceholder(this.this$1.liveRoom);
      this.val$popupWindow.dismiss();
   }
}
