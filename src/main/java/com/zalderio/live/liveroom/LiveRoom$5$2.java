package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoom$5$2 implements View.OnClickListener {
   final LiveRoom$5 this$1;

   public LiveRoom$5$2(LiveRoom$5 outer) {
      this.this$1 = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom room = this.this$1.this$0;
      LiveRoom.toggleChatLock(room, room.currentRoomId);
   }
}
