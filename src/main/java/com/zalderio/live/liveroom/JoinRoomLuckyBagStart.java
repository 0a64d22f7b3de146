/*
 * Listens to the lucky-bag sheet in a joined room. onSendClicked builds a start_lucky_bag payload
 * from the sender's saved profile, the chosen coin and user totals, and the room's Agora and seat
 * details. It emits that payload on the room socket with a CallDispatcher as the acknowledgement.
 * sendResponse turns a server reply into a toast, and sendResponseOnUi queues work on the room's
 * UI thread through a TaskDispatcher, because Toasts must be shown from that thread.
 */
package com.zalderio.live.liveroom;

import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.Utils.DateUtils;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.bottom.LuckyBagListener;

import org.json.JSONObject;

class JoinRoomLuckyBagStart implements LuckyBagListener {
    final JoinRoomLuckyBagClick parent;

    @Override
    public void onCoinSelected(int coinAmount, int userCount) {
    }

    public static void dispatchSendResponse(JoinRoomLuckyBagStart listener, Object[] objArr) {
        listener.sendResponse(objArr);
    }

    public static void dispatchSendResponseOnUi(JoinRoomLuckyBagStart listener, Object[] objArr) {
        listener.sendResponseOnUi(objArr);
    }

    public JoinRoomLuckyBagStart(JoinRoomLuckyBagClick clickListener) {
        this.parent = clickListener;
    }

    private void sendResponse(Object[] objArr) {
        // A reply with no arguments gets its own toast; a first argument that is not a JSONObject
        // throws ClassCastException, which the catch only prints.
        try {
            if (objArr.length == 0) {
                Toast.makeText(this.parent.owner.joinRoom, "No server response", 0).show();
                return;
            }
            JSONObject jSONObject = (JSONObject) objArr[0];
            // Only status exactly ok counts as success; any other status shows the server's
            // message, or Failed when the reply has none.
            if ("ok".equals(jSONObject.optString("status", ""))) {
                Toast.makeText(this.parent.owner.joinRoom, "Lucky Bag started", 0).show();
            } else {
                Toast.makeText(this.parent.owner.joinRoom, jSONObject.optString("message", "Failed"), 0).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendResponseOnUi(Object[] objArr) {
        this.parent.owner.joinRoom.runOnUiThread(new TaskDispatcher(this, objArr, 0));
    }

    @Override
    public void onSendClicked(int totalCoin, int totalUsers) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("room_id", JoinLiveRoom.getRoomId(this.parent.owner.joinRoom));
            jSONObject.put("sender_uid", MainActivity.currentUid);
            jSONObject.put("sender_name", UserDataSaver.getStringFromPrefs(this.parent.owner.joinRoom, "username", "Unknown"));
            jSONObject.put("sender_photo", UserDataSaver.getStringFromPrefs(this.parent.owner.joinRoom, "profile_photo", ""));
            // DateUtils can return null when no frame is active, so the empty string is sent
            // instead and sender_frame is always present.
            String senderFrame = "";
            String activeFrameUrlWithDateCheck = DateUtils.getActiveFrameUrlWithDateCheck(this.parent.owner.joinRoom.getApplicationContext());
            if (activeFrameUrlWithDateCheck != null) {
                senderFrame = activeFrameUrlWithDateCheck;
            }
            jSONObject.put("sender_frame", senderFrame);
            jSONObject.put("total_coin", totalCoin);
            jSONObject.put("total_users", totalUsers);
            jSONObject.put("roomType", "audio");
            jSONObject.put("agora_token", JoinLiveRoom.getAgoraToken(this.parent.owner.joinRoom));
            jSONObject.put("agora_channel", JoinLiveRoom.getAgoraChannel(this.parent.owner.joinRoom));
            jSONObject.put("host_uid", JoinLiveRoom.getHostUid(this.parent.owner.joinRoom));
            jSONObject.put("cohostsit", JoinLiveRoom.getCohostSit(this.parent.owner.joinRoom));
            jSONObject.put("title", this.parent.owner.joinRoom.rawTitle);
            jSONObject.put("theme", JoinLiveRoom.getTheme(this.parent.owner.joinRoom));
            jSONObject.toString();
            JoinLiveRoom.getSocketClient(this.parent.owner.joinRoom).emit("start_lucky_bag", jSONObject, new CallDispatcher(this, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserSelected(int i, int i2) {
    }
}
