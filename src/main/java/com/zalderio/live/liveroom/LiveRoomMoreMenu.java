/*
 * Builds and shows the host's more-options popup each time its view is clicked. Every menu row
 * gets its own listener, and each listener holds this menu to reach the live room. The music,
 * store and lucky bag handlers also receive the popup so they can dismiss it, while the others
 * leave it open. The share row opens the share sheet with the room's ids, title and Agora channel
 * and token.
 */
package com.zalderio.live.liveroom;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;

class LiveRoomMoreMenu implements View.OnClickListener {
   final LiveRoom liveRoom;

   public LiveRoomMoreMenu(LiveRoom room) {
      this.liveRoom = room;
   }

   @Override
   public void onClick(View view) {
      LayoutInflater inflater = this.liveRoom.getLayoutInflater();
      View popupView = inflater.inflate(R.layout.more_poup, null);
      // A new popup is built on every click, so its listeners belong to that one showing.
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
      effectSound.setOnClickListener(new LiveRoomSoundEffectsClick(this));
      chatLock.setOnClickListener(new LiveRoomChatLockClick(this));
      audience.setOnClickListener(new LiveRoomAudienceMicClick(this));
      roomMode.setOnClickListener(new LiveRoomSeatCountClick(this));
      clearChat.setOnClickListener(new LiveRoomClearChatClick(this));
      shareLive.setOnClickListener(v -> openShareSheet(v));
      musicSection.setOnClickListener(new LiveRoomMusicClick(this, popupWindow));
      themes.setOnClickListener(new LiveRoomMyStoreClick(this, popupWindow));
      coinBag.setOnClickListener(new LiveRoomLuckyBagClick(this, popupWindow));
      popupWindow.setBackgroundDrawable(this.liveRoom.getDrawable(android.R.color.transparent));
      popupWindow.setOutsideTouchable(true);
      popupWindow.setAnimationStyle(R.style.PopupAnimation);
      // The popup is shown on the clicked view's window with an offset of 20 on each axis.
      popupWindow.showAtLocation(view, 8388693, 20, 20);
   }

   private void openShareSheet(View view) {
      LiveRoom room = this.liveRoom;
      // The current uid fills two separate parameter slots, and the room id is passed as a string.
      RoomShareSheet.show(room,
              MainActivity.currentUid,
              MainActivity.currentToken,
              MainActivity.currentUid,
              String.valueOf(room.currentRoomId),
              LiveRoom.getRoomTitle(this.liveRoom),
              LiveRoom.getCurrentAgoraChannel(this.liveRoom),
              LiveRoom.getCurrentAgoraToken(this.liveRoom),
              LiveRoom.getCohostSitNumber(this.liveRoom));
   }

   /**
    * Static forwarder to the private share handler.
    */
   static void showShareSheet(LiveRoomMoreMenu listener, View view) {
      listener.openShareSheet(view);
   }
}
