/*
 * Click handler in the more-options popup that sets the host's audience mode to 1 through Host.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.View;

class AudienceClickListener implements View.OnClickListener {
   final MorePopupClickListener parent;

   public AudienceClickListener(MorePopupClickListener parent) {
      this.parent = parent;
   }

   public void onClick(View v) {
      Host.setAudienceMode(parent.host, 1);
   }
}
