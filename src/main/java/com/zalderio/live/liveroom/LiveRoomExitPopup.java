/*
 * Opens a full-screen exit sheet over the live room that offers to leave or to minimise. The
 * room's exit-sheet flag is set to true before showing and reset by the dismiss listener, so it
 * stays accurate however the sheet closes. Tapping the backdrop or the optional cancel view
 * dismisses the sheet. Yes leaves the room, and No receives the popup so it can dismiss it before
 * minimising.
 */
package com.zalderio.live.liveroom;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;

import com.zalderio.live.R;

class LiveRoomExitPopup implements View.OnClickListener {
   final LiveRoom liveRoom;

   public LiveRoomExitPopup(LiveRoom room) {
      this.liveRoom = room;
   }

   @Override
   public void onClick(View view) {
      LayoutInflater inflater = this.liveRoom.getLayoutInflater();
      View popupView = inflater.inflate(R.layout.exit_from_voice_chat, null);
      PopupWindow popupWindow = new PopupWindow(popupView, -1, -1, true);
      popupWindow.setBackgroundDrawable(this.liveRoom.getDrawable(android.R.color.transparent));
      popupWindow.setOutsideTouchable(true);
      // The flag is set before the dismiss listener exists, and the listener clears it on any
      // close.
      LiveRoom.setExitSheetVisible(this.liveRoom, true);
      popupWindow.setOnDismissListener(() -> LiveRoom.setExitSheetVisible(this.liveRoom, false));
      AppCompatButton yesButton = (AppCompatButton)popupView.findViewById(R.id.yess);
      AppCompatButton noButton = (AppCompatButton)popupView.findViewById(R.id.no);
      View cancelExit = popupView.findViewById(R.id.cancel_exit);
      if (cancelExit != null) {
         cancelExit.setOnClickListener(v -> popupWindow.dismiss());
      }

      // Taps on the backdrop close the sheet, while child buttons with their own listeners consume
      // their own taps.
      popupView.setOnClickListener(v -> popupWindow.dismiss());
      yesButton.setOnClickListener(new LiveRoomLeaveClick(this));
      noButton.setOnClickListener(new LiveRoomMinimiseClick(this, popupWindow));
      popupWindow.setElevation(16.0F);
      popupWindow.showAtLocation(this.liveRoom.findViewById(R.id.main), 80, 0, 0);
   }

   /**
    * Clears the exit-sheet flag, as the dismiss listener does.
    */
   static void onLeaveCancelled(LiveRoomExitPopup listener) {
      LiveRoom.setExitSheetVisible(listener.liveRoom, false);
   }

   static void dismissPopupOnClick(PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
   }

   static void dismissPopupOnTouch(PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
   }
}
