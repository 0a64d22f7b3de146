/*
 * Shows a confirmation dialog before chat is cleared for everyone; the clear_chat emit itself is
 * done by the positive button's ClearChatConfirmListener.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.app.AlertDialog;
import android.view.View;

class ClearChatClickListener implements View.OnClickListener {
   final MorePopupClickListener parent;

   public ClearChatClickListener(MorePopupClickListener parent) {
      this.parent = parent;
   }

   public void onClick(View v) {
      AlertDialog.Builder builder = new AlertDialog.Builder(parent.host);
      builder.setTitle("Clear Chat");
      builder.setMessage("Are you sure you want to clear chat for everyone?");
      // The dialog is not cancelable, so back presses and outside taps cannot close it and the
      // user must choose Yes or Cancel.
      builder.setCancelable(false);
      builder.setPositiveButton("Yes, Clear", new ClearChatConfirmListener(this));
      builder.setNegativeButton("Cancel", new ClearChatCancelListener(this));
      builder.show();
   }
}
