/*
 * Yes button of the exit sheet: asks the live room to leave the current room gracefully.
 */
package com.zalderio.live.liveroom;

import android.view.View;

class LiveRoomLeaveClick implements View.OnClickListener {
   final LiveRoomExitPopup exitPopup;

   public LiveRoomLeaveClick(LiveRoomExitPopup outer) {
      this.exitPopup = outer;
   }

   @Override
   public void onClick(View view) {
      LiveRoom.leaveCurrentRoomGracefully(this.exitPopup.liveRoom);
   }
}
