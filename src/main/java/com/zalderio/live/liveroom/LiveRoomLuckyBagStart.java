/*
 * Receives the lucky bag sheet's choices. On send, it emits a start_lucky_bag request on the
 * room's socket that carries the sender, room and Agora details plus the chosen coin total and
 * user count. The acknowledgement is moved to the UI thread before it is turned into a toast. Coin
 * and user selections made before send are ignored.
 */
package com.zalderio.live.liveroom;

import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.bottom.LuckyBagListener;

import io.socket.client.Ack;
import org.json.JSONObject;

class LiveRoomLuckyBagStart implements LuckyBagListener {
   final LiveRoomLuckyBagClick luckyBagClick;

   public LiveRoomLuckyBagStart(LiveRoomLuckyBagClick outer) {
      this.luckyBagClick = outer;
   }

   @Override
   public void onCoinSelected(int totalCoin, int totalUsers) {
   }

   @Override
   public void onSendClicked(int totalCoin, int totalUsers) {
      try {
         JSONObject payload = new JSONObject();
         payload.put("room_id", this.luckyBagClick.moreMenu.liveRoom.currentRoomId);
         payload.put("sender_uid", MainActivity.currentUid);
         // Profile fields come from stored preferences, with Unknown and an empty string as the
         // fallbacks.
         payload.put("sender_name", UserDataSaver.getStringFromPrefs(this.luckyBagClick.moreMenu.liveRoom, "username", "Unknown"));
         payload.put("sender_photo", UserDataSaver.getStringFromPrefs(this.luckyBagClick.moreMenu.liveRoom, "profile_photo", ""));
         String senderFrame = DateUtils.getActiveFrameUrlWithDateCheck(this.luckyBagClick.moreMenu.liveRoom.getApplicationContext());
         // A missing frame is sent as an empty string, which keeps the key in the payload.
         if (senderFrame == null) {
            senderFrame = "";
         }

         payload.put("sender_frame", senderFrame);
         payload.put("roomType", "audio");
         payload.put("total_coin", totalCoin);
         payload.put("total_users", totalUsers);
         payload.put("agora_token", LiveRoom.getCurrentAgoraToken(this.luckyBagClick.moreMenu.liveRoom));
         payload.put("agora_channel", LiveRoom.getCurrentAgoraChannel(this.luckyBagClick.moreMenu.liveRoom));
         // The current user is sent as both the sender and the host.
         payload.put("host_uid", MainActivity.currentUid);
         payload.put("cohostsit", LiveRoom.getCohostSitNumber(this.luckyBagClick.moreMenu.liveRoom));
         payload.put("title", LiveRoom.getRoomTitle(this.luckyBagClick.moreMenu.liveRoom));
         payload.put("theme", LiveRoom.getThemeName(this.luckyBagClick.moreMenu.liveRoom));
         payload.toString();
         // The ack callback is handed to postLuckyBagResult, which runs the result handling on the
         // UI thread so the toasts can show.
         LiveRoom.getSocket(this.luckyBagClick.moreMenu.liveRoom).emit("start_lucky_bag", payload, (Ack) args -> postLuckyBagResult(args));
      } catch (Exception e) {
         // Any error while building or emitting is only logged, and the user gets no toast in that
         // case.
         e.printStackTrace();
      }

   }

   @Override
   public void onUserSelected(int totalCoin, int totalUsers) {
   }

   private void postLuckyBagResult(final Object[] args) {
      this.luckyBagClick.moreMenu.liveRoom.runOnUiThread(() -> processLuckyBagResult(args));
   }

   private void processLuckyBagResult(Object[] args) {
      try {
         // An ack with no arguments is reported as No server response.
         if (args.length == 0) {
            Toast.makeText(this.luckyBagClick.moreMenu.liveRoom, "No server response", Toast.LENGTH_SHORT).show();
            return;
         }

         // The first argument must be a JSON object; anything else throws and is only logged.
         JSONObject response = (JSONObject)args[0];
         // Only a status of ok counts as success. Otherwise the server's message is shown, or
         // Failed when there is none.
         if ("ok".equals(response.optString("status", ""))) {
            Toast.makeText(this.luckyBagClick.moreMenu.liveRoom, "Lucky Bag started", Toast.LENGTH_SHORT).show();
         } else {
            Toast.makeText(this.luckyBagClick.moreMenu.liveRoom, response.optString("message", "Failed"), Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Static forwarder to the private method that posts the result to the UI thread.
    */
   static void postLuckyBagResponse(LiveRoomLuckyBagStart callback, Object[] args) {
      callback.postLuckyBagResult(args);
   }

   /**
    * Static forwarder to the private method that handles the result directly.
    */
   static void handleLuckyBagResponse(LiveRoomLuckyBagStart callback, Object[] args) {
      callback.processLuckyBagResult(args);
   }
}
