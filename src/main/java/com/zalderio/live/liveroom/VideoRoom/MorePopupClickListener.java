/*
 * Builds and shows the host's more-options popup at the clicked view, giving each row its own
 * listener. Every row listener gets this instance as its parent and reaches the activity through
 * its host field. Only the music and theme rows also receive the popup, so only they can close it.
 * The mic and camera rows reuse the host's existing buttons by simulating a click on them.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.liveroom.RoomShareSheet;

class MorePopupClickListener implements View.OnClickListener {
   final Host host;

   public MorePopupClickListener(Host host) {
      this.host = host;
   }

   /**
    * The popup is dismissed first and then the host microphone view is clicked. If Host has no
    * cached view, the view is looked up by id, and nothing happens if that lookup also fails.
    */
   private void toggleMicrophone(PopupWindow popupWindow, View anchorView) {
      popupWindow.dismiss();
      if (Host.getMicrophoneImageView(host) != null) {
         Host.getMicrophoneImageView(host).performClick();
      } else {
         View microphoneImage = host.findViewById(R.id.hostMicrophoneImage);
         if (microphoneImage != null) {
            microphoneImage.performClick();
         }
      }

   }

   private void toggleCamera(PopupWindow popupWindow, View anchorView) {
      popupWindow.dismiss();
      // Unlike the microphone, there is no lookup fallback here; when no camera button exists,
      // only the popup closes.
      if (Host.getCameraButton(host) != null) {
         Host.getCameraButton(host).performClick();
      }

   }

   public void onClick(View v) {
      View popupView = host.getLayoutInflater().inflate(R.layout.more_poup, null);
      // A new wrap-content popup, with fresh listeners, is inflated on every click.
      PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
      LinearLayout audience = (LinearLayout)popupView.findViewById(R.id.Audience);
      LinearLayout roomMode = (LinearLayout)popupView.findViewById(R.id.roomMode);
      LinearLayout clearchat = (LinearLayout)popupView.findViewById(R.id.clearChat);
      LinearLayout chatLock = (LinearLayout)popupView.findViewById(R.id.chatLock);
      LinearLayout effectSound = (LinearLayout)popupView.findViewById(R.id.effectSound);
      LinearLayout shareLive = (LinearLayout)popupView.findViewById(R.id.shareLive);
      LinearLayout musicSec = (LinearLayout)popupView.findViewById(R.id.music_section);
      LinearLayout themeSec = (LinearLayout)popupView.findViewById(R.id.themes);
      LinearLayout midellayout = (LinearLayout)popupView.findViewById(R.id.midellayout);
      LinearLayout btnMuteMic = (LinearLayout)popupView.findViewById(R.id.btnMuteMic);
      LinearLayout btnCamera = (LinearLayout)popupView.findViewById(R.id.btnVideoFilter);
      // The middle section is always hidden. The mute and camera rows get listeners only when they
      // are present, but the other rows are used without null checks, so the layout must contain
      // them.
      midellayout.setVisibility(8);
      if (btnMuteMic != null) {
         btnMuteMic.setOnClickListener(view -> toggleMicrophone(popupWindow, view));
      }

      if (btnCamera != null) {
         btnCamera.setOnClickListener(view -> toggleCamera(popupWindow, view));
      }

      effectSound.setOnClickListener(new EffectSoundClickListener(this));
      // The effect sound, chat lock, audience, seat size and clear chat listeners get no popup
      // reference, so the popup stays open after those taps.
      chatLock.setOnClickListener(new ChatLockClickListener(this));
      audience.setOnClickListener(new AudienceClickListener(this));
      roomMode.setOnClickListener(new SeatSizeClickListener(this));
      clearchat.setOnClickListener(new ClearChatClickListener(this));
      shareLive.setOnClickListener((vx) -> {
         // Opens the share sheet with the current uid and token, room id, host avatar, channel
         // name, room cover and room mode.
         RoomShareSheet.showVideo(host, MainActivity.currentUid, MainActivity.currentToken, MainActivity.currentUid, String.valueOf(host.currentRoomId), Host.getHostAvatarUrl(host), Host.getChannelName(host), Host.getRoomCoverUrl(host), Host.getRoomMode(host));
      });
      musicSec.setOnClickListener(new MusicSectionClickListener(this, popupWindow));
      themeSec.setOnClickListener(new ThemesClickListener(this, popupWindow));
      popupWindow.setBackgroundDrawable(host.getDrawable(17170445));
      popupWindow.setOutsideTouchable(true);
      popupWindow.setAnimationStyle(R.style.PopupAnimation);
      popupWindow.showAtLocation(v, 8388693, 20, 20);
   }

   static void invokeCameraLambda(MorePopupClickListener listener, PopupWindow popupWindow, View view) {
      listener.toggleCamera(popupWindow, view);
   }

   static void invokeMicrophoneLambda(MorePopupClickListener listener, PopupWindow popupWindow, View view) {
      listener.toggleMicrophone(popupWindow, view);
   }
}
