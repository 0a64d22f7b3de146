/*
 * Runnable that holds a JSONObject and, when run, passes it to AudienceEventHandler.showFamilyUi
 * for kind 0 or to handleUserResponse for any other kind.
 */
package com.zalderio.live.liveroom.VideoRoom;

import org.json.JSONObject;

/** Runs the response handler selected by {@code kind} with a captured value. */
public final class RoomTask implements Runnable {
    public final int kind;
    public final AudienceEventHandler host;
    public final JSONObject value;

    public RoomTask(final AudienceEventHandler host, final JSONObject value, final int kind) {
        this.kind = kind;
        this.host = host;
        this.value = value;
    }

    @Override
    public final void run() {
        // kind never changes, so the same task always runs the same branch.
        switch (kind) {
            case 0:
                AudienceEventHandler.showFamilyUi(host, value);
                break;
            default:
                AudienceEventHandler.handleUserResponse(host, value);
                break;
        }
    }
}
