/*
 * Click handler in the joined room's more menu that opens that room's audience list, passing mode
 * 1.
 */
package com.zalderio.live.liveroom;

import android.view.View;

class JoinRoomAudienceListClick implements View.OnClickListener {
    final JoinRoomMoreMenu owner;

    public JoinRoomAudienceListClick(JoinRoomMoreMenu moreClickListener) {
        this.owner = moreClickListener;
    }

    @Override
    public void onClick(View view) {
        JoinLiveRoom.openAudienceList(this.owner.joinRoom, 1);
    }
}
