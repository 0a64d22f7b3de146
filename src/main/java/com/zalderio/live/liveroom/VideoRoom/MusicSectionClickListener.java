/*
 * Row of the more-options popup that opens the music section on the host and then dismisses the
 * popup it was given.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.View;
import android.widget.PopupWindow;

class MusicSectionClickListener implements View.OnClickListener {
   final MorePopupClickListener parent;
   final PopupWindow popupWindow;

   public MusicSectionClickListener(MorePopupClickListener parent, PopupWindow popupWindow) {
      this.parent = parent;
      this.popupWindow = popupWindow;
   }

   public void onClick(View v) {
      Host.openMusicSection(parent.host);
      popupWindow.dismiss();
   }
}
