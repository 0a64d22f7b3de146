package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoom$5$3 implements View.OnClickListener {
   final LiveRoom$5 this$1;

   public LiveRoom$5$3(LiveRoom$5 outer) {
      this.this$1 = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.toggleAudienceMic(this.this$1.this$0, 1);
   }
}
