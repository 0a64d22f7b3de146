package com.zalderio.live.liveroom;

import android.content.DialogInterface;

import com.zalderio.live.MainActivity;

import org.json.JSONObject;

class LiveRoomClearChatConfirm implements DialogInterface.OnClickListener {
   final LiveRoomClearChatClick this$2;

   public LiveRoomClearChatConfirm(LiveRoomClearChatClick outer) {
      this.this$2 = outer;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         JSONObject payload = new JSONObject();
         payload.put("uid", MainActivity.currentUid);
         payload.put("room_id", this.this$2.this$1.liveRoom.currentRoomId);
         LiveRoom.getSocket(this.this$2.this$1.liveRoom).emit("clear_chat", new Object[]{payload});
         payload.toString();
      } catch (Exception e) {
         e.printStackTrace();
      }

      dialog.dismiss();
   }
}
