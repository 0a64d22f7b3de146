/*
 * Runnable that delivers one int from a JoinRoomAgoraHandler event to that handler when it runs.
 * The int is either an offline user id or an error code, depending on the kind code.
 */
package com.zalderio.live.liveroom;

public final class IntActionRunnable implements Runnable {
    public final int kind;
    public final JoinRoomAgoraHandler owner;
    public final int value;

    public IntActionRunnable(JoinRoomAgoraHandler owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 routes the value to dispatchUserOffline. Every other kind routes it to
        // dispatchError, so the caller must pick the kind that matches what the value means.
        switch (this.kind) {
            default: {
                JoinRoomAgoraHandler.dispatchError(this.owner, this.value);
                return;
            }
            case 0: {
                JoinRoomAgoraHandler.dispatchUserOffline(this.owner, this.value);
            }
        }
    }
}
