/*
 * Builds the live room's three-dot popup on each click. It inflates the layout and wires each
 * button the layout has so that a tap dismisses the popup and then acts: most buttons call a
 * LiveRoom static, one shows a notice and one opens the store. The popup is then shown centered.
 * The static methods repeat these actions with the listener and popup passed in, and each closes
 * the popup first.
 */
package com.zalderio.live.liveroom;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalderio.live.R;
import com.zalderio.live.myStore.MyStore;

import androidx.appcompat.app.AlertDialog;

class LiveRoomThreeDotMenu implements View.OnClickListener {
   /**
    * Activity whose inflater, statics and startActivity the popup actions use; set once by the
    * constructor.
    */
   final LiveRoom liveRoom;

   public LiveRoomThreeDotMenu(LiveRoom room) {
      this.liveRoom = room;
   }

   @Override
   public void onClick(View view) {
      // A new popup view and window are built on every click, so the button lambdas below capture
      // this click's popupWindow.
      LayoutInflater inflater = this.liveRoom.getLayoutInflater();
      View popupView = inflater.inflate(R.layout.room_threedot_popup, null);
      // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so the popup is full width and as
      // tall as its content; true makes it focusable.
      PopupWindow popupWindow = new PopupWindow(popupView, -1, -2, true);
      View changeSeatsButton = popupView.findViewById(R.id.btn_change_seats);
      View lockRoomButton = popupView.findViewById(R.id.btn_lock_room);
      View cleanChatButton = popupView.findViewById(R.id.btn_clean_chat);
      View lockChatButton = popupView.findViewById(R.id.btn_lock_chat);
      View themeButton = popupView.findViewById(R.id.btn_theme);
      View voiceEffectButton = popupView.findViewById(R.id.btn_voice_effect);
      View scoreboardButton = popupView.findViewById(R.id.btn_scoreboard);
      View adminRecordsButton = popupView.findViewById(R.id.btn_admin_records);
      View roomProfileButton = popupView.findViewById(R.id.btn_room_profile);
      View roomCaptionButton = popupView.findViewById(R.id.btn_room_caption);
      // Each button is wired only if the inflated layout has it; a missing id gives null and is
      // skipped.
      if (changeSeatsButton != null) {
         changeSeatsButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.showChangeSeatsDialog(this.liveRoom);
         });
      }

      if (lockRoomButton != null) {
         lockRoomButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Only shows a notice; nothing is sent and no lock state changes.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.liveRoom).setTitle("Room Lock");
            builder.setMessage("Room entry locking needs server support. This version does not have a room-lock API connected.");
            builder.setPositiveButton("OK", null);
            builder.show();
         });
      }

      if (cleanChatButton != null) {
         cleanChatButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Clears only this device's chat list; the adapter refreshes only when both list and
            // adapter exist, while the toast shows either way.
            if (LiveRoom.getChatMessages(this.liveRoom) != null) {
               LiveRoom.getChatMessages(this.liveRoom).clear();
               if (LiveRoom.getChatAdapter(this.liveRoom) != null) {
                  LiveRoom.getChatAdapter(this.liveRoom).notifyDataSetChanged();
               }
            }
            Toast.makeText(this.liveRoom, "Chat cleared", 0).show();
         });
      }

      if (lockChatButton != null) {
         lockChatButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom room = this.liveRoom;
            // Passes the room's own currentRoomId, so the lock toggled is the open room's.
            LiveRoom.toggleChatLock(room, room.currentRoomId);
         });
      }

      // Opens MyStore with selected_tab 3, the same extra onOpenStoreClicked sends.
      View.OnClickListener themeClickListener = v -> {
         popupWindow.dismiss();
         Intent intent = new Intent(this.liveRoom, MyStore.class);
         intent.putExtra("selected_tab", 3);
         this.liveRoom.startActivity(intent);
      };
      if (themeButton != null) {
         themeButton.setOnClickListener(themeClickListener);
      }

      if (voiceEffectButton != null) {
         voiceEffectButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.openVoiceEffectPanel(this.liveRoom);
         });
      }

      if (scoreboardButton != null) {
         scoreboardButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The same records call, with false here and true for the admin-records button.
            LiveRoom.showRoomRecords(this.liveRoom, false);
         });
      }

      if (adminRecordsButton != null) {
         adminRecordsButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.showRoomRecords(this.liveRoom, true);
         });
      }

      if (roomProfileButton != null) {
         roomProfileButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.showRoomProfile(this.liveRoom);
         });
      }

      if (roomCaptionButton != null) {
         roomCaptionButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.editRoomCaption(this.liveRoom);
         });
      }

      // A background drawable plus outside-touchable lets a tap outside close the window;
      // transparent keeps the layout's own look.
      popupWindow.setBackgroundDrawable(this.liveRoom.getDrawable(android.R.color.transparent));
      popupWindow.setOutsideTouchable(true);
      // Gravity 17 is CENTER, so the popup is centered in the clicked view's window with no
      // offset.
      popupWindow.showAtLocation(view, 17, 0, 0);
   }

   static void onDismissRoomAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
   }

   static void onChangeSeatsClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.showChangeSeatsDialog(listener.liveRoom);
   }

   static void onRoomLockInfoClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      new AlertDialog.Builder(listener.liveRoom).setTitle("Room Lock")
              .setMessage("Room entry locking needs server support. This version does not have a room-lock API connected.")
              .setPositiveButton("OK", null).show();
   }

   /**
    * Unlike the clear-chat lambda, this calls clear and notifyDataSetChanged directly, so both
    * list and adapter must be non-null.
    */
   static void onClearChatClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.getChatMessages(listener.liveRoom).clear();
      LiveRoom.getChatAdapter(listener.liveRoom).notifyDataSetChanged();
      Toast.makeText(listener.liveRoom, "Chat cleared", 0).show();
   }

   static void onRoomSessionAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.showRoomProfile(listener.liveRoom);
   }

   static void onOpenStoreClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      Intent intent = new Intent(listener.liveRoom, MyStore.class);
      intent.putExtra("selected_tab", 3);
      listener.liveRoom.startActivity(intent);
   }

   static void onSeatAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      onChangeSeatsClicked(listener, popupWindow, view);
   }

   /**
    * Toggles the chat lock for the listener's room id, as the lock-chat button does.
    */
   static void onRoomLockAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.toggleChatLock(listener.liveRoom, listener.liveRoom.currentRoomId);
   }

   static void onRoomModeAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.openVoiceEffectPanel(listener.liveRoom);
   }

   /**
    * Delegates to onOpenStoreClicked, so a theme tap opens the store tab the same way.
    */
   static void onThemeClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      onOpenStoreClicked(listener, popupWindow, view);
   }
}
