package com.zalderio.live.liveroom.VideoRoom;

/** Runs the host handler selected by {@code kind} with a single {@code int} argument. */
public final class HostIntTask implements Runnable {

    public final int kind;
    public final AgoraEventHandler host;
    public final int value;

    public HostIntTask(final AgoraEventHandler host, final int value, final int kind) {
        this.kind = kind;
        this.host = host;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 passes value to invokeErrorLambda. Any other kind goes to
        // invokeUserOfflineLambda, so an out-of-range kind is not rejected.
        switch (kind) {
            case 0:
                AgoraEventHandler.invokeErrorLambda(host, value);
                break;
            default:
                AgoraEventHandler.invokeUserOfflineLambda(host, value);
                break;
        }
    }
}
