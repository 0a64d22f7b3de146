package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoomLeaveClick implements View.OnClickListener {
   final LiveRoomExitPopup this$1;

   public LiveRoomLeaveClick(LiveRoomExitPopup outer) {
      this.this$1 = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.leaveCurrentRoomGracefully(this.this$1.liveRoom);
   }
}
