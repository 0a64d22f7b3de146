package com.zalderio.live.liveroom;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;

class LiveRoom$5 implements View.OnClickListener {
   final LiveRoom this$0;

   public LiveRoom$5(LiveRoom room) {
      this.this$0 = room;
   }

   @Override
   public void onClick(View view) {
      LayoutInflater inflater = this.this$0.getLayoutInflater();
      View popupView = inflater.inflate(R.layout.more_poup, null);
      PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
      LinearLayout audience = (LinearLayout)popupView.findViewById(R.id.Audience);
      LinearLayout roomMode = (LinearLayout)popupView.findViewById(R.id.roomMode);
      LinearLayout clearChat = (LinearLayout)popupView.findViewById(R.id.clearChat);
      LinearLayout chatLock = (LinearLayout)popupView.findViewById(R.id.chatLock);
      LinearLayout effectSound = (LinearLayout)popupView.findViewById(R.id.effectSound);
      LinearLayout shareLive = (LinearLayout)popupView.findViewById(R.id.shareLive);
      LinearLayout musicSection = (LinearLayout)popupView.findViewById(R.id.music_section);
      LinearLayout themes = (LinearLayout)popupView.findViewById(R.id.themes);
      LinearLayout coinBag = (LinearLayout)popupView.findViewById(R.id.coinBag);
      effectSound.setOnClickListener(new LiveRoom$5$1(this));
      chatLock.setOnClickListener(new LiveRoom$5$2(this));
      audience.setOnClickListener(new LiveRoom$5$3(this));
      roomMode.setOnClickListener(new LiveRoom$5$4(this));
      clearChat.setOnClickListener(new LiveRoom$5$5(this));
      shareLive.setOnClickListener(v -> openShareSheet(v));
      musicSection.setOnClickListener(new LiveRoom$5$6(this, popupWindow));
      themes.setOnClickListener(new LiveRoom$5$7(this, popupWindow));
      coinBag.setOnClickListener(new LiveRoom$5$8(this, popupWindow));
      popupWindow.setBackgroundDrawable(this.this$0.getDrawable(android.R.color.transparent));
      popupWindow.setOutsideTouchable(true);
      popupWindow.setAnimationStyle(R.style.PopupAnimation);
      popupWindow.showAtLocation(view, 8388693, 20, 20);
   }

   private void openShareSheet(View view) {
      LiveRoom room = this.this$0;
      RoomShareSheet.show(room,
              MainActivity.currentUid,
              MainActivity.currentToken,
              MainActivity.currentUid,
              String.valueOf(room.currentRoomId),
              LiveRoom.getRoomTitle(this.this$0),
              LiveRoom.getCurrentAgoraChannel(this.this$0),
              LiveRoom.getCurrentAgoraToken(this.this$0),
              LiveRoom.getCohostSitNumber(this.this$0));
   }

   static void showShareSheet(LiveRoom$5 listener, View view) {
      listener.openShareSheet(view);
   }
}
