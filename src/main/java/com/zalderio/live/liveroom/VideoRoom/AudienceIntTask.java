/*
 * Packs one int into a Runnable that, when run, calls the static AudienceVolumeHandler method
 * picked by kind: 0 goes to handleEngineError, 1 goes to handleUserOffline, and any other value
 * goes to handleUserJoined.
 */
package com.zalderio.live.liveroom.VideoRoom;

/** Runs the engine event handler selected by {@code kind} with a single {@code int} argument. */
public final class AudienceIntTask implements Runnable {

    public final int kind;
    public final AudienceVolumeHandler target;
    public final int value;

    public AudienceIntTask(final AudienceVolumeHandler target, final int value, final int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // kind is fixed at construction, so a task takes the same branch however often it runs.
        switch (kind) {
            case 0:
                AudienceVolumeHandler.handleEngineError(target, value);
                break;
            case 1:
                AudienceVolumeHandler.handleUserOffline(target, value);
                break;
            default:
                AudienceVolumeHandler.handleUserJoined(target, value);
                break;
        }
    }
}
