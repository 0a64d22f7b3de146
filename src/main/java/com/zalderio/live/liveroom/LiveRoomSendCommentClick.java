/*
 * Sends the chat popup's text as a live comment and attaches VIP styling when the stored VIP
 * record is active; empty text only shows a toast. The record's fields are copied one by one with
 * defaults, but only when its status is true and its expiry date lies in the future. The active
 * frame URL then replaces frame_svg whenever any record is stored. The comment goes through the
 * room's sendLiveComment with the text type, and the field is cleared.
 */
package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.UserDataSaver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import unnamed.StringUtils;

class LiveRoomSendCommentClick implements View.OnClickListener {
   final LiveRoomChatPopup chatPopup;
   final EditText edComment;

   public LiveRoomSendCommentClick(LiveRoomChatPopup outer, EditText edComment) {
      this.chatPopup = outer;
      this.edComment = edComment;
   }

   @Override
   public void onClick(View view) {
      String comment = StringUtils.textOf(this.edComment);
      if (!comment.isEmpty()) {
         JSONObject vipPayload = new JSONObject();
         String vipJson = UserDataSaver.getStringFromPrefs(this.chatPopup.liveRoom, "is_vip_json", "");

         try {
            if (!vipJson.isEmpty()) {
               JSONObject vipData = new JSONObject(vipJson);
               boolean vipActive = vipData.optBoolean("status", false);
               String expiryDate = vipData.optString("expiry_date", null);
               // An expiry stored as the literal string null is treated like a missing date and
               // skips the VIP fields.
               if (vipActive && expiryDate != null && !expiryDate.equals("null")) {
                  // The date is parsed in the device's default time zone; for example, 2030-01-01
                  // 00:00:00 lies in the future, so the fields are copied.
                  Date expiry = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).parse(expiryDate);
                  Date now = new Date();
                  if (expiry != null && now.before(expiry)) {
                     vipPayload.put("bubble_svg", vipData.optString("bubble_svg", ""));
                     vipPayload.put("car_svg", vipData.optString("car_svg", ""));
                     vipPayload.put("color_fullname", vipData.optString("color_fullname", "#000000"));
                     vipPayload.put("color_id", vipData.optString("color_id", "#000000"));
                     vipPayload.put("color_nickname", vipData.optString("color_nickname", "#000000"));
                     vipPayload.put("created_at", vipData.optString("created_at", ""));
                     vipPayload.put("day", vipData.optString("day", "0"));
                     vipPayload.put("entrance_svg", vipData.optString("entrance_svg", ""));
                     vipPayload.put("exclusive_profile_card", vipData.optInt("exclusive_profile_card", 0));
                     vipPayload.put("expiry_date", expiryDate);
                     vipPayload.put("frame_svg", vipData.optString("frame_svg", ""));
                     vipPayload.put("hide_browsing_history", vipData.optInt("hide_browsing_history", 0));
                     vipPayload.put("id", vipData.optInt("id", 0));
                     vipPayload.put("medal_svg", vipData.optString("medal_svg", ""));
                     vipPayload.put("mini_profile_card_skin", vipData.optInt("mini_profile_card_skin", 0));
                     vipPayload.put("name", vipData.optString("name", ""));
                     vipPayload.put("svg", vipData.optString("svg", ""));
                  }
               }

               // Runs for any non-empty record, active or not, and overwrites any frame_svg copied
               // above.
               vipPayload.put("frame_svg", DateUtils.getActiveFrameUrlWithDateCheck(this.chatPopup.liveRoom));
            }
         } catch (Exception e) {
         }

         LiveRoom room = this.chatPopup.liveRoom;
         // Null and 0.0 fill the two slots before the text type, and the VIP payload may be empty.
         room.sendLiveComment(LiveRoom.getSocket(room), String.valueOf(this.chatPopup.liveRoom.currentRoomId), MainActivity.currentUid, comment, null, 0.0D, "text", vipPayload);
         // The field is cleared right after the send call.
         this.edComment.setText("");
      } else {
         Toast.makeText(view.getContext(), "Please write something...", 0).show();
      }
   }
}
