package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoomChatLockClick implements View.OnClickListener {
   final LiveRoomMoreMenu this$1;

   public LiveRoomChatLockClick(LiveRoomMoreMenu outer) {
      this.this$1 = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom room = this.this$1.liveRoom;
      LiveRoom.toggleChatLock(room, room.currentRoomId);
   }
}
