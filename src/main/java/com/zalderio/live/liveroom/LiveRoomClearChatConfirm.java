/*
 * Positive button of the clear-chat dialog. It builds a payload with the current user's uid and
 * the room id and emits it on the room's socket as clear_chat.
 */
package com.zalderio.live.liveroom;

import android.content.DialogInterface;

import com.zalderio.live.MainActivity;

import org.json.JSONObject;

class LiveRoomClearChatConfirm implements DialogInterface.OnClickListener {
   final LiveRoomClearChatClick clearChatClick;

   public LiveRoomClearChatConfirm(LiveRoomClearChatClick outer) {
      this.clearChatClick = outer;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Any failure while building or emitting is only logged, and the dialog is dismissed either
      // way.
      try {
         JSONObject payload = new JSONObject();
         payload.put("uid", MainActivity.currentUid);
         payload.put("room_id", this.clearChatClick.moreMenu.liveRoom.currentRoomId);
         LiveRoom.getSocket(this.clearChatClick.moreMenu.liveRoom).emit("clear_chat", new Object[]{payload});
         payload.toString();
      } catch (Exception e) {
         e.printStackTrace();
      }

      dialog.dismiss();
   }
}
