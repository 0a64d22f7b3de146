/*
 * Socket.IO acknowledgement callback that passes each ack argument array unchanged to
 * LiveRoomParticipantActions.logInviteResponse.
 */
package com.zalderio.live.liveroom;

import io.socket.client.Ack;

public final class AudioCallback implements Ack {
    public AudioCallback() {
    }

    @Override
    public final void call(Object[] object) {
        LiveRoomParticipantActions.logInviteResponse(object);
    }
}
