package com.zalderio.live.liveroom;

import android.content.DialogInterface;

class LiveRoomClearChatCancel implements DialogInterface.OnClickListener {
   final LiveRoomClearChatClick this$2;

   public LiveRoomClearChatCancel(LiveRoomClearChatClick outer) {
      this.this$2 = outer;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
