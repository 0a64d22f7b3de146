package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoomAudienceMicClick implements View.OnClickListener {
   final LiveRoomMoreMenu this$1;

   public LiveRoomAudienceMicClick(LiveRoomMoreMenu outer) {
      this.this$1 = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.toggleAudienceMic(this.this$1.liveRoom, 1);
   }
}
