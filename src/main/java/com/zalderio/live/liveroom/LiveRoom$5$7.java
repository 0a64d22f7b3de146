package com.zalderio.live.liveroom;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.zalderio.live.myStore.MyStore;

class LiveRoom$5$7 implements View.OnClickListener {
   final LiveRoom$5 this$1;
   final PopupWindow val$popupWindow;

   public LiveRoom$5$7(LiveRoom$5 outer, PopupWindow popupWindow) {
      this.this$1 = outer;
      this.val$popupWindow = popupWindow;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.this$1.this$0, MyStore.class);
      intent.putExtra("selected_tab", 3);
      this.this$1.this$0.startActivity(intent);
      PopupWindow popupWindow = this.val$popupWindow;
      if (popupWindow != null) {
         popupWindow.dismiss();
      }

   }
}
