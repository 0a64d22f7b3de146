package com.zalderio.live.liveroom;

public final class IntPairRunnable implements Runnable {
    public final int kind;
    public final int value;
    public final LiveRoom$23 owner;

    public IntPairRunnable(LiveRoom$23 owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                LiveRoom$23.onListenerLeft(this.owner, this.value);
                return;
            }
            case 0: {
                LiveRoom$23.onListenerJoined(this.owner, this.value);
                return;
            }
            case 1: {
                LiveRoom$23.onRtcError(this.owner, this.value);
            }
        }
    }
}
