/*
 * Asks the user to confirm clearing the chat for everyone before anything is sent. The dialog is
 * not cancelable, so it closes only through Yes, which emits the clear, or Cancel, which just
 * dismisses.
 */
package com.zalderio.live.liveroom;

import android.app.AlertDialog;
import android.view.View;

class LiveRoomClearChatClick implements View.OnClickListener {
   final LiveRoomMoreMenu moreMenu;

   public LiveRoomClearChatClick(LiveRoomMoreMenu outer) {
      this.moreMenu = outer;
   }

   @Override
   public void onClick(View view) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.moreMenu.liveRoom);
      builder.setTitle("Clear Chat");
      builder.setMessage("Are you sure you want to clear chat for everyone?");
      builder.setCancelable(false);
      builder.setPositiveButton("Yes, Clear", new LiveRoomClearChatConfirm(this));
      builder.setNegativeButton("Cancel", new LiveRoomClearChatCancel(this));
      builder.show();
   }
}
