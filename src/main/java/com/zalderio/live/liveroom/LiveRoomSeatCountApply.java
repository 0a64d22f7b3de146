/*
 * Cancel button of the seat-size dialog. It only dismisses the dialog, and no seat count is
 * applied.
 */
package com.zalderio.live.liveroom;

import android.app.AlertDialog;
import android.view.View;

class LiveRoomSeatCountApply implements View.OnClickListener {
   final LiveRoomSeatCountClick seatCountClick;
   final AlertDialog dialog;

   public LiveRoomSeatCountApply(LiveRoomSeatCountClick outer, AlertDialog dialog) {
      this.seatCountClick = outer;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
