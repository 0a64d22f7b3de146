package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoom$5$1 implements View.OnClickListener {
   final LiveRoom$5 this$1;

   public LiveRoom$5$1(LiveRoom$5 outer) {
      this.this$1 = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.openSoundEffectsDialog(this.this$1.this$0);
   }
}
