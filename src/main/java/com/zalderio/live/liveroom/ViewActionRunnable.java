package com.zalderio.live.liveroom;

import android.view.View;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final LiveRoom$21 owner;
    public final View view;

    public ViewActionRunnable(LiveRoom$21 owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                LiveRoom$21.hideAndStopMusic(this.owner, this.view);
                return;
            }
            case 0: {
                LiveRoom$21.hideAndStopMusicOnTap(this.owner, this.view);
            }
        }
    }
}
