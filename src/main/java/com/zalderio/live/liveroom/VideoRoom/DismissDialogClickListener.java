/*
 * Cancel button of the seat size dialog; it closes the dialog it was built with and leaves the
 * seat size unchanged.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
   final SeatSizeClickListener parent;
   final AlertDialog dialog;

   public DismissDialogClickListener(SeatSizeClickListener parent, AlertDialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   public void onClick(View v) {
      this.dialog.dismiss();
   }
}
