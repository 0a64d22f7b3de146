package com.zalderio.live.liveroom;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.zalderio.live.myStore.MyStore;

class LiveRoomMyStoreClick implements View.OnClickListener {
   final LiveRoomMoreMenu this$1;
   final PopupWindow val$popupWindow;

   public LiveRoomMyStoreClick(LiveRoomMoreMenu outer, PopupWindow popupWindow) {
      this.this$1 = outer;
      this.val$popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.this$1.liveRoom, MyStore.class);
      intent.putExtra("selected_tab", 3);
      this.this$1.liveRoom.startActivity(intent);
      PopupWindow popupWindow = this.val$popupWindow;
      if (popupWindow != null) {
         popupWindow.dismiss();
      }

   }
}
