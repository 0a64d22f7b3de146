package com.zalderio.live.liveroom;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.io.IOException;
import java.io.Serializable;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Serializable payload;
    public final Object target;

    public TaskDispatcher(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Serializable object = this.payload;
        switch (n) {
            case 0: {
                JoinLiveRoom$11$1$1.dispatchSendResponse((JoinLiveRoom$11$1$1) this.target, (Object[]) object);
                return;
            }
            case 1: {
                JoinLiveRoom$17.dispatchAudioVolume((JoinLiveRoom$17) this.target, (IRtcEngineEventHandler.AudioVolumeInfo[]) object);
                return;
            }
            case 2: {
                JoinLiveRoom$19.dispatchNetworkError((JoinLiveRoom$19) this.target, (IOException) object);
                return;
            }
            case 3: {
                JoinLiveRoom$19.dispatchRawResponse((JoinLiveRoom$19) this.target, (String) object);
                return;
            }
            case 4: {
                LiveRoom$23.onStreamStarted((LiveRoom$23) this.target, (String) object);
                return;
            }
            case 5: {
                LiveRoom$23.onVolumeIndication((LiveRoom$23) this.target, (IRtcEngineEventHandler.AudioVolumeInfo[]) object);
                return;
            }
            default: {
                LiveRoom$5$8$1.handleLuckyBagResponse((LiveRoom$5$8$1) this.target, (Object[]) object);
            }
        }
    }
}
