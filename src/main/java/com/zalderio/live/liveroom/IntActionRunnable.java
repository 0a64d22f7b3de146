package com.zalderio.live.liveroom;

public final class IntActionRunnable implements Runnable {
    public final int kind;
    public final JoinLiveRoom$17 owner;
    public final int value;

    public IntActionRunnable(JoinLiveRoom$17 owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                JoinLiveRoom$17.dispatchError(this.owner, this.value);
                return;
            }
            case 0: {
                JoinLiveRoom$17.dispatchUserOffline(this.owner, this.value);
            }
        }
    }
}
