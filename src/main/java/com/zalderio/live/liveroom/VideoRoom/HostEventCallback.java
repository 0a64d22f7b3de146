package com.zalderio.live.liveroom.VideoRoom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ack step of the host's invite_cohost emit. The server answers with {status, message}; the
 * answer is only read, as the audio room does, and nothing on screen changes.
 */
public final class HostEventCallback {

    private HostEventCallback() {
    }

    public static void handleEventArgs(Object[] args) {
        if (args == null || args.length == 0 || !(args[0] instanceof JSONObject)) return;
        try {
            JSONObject response = (JSONObject) args[0];
            response.getString("status");
            response.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
