package com.zalderio.live.liveroom;

import android.app.AlertDialog;
import android.view.View;

class LiveRoom$5$4$1 implements View.OnClickListener {
   final LiveRoom$5$4 this$2;
   final AlertDialog val$dialog;

   public LiveRoom$5$4$1(LiveRoom$5$4 outer, AlertDialog dialog) {
      this.this$2 = outer;
      this.val$dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.val$dialog.dismiss();
   }
}
