/*
 * Runnable that replays a single int from a LiveRoomAgoraHandler event on the handler when run.
 * The kind code chooses among joined, error and left handling.
 */
package com.zalderio.live.liveroom;

public final class IntPairRunnable implements Runnable {
    public final int kind;
    public final int value;
    public final LiveRoomAgoraHandler owner;

    public IntPairRunnable(LiveRoomAgoraHandler owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 means a listener joined and kind 1 means an RTC error. Any other value, including
        // negatives, is treated as a listener leaving.
        switch (this.kind) {
            default: {
                LiveRoomAgoraHandler.onListenerLeft(this.owner, this.value);
                return;
            }
            case 0: {
                LiveRoomAgoraHandler.onListenerJoined(this.owner, this.value);
                return;
            }
            case 1: {
                LiveRoomAgoraHandler.onRtcError(this.owner, this.value);
            }
        }
    }
}
