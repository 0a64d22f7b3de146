/*
 * Negative button of the clear-chat confirmation dialog; it only dismisses the dialog and sends
 * nothing to the server.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.content.DialogInterface;

class ClearChatCancelListener implements DialogInterface.OnClickListener {
   final ClearChatClickListener parent;

   public ClearChatCancelListener(ClearChatClickListener parent) {
      this.parent = parent;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
