/*
 * Negative button of the clear-chat confirmation. It only dismisses the dialog, leaves the chat
 * untouched and sends nothing to the server.
 */
package com.zalderio.live.liveroom;

import android.content.DialogInterface;

class LiveRoomClearChatCancel implements DialogInterface.OnClickListener {
   final LiveRoomClearChatClick clearChatClick;

   public LiveRoomClearChatCancel(LiveRoomClearChatClick outer) {
      this.clearChatClick = outer;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
