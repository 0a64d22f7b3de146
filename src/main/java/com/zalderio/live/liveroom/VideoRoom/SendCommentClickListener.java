/*
 * When the send button is clicked, sends the typed comment to the live room with VIP styling and
 * user level data attached; an empty comment only shows a toast.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.UserDataSaver;

import unnamed.StringUtils;
import org.json.JSONObject;

class SendCommentClickListener implements View.OnClickListener {
   final CommentPopupClickListener commentPopup;
   final EditText commentInput;

   public SendCommentClickListener(CommentPopupClickListener commentPopup, EditText commentInput) {
      this.commentPopup = commentPopup;
      this.commentInput = commentInput;
   }

   public void onClick(View v) {
      String commentText = StringUtils.getText(commentInput);
      if (!commentText.isEmpty()) {
         JSONObject extraData = new JSONObject();
         String isVipJson = UserDataSaver.getStringFromPrefs(commentPopup.host, "is_vip_json", "");

         try {
            // VIP fields are added only when the saved JSON has status true and an expiry date
            // that is neither missing nor the text "null". Colours default to #000000 and the svg
            // fields to empty strings.
            if (!isVipJson.isEmpty()) {
               JSONObject o = new JSONObject(isVipJson);
               boolean status = o.optBoolean("status", false);
               String expiryDate = o.optString("expiry_date", (String)null);
               if (status && expiryDate != null && !expiryDate.equals("null")) {
                  extraData.put("bubble_svg", o.optString("bubble_svg", ""));
                  extraData.put("car_svg", o.optString("car_svg", ""));
                  extraData.put("color_fullname", o.optString("color_fullname", "#000000"));
                  extraData.put("color_id", o.optString("color_id", "#000000"));
                  extraData.put("color_nickname", o.optString("color_nickname", "#000000"));
                  extraData.put("expiry_date", expiryDate);
               }
            }

            // userXp and frame_svg are added whether or not the user is VIP. An exception while
            // parsing the VIP JSON also skips them, because they come later in the same try.
            extraData.put("userXp", UserDataSaver.getintgFromPrefs(commentPopup.host, "userExp", 0));
            extraData.put("frame_svg", DateUtils.getActiveFrameUrlWithDateCheck(commentPopup.host));
         } catch (Exception e) {
            e.printStackTrace();
         }

         // The comment is sent even if building extraData failed partway, carrying whatever fields
         // were already added; the input is cleared only after a non-empty send.
         commentPopup.host.sendLiveComment(Host.getRoomClient(commentPopup.host), String.valueOf(commentPopup.host.currentRoomId), MainActivity.currentUid, commentText, (String)null, (double)0.0F, "text", extraData);
         commentInput.setText("");
      } else {
         Toast.makeText(v.getContext(), "Please write something...", 0).show();
      }

   }
}
