/*
 * Positive button of the clear-chat dialog: it emits clear_chat on the room client with the
 * current uid and room id, then closes the dialog.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.content.DialogInterface;

import com.zalderio.live.MainActivity;

import org.json.JSONObject;

class ClearChatConfirmListener implements DialogInterface.OnClickListener {
   final ClearChatClickListener parent;

   public ClearChatConfirmListener(ClearChatClickListener parent) {
      this.parent = parent;
   }

   public void onClick(DialogInterface dialog, int which) {
      try {
         JSONObject data = new JSONObject();
         data.put("uid", MainActivity.currentUid);
         data.put("room_id", parent.parent.host.currentRoomId);
         Host.getRoomClient(parent.parent.host).emit("clear_chat", new Object[]{data});
         data.toString();
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Dismissal sits outside the try, so the dialog closes even when building the payload or the
      // emit throws.
      dialog.dismiss();
   }
}
