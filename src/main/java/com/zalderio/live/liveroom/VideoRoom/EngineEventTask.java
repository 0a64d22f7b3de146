/*
 * Runnable that holds an engine event handler and two ints and, when run, passes both ints to
 * AgoraEventHandler.invokeRemoteVideoStateLambda for kind 0 or to
 * AudienceVolumeHandler.handleRemoteVideoState for any other kind.
 */
package com.zalderio.live.liveroom.VideoRoom;

import io.agora.rtc2.IRtcEngineEventHandler;

/** Runs the engine callback selected by {@code kind} with two {@code int} arguments. */
public final class EngineEventTask implements Runnable {
    public final int kind;
    public final IRtcEngineEventHandler handler;
    public final int first;
    public final int second;

    public EngineEventTask(final IRtcEngineEventHandler handler, final int first, final int second, final int kind) {
        this.kind = kind;
        this.handler = handler;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The handler is cast to the class that matches kind, so it must be built with that
        // subtype or run throws ClassCastException.
        switch (kind) {
            case 0:
                AgoraEventHandler.invokeRemoteVideoStateLambda((AgoraEventHandler) handler, first, second);
                break;
            default:
                AudienceVolumeHandler.handleRemoteVideoState((AudienceVolumeHandler) handler, first, second);
                break;
        }
    }
}
