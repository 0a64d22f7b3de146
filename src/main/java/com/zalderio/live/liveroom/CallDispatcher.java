/*
 * Socket.IO acknowledgement that routes the server's reply arguments to one of two lucky-bag
 * handlers. The handler is picked by the kind code fixed at construction, and the listener must be
 * the concrete class that branch casts to.
 */
package com.zalderio.live.liveroom;

import com.zalderio.live.liveroom.bottom.LuckyBagListener;

import io.socket.client.Ack;

public final class CallDispatcher implements Ack {
    public final int kind;
    public final LuckyBagListener listener;

    public CallDispatcher(LuckyBagListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void call(Object[] object) {
        // Kind 0 goes to JoinRoomLuckyBagStart. Any other value takes the default branch to
        // LiveRoomLuckyBagStart. A listener of the other class throws ClassCastException here.
        switch (this.kind) {
            default: {
                LiveRoomLuckyBagStart.postLuckyBagResponse((LiveRoomLuckyBagStart) this.listener, object);
                return;
            }
            case 0: {
                JoinRoomLuckyBagStart.dispatchSendResponseOnUi((JoinRoomLuckyBagStart) this.listener, object);
            }
        }
    }
}
