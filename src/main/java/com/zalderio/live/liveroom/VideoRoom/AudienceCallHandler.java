/*
 * Handles a room-ban socket event for the audience screen. On the UI thread it reads the ban
 * payload, shows its message (or a default) as a long toast, emits leave_room with the payload's
 * roomId and uid when a socket exists, and closes the activity.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.widget.Toast;

import io.socket.emitter.Emitter;
import org.json.JSONObject;

class AudienceCallHandler implements Emitter.Listener {
    final VideoAudince audience;

    public AudienceCallHandler(VideoAudince audience) {
        this.audience = audience;
    }

    @Override
    public void call(Object... args) {
        // Socket listeners are called off the main thread, so the toast and finish() are posted to
        // the UI thread. If reading args[0] or emitting throws, the error is only printed and
        // finish() is skipped.
        this.audience.runOnUiThread(() -> {
            try {
                JSONObject bannedData = (JSONObject) args[0];
                String bannedRoomId = bannedData.optString("roomId");
                String bannedUid = bannedData.optString("uid");
                String message = bannedData.optString("message", "You are banned from this room");
                Toast.makeText(this.audience, message, 1).show();
                if (VideoAudince.getSocket(this.audience) != null && bannedRoomId != null) {
                    VideoAudince.getSocket(this.audience).emit("leave_room", (new JSONObject()).put("roomId", bannedRoomId).put("uid", bannedUid));
                }

                this.audience.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    static void handleRoomBan(AudienceCallHandler handler, Object[] args) {
        handler.call(args);
    }
}
