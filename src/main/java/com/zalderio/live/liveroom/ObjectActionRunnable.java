/*
 * Runnable with one untyped target that either reports a successful channel join or signals that
 * music playback finished.
 */
package com.zalderio.live.liveroom;

public final class ObjectActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ObjectActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 requires a String and calls the static join-success dispatcher without any
        // handler instance. Other kinds require the LiveRoomAgoraHandler itself.
        switch (this.kind) {
            default: {
                LiveRoomAgoraHandler.onMusicFinished((LiveRoomAgoraHandler) this.target);
                return;
            }
            case 0: {
                JoinRoomAgoraHandler.dispatchJoinChannelSuccess((String) this.target);
            }
        }
    }
}
