package com.zalderio.live.liveroom.VideoRoom;

import android.widget.Toast;

import unnamed.t3;

class AudienceHandler implements t3 {
    final VideoAudince audience;

    public AudienceHandler(VideoAudince audience) {
        this.audience = audience;
    }

    @Override
    public void call(Object... args) {
        this.audience.runOnUiThread(() -> {
            this.audience.becomeAudience();
            this.audience.currentSeat = 0;
            Toast.makeText(this.audience, "Left cohost", 0).show();
        });
    }
}
