/*
 * Runnable that carries one Serializable payload and an untyped target and delivers them to one of
 * seven live-room handlers. The handlers cover lucky-bag responses, Agora volume and stream
 * events, and user-data network results, and the kind code picks one.
 */
package com.zalderio.live.liveroom;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.io.IOException;
import java.io.Serializable;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    /**
     * Typed as Serializable so a single field can hold an Object[], an AudioVolumeInfo[], an
     * IOException or a String. It is cast back to the type the selected handler expects.
     */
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
        // Kinds 0 to 5 are explicit and any other value reaches LiveRoomLuckyBagStart. If the
        // target or payload is the wrong type for the kind, run throws ClassCastException.
        switch (n) {
            case 0: {
                JoinRoomLuckyBagStart.dispatchSendResponse((JoinRoomLuckyBagStart) this.target, (Object[]) object);
                return;
            }
            case 1: {
                JoinRoomAgoraHandler.dispatchAudioVolume((JoinRoomAgoraHandler) this.target, (IRtcEngineEventHandler.AudioVolumeInfo[]) object);
                return;
            }
            case 2: {
                JoinRoomUserDataCallback.dispatchNetworkError((JoinRoomUserDataCallback) this.target, (IOException) object);
                return;
            }
            case 3: {
                JoinRoomUserDataCallback.dispatchRawResponse((JoinRoomUserDataCallback) this.target, (String) object);
                return;
            }
            case 4: {
                LiveRoomAgoraHandler.onStreamStarted((LiveRoomAgoraHandler) this.target, (String) object);
                return;
            }
            case 5: {
                LiveRoomAgoraHandler.onVolumeIndication((LiveRoomAgoraHandler) this.target, (IRtcEngineEventHandler.AudioVolumeInfo[]) object);
                return;
            }
            default: {
                LiveRoomLuckyBagStart.handleLuckyBagResponse((LiveRoomLuckyBagStart) this.target, (Object[]) object);
            }
        }
    }
}
