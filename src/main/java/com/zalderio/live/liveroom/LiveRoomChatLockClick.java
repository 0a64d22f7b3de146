/*
 * Click handler from the more-menu that toggles the chat lock for the room whose id the live room
 * currently holds in currentRoomId.
 */
package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoomChatLockClick implements View.OnClickListener {
   final LiveRoomMoreMenu moreMenu;

   public LiveRoomChatLockClick(LiveRoomMoreMenu outer) {
      this.moreMenu = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom room = this.moreMenu.liveRoom;
      LiveRoom.toggleChatLock(room, room.currentRoomId);
   }
}
