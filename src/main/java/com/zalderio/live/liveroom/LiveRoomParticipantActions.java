/*
 * Handles actions chosen on a participant in the room's list. Ban goes straight to the live room,
 * and block does nothing. Inviting as cohost emits invite_cohost with the room, host, target and
 * seat number, along with an ack callback that reads the reply's status and message.
 */
package com.zalderio.live.liveroom;

import com.zalderio.live.MainActivity;
import com.zalderio.live.liveroom.JoinedUser.ParticipantAdapter;
import com.zalderio.live.liveroom.JoinedUser.ParticipantModel;

import io.socket.client.Ack;
import org.json.JSONException;
import org.json.JSONObject;
import io.socket.client.Socket;

class LiveRoomParticipantActions implements ParticipantAdapter.ParticipantActionListener {
    final LiveRoom liveRoom;
    /**
     * Zero-based position of the chosen seat, which is sent to the server as a one-based number.
     */
    final int selectedPosition;

    public LiveRoomParticipantActions(LiveRoom room, int selectedPosition) {
        this.liveRoom = room;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBanClicked(ParticipantModel model) {
        LiveRoom.banUserFromRoom(this.liveRoom, model.getUid());
    }

    @Override
    public void onBlockClicked(ParticipantModel model) {
    }

    @Override
    public void onInviteCohost(ParticipantModel model) {
        try {
            // Socket.io treats a trailing Ack in the argument array as the acknowledgement
            // callback, so the payload and the callback share one array.
            Object[] args = new Object[2];
            JSONObject payload = new JSONObject();
            args[0] = payload;
            // For example, position 0 becomes siteNumber 1.
            int siteNumber = this.selectedPosition + 1;
            payload.put("room_id", this.liveRoom.currentRoomId);
            payload.put("host_uid", MainActivity.currentUid);
            payload.put("target_uid", model.getUid());
            payload.put("siteNumber", siteNumber);
            Socket socket = LiveRoom.getSocket(this.liveRoom);
            args[1] = (Ack) ackArgs -> {
                try {
                    JSONObject response = (JSONObject) ackArgs[0];
                    // getString throws when a key is missing, and that exception is caught and
                    // logged.
                    response.getString("status");
                    response.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            };
            socket.emit("invite_cohost", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the same fields as the ack, but tolerantly: empty or non-JSON arguments are skipped,
     * and the opt calls do not throw.
     */
    static void logInviteResponse(Object[] args) {
        if (args.length > 0 && args[0] instanceof JSONObject) {
            JSONObject response = (JSONObject) args[0];
            response.optString("status");
            response.optString("message");
        }
    }
}
