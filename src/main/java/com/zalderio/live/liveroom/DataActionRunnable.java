/*
 * Runnable that carries a JSON object and its JoinRoomUserDataCallback owner so the data can be
 * handed to one of two owner handlers when it runs. It is typically posted to another thread such
 * as the UI thread.
 */
package com.zalderio.live.liveroom;

import org.json.JSONObject;

public final class DataActionRunnable implements Runnable {
    public final int kind;
    public final JSONObject data;
    public final JoinRoomUserDataCallback owner;

    public DataActionRunnable(JoinRoomUserDataCallback owner, JSONObject data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        // Kind 0 sends the data to dispatchFamilyUi. Any other kind sends it to dispatchUserJson.
        // The data is passed as stored, including null.
        switch (this.kind) {
            default: {
                JoinRoomUserDataCallback.dispatchUserJson(this.owner, this.data);
                return;
            }
            case 0: {
                JoinRoomUserDataCallback.dispatchFamilyUi(this.owner, this.data);
            }
        }
    }
}
