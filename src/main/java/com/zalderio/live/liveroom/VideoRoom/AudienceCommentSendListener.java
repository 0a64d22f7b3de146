/*
 * Sends a comment typed in the room's chat popup. It checks the room chat lock, then the user's
 * comment mute (the room-wide flag or the muted-users list holding the current uid), then an empty
 * message, and shows a toast for each refusal. A valid message goes to sendLiveComment together
 * with the room socket, room id and current uid, as type text. The extras object carries VIP
 * styling, experience points and the active frame. The input box is then cleared.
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

class AudienceCommentSendListener implements View.OnClickListener {
    final AudienceTouchHandler touchHandler;
    final EditText edComment;

    public AudienceCommentSendListener(AudienceTouchHandler touchHandler, EditText edComment) {
        this.touchHandler = touchHandler;
        this.edComment = edComment;
    }

    @Override
    public void onClick(View v) {
        // The lock is checked again at send time, so a lock set after the popup opened still
        // blocks sending.
        if (VideoAudince.isChatLocked(this.touchHandler.audience)) {
            Toast.makeText(this.touchHandler.audience, "Chat is locked", 0).show();
        } else {
            // The mute check comes before the empty check, so a muted user gets the mute toast
            // even with an empty box.
            String message = StringUtils.textOf(this.edComment);


            if (!VideoAudince.isCommentMuted(this.touchHandler.audience) && !VideoAudince.getMutedUsers(this.touchHandler.audience).contains(MainActivity.currentUid)) {
                if (message.isEmpty()) {
                    Toast.makeText(v.getContext(), "Please write something...", 0).show();
                } else {
                    if (!message.isEmpty()) {
                        JSONObject extras = new JSONObject();
                        // VIP data is cached in preferences as a JSON string; when the preference
                        // is missing, the empty default skips the VIP fields.
                        String vipJsonStr = UserDataSaver.getStringFromPrefs(this.touchHandler.audience, "is_vip_json", "");

                        try {
                            if (!vipJsonStr.isEmpty()) {
                                JSONObject vipObj = new JSONObject(vipJsonStr);
                                boolean status = vipObj.optBoolean("status", false);
                                String expiry = vipObj.optString("expiry_date", null);

                                // VIP fields are added only when status is true and expiry_date is
                                // neither absent nor the literal text null. Missing colours
                                // default to #000000 and missing SVGs to empty.
                                if (status && expiry != null && !expiry.equals("null")) {
                                    extras.put("bubble_svg", vipObj.optString("bubble_svg", ""));
                                    extras.put("car_svg", vipObj.optString("car_svg", ""));
                                    extras.put("color_fullname", vipObj.optString("color_fullname", "#000000"));
                                    extras.put("color_id", vipObj.optString("color_id", "#000000"));
                                    extras.put("color_nickname", vipObj.optString("color_nickname", "#000000"));
                                    extras.put("expiry_date", expiry);
                                }
                            }

                            // userXp and frame_svg are added for every sender, VIP or not. If
                            // anything in the try block throws, extras keeps only what was put
                            // before the failure, and the comment is still sent.
                            int userExp = UserDataSaver.getintgFromPrefs(this.touchHandler.audience, "userExp", 0);
                            extras.put("userXp", userExp);

                            String frame = DateUtils.getActiveFrameUrlWithDateCheck(this.touchHandler.audience);
                            extras.put("frame_svg", frame);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        this.touchHandler.audience.sendLiveComment(VideoAudince.getSocket(this.touchHandler.audience), String.valueOf(VideoAudince.getRoomId(this.touchHandler.audience)), MainActivity.currentUid, message, null, 0.0, "text", extras);
                        // The box is cleared only after sendLiveComment returns, so an exception
                        // there leaves the text in place.
                        this.edComment.setText("");
                    } else {
                        Toast.makeText(v.getContext(), "Please write something...", 0).show();
                    }

                }
            } else {
                Toast.makeText(this.touchHandler.audience, "You are muted from commenting in this room", 0).show();
            }
        }
    }
}
