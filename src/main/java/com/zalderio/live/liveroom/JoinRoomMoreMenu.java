/*
 * Opens the joined room's more-menu popup, a PopupWindow inflated from more_poup2 and anchored
 * near the bottom-end of the tapped view. It wires three rows: audience list, lucky bag and share.
 * The lucky-bag handler also receives the popup so it can dismiss it. The share row gets a
 * ClickDispatcher. shareRoom, reachable through dispatchShareClick, opens RoomShareSheet with the
 * current user's uid and token and the room's host, id, title, Agora channel and token, and seat
 * count.
 */
package com.zalderio.live.liveroom;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;

class JoinRoomMoreMenu implements View.OnClickListener {
    final JoinLiveRoom joinRoom;


    public static void dispatchShareClick(JoinRoomMoreMenu listener, View view) {
        listener.shareRoom(view);
    }

    public JoinRoomMoreMenu(JoinLiveRoom JoinLiveRoom) {
        this.joinRoom = JoinLiveRoom;
    }

    private void shareRoom(View view) {
        JoinLiveRoom joinLiveRoom = this.joinRoom;
        RoomShareSheet.show(joinLiveRoom,
                MainActivity.currentUid,
                MainActivity.currentToken,
                JoinLiveRoom.getHostUid(joinLiveRoom),
                String.valueOf(JoinLiveRoom.getRoomId(this.joinRoom)),
                JoinLiveRoom.getTitleField(this.joinRoom).getText().toString(),
                JoinLiveRoom.getAgoraChannel(this.joinRoom),
                JoinLiveRoom.getAgoraToken(this.joinRoom),
                JoinLiveRoom.getCohostSit(this.joinRoom));
    }
    @Override
    public void onClick(View view) {

        View inflate = joinRoom.getLayoutInflater().inflate(R.layout.more_poup2, null);

        // -2 is WRAP_CONTENT for both sizes; true makes the popup focusable, so it takes touches
        // and back presses.
        PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);

        LinearLayout audience=(LinearLayout) inflate.findViewById(R.id.Audience);
        LinearLayout shareLive=(LinearLayout) inflate.findViewById(R.id.shareLive);

        LinearLayout luckyBag=(LinearLayout) inflate.findViewById(R.id.luckyBag);

        luckyBag.setOnClickListener(new JoinRoomLuckyBagClick(this, popupWindow));

        audience.setOnClickListener(new JoinRoomAudienceListClick(this));
        shareLive.setOnClickListener(new ClickDispatcher(this, 0));
        popupWindow.setBackgroundDrawable(this.joinRoom.getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.END, 20, 20);
    }
}
