package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoomSoundEffectsClick implements View.OnClickListener {
   final LiveRoomMoreMenu this$1;

   public LiveRoomSoundEffectsClick(LiveRoomMoreMenu outer) {
      this.this$1 = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.openSoundEffectsDialog(this.this$1.liveRoom);
   }
}
