/*
 * Click listener for the more menu's sound-effects entry; a tap opens the sound effects dialog of
 * the menu's LiveRoom.
 */
package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoomSoundEffectsClick implements View.OnClickListener {
   final LiveRoomMoreMenu moreMenu;

   public LiveRoomSoundEffectsClick(LiveRoomMoreMenu outer) {
      this.moreMenu = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.openSoundEffectsDialog(this.moreMenu.liveRoom);
   }
}
