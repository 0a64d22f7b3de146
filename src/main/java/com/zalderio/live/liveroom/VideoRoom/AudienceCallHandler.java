package com.zalderio.live.liveroom.VideoRoom;

import android.widget.Toast;

import unnamed.ep0;
import unnamed.tn1;

class AudienceCallHandler implements ep0 {
    final VideoAudince audience;

    public AudienceCallHandler(VideoAudince audience) {
        this.audience = audience;
    }

    @Override
    public void call(Object... args) {
        this.audience.runOnUiThread(() -> {
            try {
                tn1 bannedData = (tn1) args[0];
                String bannedRoomId = bannedData.optString("roomId");
                String bannedUid = bannedData.optString("uid");
                String message = bannedData.optString("message", "You are banned from this room");
                Toast.makeText(this.audience, message, 1).show();
                if (VideoAudince.getSocket(this.audience) != null && bannedRoomId != null) {
                    VideoAudince.getSocket(this.audience).k("leave_room", (new tn1()).put("roomId", bannedRoomId).put("uid", bannedUid));
                }

                this.audience.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }
}
