package com.zalderio.live.liveroom.VideoRoom;

import io.socket.client.Ack;

/**
 * Forwards the listener arguments to the host's event handler.
 */
public final class HostCallbackBridge implements Ack {

    @Override
    public final void call(final Object[] args) {
        // The argument array is passed on unchanged, with no check on its length or contents.
        HostEventCallback.handleEventArgs(args);
    }
}
