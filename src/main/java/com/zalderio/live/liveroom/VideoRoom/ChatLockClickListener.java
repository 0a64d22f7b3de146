/*
 * Click handler in the more-options popup that toggles the chat lock for the host's current room
 * id.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.View;

class ChatLockClickListener implements View.OnClickListener {
   final MorePopupClickListener parent;

   public ChatLockClickListener(MorePopupClickListener parent) {
      this.parent = parent;
   }

   public void onClick(View v) {
      Host.toggleChatLock(parent.host, parent.host.currentRoomId);
   }
}
