/*
 * Runnable that carries one argument and, when run, casts it and calls the static handler chosen
 * by kind on AgoraEventHandler, AudienceEventHandler, AudienceVolumeHandler or
 * AudienceCallHandler.
 */
package com.zalderio.live.liveroom.VideoRoom;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.io.IOException;
import java.io.Serializable;

/** Runs the handler selected by {@code kind} with a single captured argument. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Serializable can hold every payload used here, because String, IOException and all Java
     * arrays implement it.
     */
    public final Serializable arg;

    public DispatchTask(final Object target, final Serializable arg, final int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Kinds 0 and 3 expect a String, 1 and 4 an AudioVolumeInfo array, 2 an IOException, and
        // any other kind an Object array; a mismatch throws ClassCastException when the task runs.
        switch (kind) {
            case 0:
                AgoraEventHandler.invokeJoinChannelLambda((AgoraEventHandler) target, (String) arg);
                break;
            case 1:
                AgoraEventHandler.invokeAudioVolumeLambda((AgoraEventHandler) target, (IRtcEngineEventHandler.AudioVolumeInfo[]) arg);
                break;
            case 2:
                AudienceEventHandler.showNetworkError((AudienceEventHandler) target, (IOException) arg);
                break;
            case 3:
                AudienceEventHandler.updateRoomTitle((AudienceEventHandler) target, (String) arg);
                break;
            case 4:
                AudienceVolumeHandler.handleAudioVolume((AudienceVolumeHandler) target, (IRtcEngineEventHandler.AudioVolumeInfo[]) arg);
                break;
            default:
                AudienceCallHandler.handleRoomBan((AudienceCallHandler) target, (Object[]) arg);
                break;
        }
    }
}
