/*
 * Acknowledgement callback for leaving a cohost seat. On the UI thread it returns the user to
 * audience mode, sets currentSeat to 0 and shows a toast.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.widget.Toast;

import io.socket.client.Ack;

class AudienceHandler implements Ack {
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

    static void handleLeftCohost(AudienceHandler handler) {
        handler.call();
    }
}
