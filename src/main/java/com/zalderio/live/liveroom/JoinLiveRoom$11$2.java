package com.zalderio.live.liveroom;

import android.view.View;

class JoinLiveRoom$11$2 implements View.OnClickListener {
    final JoinLiveRoom$11 owner;

    public JoinLiveRoom$11$2(JoinLiveRoom$11 moreClickListener) {
        this.owner = moreClickListener;
    }

    @Override
    public void onClick(View view) {
        JoinLiveRoom.openAudienceList(this.owner.joinRoom, 1);
    }
}
