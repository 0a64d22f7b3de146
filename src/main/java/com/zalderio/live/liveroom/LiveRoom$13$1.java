package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoom$13$1 implements View.OnClickListener {
   final LiveRoom$13 this$1;

   public LiveRoom$13$1(LiveRoom$13 outer) {
      this.this$1 = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.leaveCurrentRoomGracefully(this.this$1.this$0);
   }
}
