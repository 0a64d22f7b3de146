package com.zalderio.live.liveroom;

import android.view.View;
import android.widget.PopupWindow;

import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.liveroom.bottom.LuckyBagBottomSheet;

class JoinLiveRoom$11$1 implements View.OnClickListener {
    final JoinLiveRoom$11 owner;
    final PopupWindow popupWindow;

    public JoinLiveRoom$11$1(JoinLiveRoom$11 moreClickListener, PopupWindow popupWindow) {
        this.owner = moreClickListener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {

        popupWindow.dismiss();

        LuckyBagBottomSheet sheet = new LuckyBagBottomSheet(owner.joinRoom, new JoinLiveRoom$11$1$1(this));

        sheet.setCurrentBalance(UserDataSaver.getDiamonds(owner.joinRoom));

        sheet.show();
    }
}
