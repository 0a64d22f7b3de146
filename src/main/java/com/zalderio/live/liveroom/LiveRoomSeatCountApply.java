package com.zalderio.live.liveroom;

import android.app.AlertDialog;
import android.view.View;

class LiveRoomSeatCountApply implements View.OnClickListener {
   final LiveRoomSeatCountClick this$2;
   final AlertDialog val$dialog;

   public LiveRoomSeatCountApply(LiveRoomSeatCountClick outer, AlertDialog dialog) {
      this.this$2 = outer;
      this.val$dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.val$dialog.dismiss();
   }
}
