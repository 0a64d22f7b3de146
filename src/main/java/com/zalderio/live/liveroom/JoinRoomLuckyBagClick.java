/*
 * Handles the lucky-bag row of the joined room's more menu. It closes the popup first, then opens
 * a LuckyBagBottomSheet for the room with a JoinRoomLuckyBagStart as its listener and the user's
 * stored diamond count as the balance.
 */
package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.bottom.LuckyBagBottomSheet;

class JoinRoomLuckyBagClick implements View.OnClickListener {
    final JoinRoomMoreMenu owner;
    final PopupWindow popupWindow;

    public JoinRoomLuckyBagClick(JoinRoomMoreMenu moreClickListener, PopupWindow popupWindow) {
        this.owner = moreClickListener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {

        popupWindow.dismiss();

        LuckyBagBottomSheet sheet = new LuckyBagBottomSheet(owner.joinRoom, new JoinRoomLuckyBagStart(this));

        sheet.setCurrentBalance(UserDataSaver.getDiamonds(owner.joinRoom));

        sheet.show();
    }
}
