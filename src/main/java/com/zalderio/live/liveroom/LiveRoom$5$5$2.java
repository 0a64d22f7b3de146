package com.zalderio.live.liveroom;

import android.content.DialogInterface;

class LiveRoom$5$5$2 implements DialogInterface.OnClickListener {
   final LiveRoom$5$5 this$2;

   public LiveRoom$5$5$2(LiveRoom$5$5 outer) {
      this.this$2 = outer;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
