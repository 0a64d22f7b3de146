/*
 * Runnable that holds one untyped target and, when run, casts it and calls a no-argument static
 * handler: AgoraEventHandler for kind 0, AudienceVolumeHandler for 1, and AudienceHandler for any
 * other kind.
 */
package com.zalderio.live.liveroom.VideoRoom;

/** Runs the no-argument handler selected by {@code kind} on a captured target. */
public final class TargetTask implements Runnable {
    public final int kind;
    public final Object target;

    public TargetTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target's class must match kind, or the cast throws ClassCastException when the task
        // runs.
        switch (kind) {
            case 0:
                AgoraEventHandler.invokeAudioMixingFinishedLambda((AgoraEventHandler) target);
                break;
            case 1:
                AudienceVolumeHandler.handleJoinChannel((AudienceVolumeHandler) target);
                break;
            default:
                AudienceHandler.handleLeftCohost((AudienceHandler) target);
                break;
        }
    }
}
