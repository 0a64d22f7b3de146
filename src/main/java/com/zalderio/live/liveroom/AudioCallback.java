package com.zalderio.live.liveroom;

import unnamed.EventCallback;

public final class AudioCallback implements EventCallback {
    public AudioCallback() {
    }

    @Override
    public final void call(Object[] object) {
        LiveRoom$19.logInviteResponse(object);
    }
}
