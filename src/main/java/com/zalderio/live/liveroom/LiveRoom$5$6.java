package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

class LiveRoom$5$6 implements View.OnClickListener {
   final LiveRoom$5 this$1;
   final PopupWindow val$popupWindow;

   public LiveRoom$5$6(LiveRoom$5 outer, PopupWindow popupWindow) {
      this.this$1 = outer;
      this.val$popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.showMusicPlaceholder(this.this$1.this$0);
      this.val$popupWindow.dismiss();
   }
}
