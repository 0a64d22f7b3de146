package com.zalderio.live.liveroom;

import android.content.DialogInterface;

import com.zalderio.live.MainActivity;

import org.json.JSONObject;

class LiveRoom$5$5$1 implements DialogInterface.OnClickListener {
   final LiveRoom$5$5 this$2;

   public LiveRoom$5$5$1(LiveRoom$5$5 outer) {
      this.this$2 = outer;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         JSONObject payload = new JSONObject();
         payload.put("uid", MainActivity.currentUid);
         payload.put("room_id", this.this$2.this$1.this$0.currentRoomId);
         LiveRoom.getSocket(this.this$2.this$1.this$0).emit("clear_chat", new Object[]{payload});
         payload.toString();
      } catch (Exception e) {
         e.printStackTrace();
      }

      dialog.dismiss();
   }
}
