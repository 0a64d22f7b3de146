package com.zalderio.live.liveroom;

import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.bottom.LuckyBagListener;

import io.socket.client.Ack;
import org.json.JSONObject;

class LiveRoomLuckyBagStart implements LuckyBagListener {
   final LiveRoomLuckyBagClick this$2;

   public LiveRoomLuckyBagStart(LiveRoomLuckyBagClick outer) {
      this.this$2 = outer;
   }

   @Override
   public void onCoinSelected(int totalCoin, int totalUsers) {
   }

   @Override
   public void onSendClicked(int totalCoin, int totalUsers) {
      try {
         JSONObject payload = new JSONObject();
         payload.put("room_id", this.this$2.this$1.liveRoom.currentRoomId);
         payload.put("sender_uid", MainActivity.currentUid);
         payload.put("sender_name", UserDataSaver.getStringFromPrefs(this.this$2.this$1.liveRoom, "username", "Unknown"));
         payload.put("sender_photo", UserDataSaver.getStringFromPrefs(this.this$2.this$1.liveRoom, "profile_photo", ""));
         String senderFrame = DateUtils.getActiveFrameUrlWithDateCheck(this.this$2.this$1.liveRoom.getApplicationContext());
         if (senderFrame == null) {
            senderFrame = "";
         }

         payload.put("sender_frame", senderFrame);
         payload.put("roomType", "audio");
         payload.put("total_coin", totalCoin);
         payload.put("total_users", totalUsers);
         payload.put("agora_token", LiveRoom.getCurrentAgoraToken(this.this$2.this$1.liveRoom));
         payload.put("agora_channel", LiveRoom.getCurrentAgoraChannel(this.this$2.this$1.liveRoom));
         payload.put("host_uid", MainActivity.currentUid);
         payload.put("cohostsit", LiveRoom.getCohostSitNumber(this.this$2.this$1.liveRoom));
         payload.put("title", LiveRoom.getRoomTitle(this.this$2.this$1.liveRoom));
         payload.put("theme", LiveRoom.getThemeName(this.this$2.this$1.liveRoom));
         payload.toString();
         LiveRoom.getSocket(this.this$2.this$1.liveRoom).emit("start_lucky_bag", payload, (Ack) args -> postLuckyBagResult(args));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onUserSelected(int totalCoin, int totalUsers) {
   }

   private void postLuckyBagResult(final Object[] args) {
      this.this$2.this$1.liveRoom.runOnUiThread(() -> processLuckyBagResult(args));
   }

   private void processLuckyBagResult(Object[] args) {
      try {
         if (args.length == 0) {
            Toast.makeText(this.this$2.this$1.liveRoom, "No server response", Toast.LENGTH_SHORT).show();
            return;
         }

         JSONObject response = (JSONObject)args[0];
         if ("ok".equals(response.optString("status", ""))) {
            Toast.makeText(this.this$2.this$1.liveRoom, "Lucky Bag started", Toast.LENGTH_SHORT).show();
         } else {
            Toast.makeText(this.this$2.this$1.liveRoom, response.optString("message", "Failed"), Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   static void postLuckyBagResponse(LiveRoomLuckyBagStart callback, Object[] args) {
      callback.postLuckyBagResult(args);
   }

   static void handleLuckyBagResponse(LiveRoomLuckyBagStart callback, Object[] args) {
      callback.processLuckyBagResult(args);
   }
}
