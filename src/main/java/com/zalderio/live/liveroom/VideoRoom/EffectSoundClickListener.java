/*
 * Click handler in the more-options popup that opens the effect sound panel on the host; the popup
 * itself stays open.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.View;

class EffectSoundClickListener implements View.OnClickListener {
   final MorePopupClickListener parent;

   public EffectSoundClickListener(MorePopupClickListener parent) {
      this.parent = parent;
   }

   public void onClick(View v) {
      Host.openEffectSoundPanel(parent.host);
   }
}
