package com.zalderio.live.liveroom;

import org.json.JSONObject;

public final class DataActionRunnable implements Runnable {
    public final int kind;
    public final JSONObject data;
    public final JoinLiveRoom$19 owner;

    public DataActionRunnable(JoinLiveRoom$19 owner, JSONObject data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                JoinLiveRoom$19.dispatchUserJson(this.owner, this.data);
                return;
            }
            case 0: {
                JoinLiveRoom$19.dispatchFamilyUi(this.owner, this.data);
            }
        }
    }
}
