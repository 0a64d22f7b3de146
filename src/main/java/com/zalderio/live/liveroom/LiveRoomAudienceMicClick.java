/*
 * Click handler from the more-menu that asks the live room to toggle the audience mic setting,
 * always passing 1.
 */
package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoomAudienceMicClick implements View.OnClickListener {
   final LiveRoomMoreMenu moreMenu;

   public LiveRoomAudienceMicClick(LiveRoomMoreMenu outer) {
      this.moreMenu = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.toggleAudienceMic(this.moreMenu.liveRoom, 1);
   }
}
