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
   final LiveRoom this$0;

   public LiveRoomThreeDotMenu(LiveRoom room) {
      this.this$0 = room;
   }

   @Override
   public void onClick(View view) {
      LayoutInflater inflater = this.this$0.getLayoutInflater();
      View popupView = inflater.inflate(R.layout.room_threedot_popup, null);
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
      if (changeSeatsButton != null) {
         changeSeatsButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.showChangeSeatsDialog(this.this$0);
         });
      }

      if (lockRoomButton != null) {
         lockRoomButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.this$0).setTitle("Room Lock");
            builder.setMessage("Room entry locking needs server support. This version does not have a room-lock API connected.");
            builder.setPositiveButton("OK", null);
            builder.show();
         });
      }

      if (cleanChatButton != null) {
         cleanChatButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (LiveRoom.getChatMessages(this.this$0) != null) {
               LiveRoom.getChatMessages(this.this$0).clear();
               if (LiveRoom.getChatAdapter(this.this$0) != null) {
                  LiveRoom.getChatAdapter(this.this$0).notifyDataSetChanged();
               }
            }
            Toast.makeText(this.this$0, "Chat cleared", 0).show();
         });
      }

      if (lockChatButton != null) {
         lockChatButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom room = this.this$0;
            LiveRoom.toggleChatLock(room, room.currentRoomId);
         });
      }

      View.OnClickListener themeClickListener = v -> {
         popupWindow.dismiss();
         Intent intent = new Intent(this.this$0, MyStore.class);
         intent.putExtra("selected_tab", 3);
         this.this$0.startActivity(intent);
      };
      if (themeButton != null) {
         themeButton.setOnClickListener(themeClickListener);
      }

      if (voiceEffectButton != null) {
         voiceEffectButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.openVoiceEffectPanel(this.this$0);
         });
      }

      if (scoreboardButton != null) {
         scoreboardButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.showRoomRecords(this.this$0, false);
         });
      }

      if (adminRecordsButton != null) {
         adminRecordsButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.showRoomRecords(this.this$0, true);
         });
      }

      if (roomProfileButton != null) {
         roomProfileButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.showRoomProfile(this.this$0);
         });
      }

      if (roomCaptionButton != null) {
         roomCaptionButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            LiveRoom.editRoomCaption(this.this$0);
         });
      }

      popupWindow.setBackgroundDrawable(this.this$0.getDrawable(android.R.color.transparent));
      popupWindow.setOutsideTouchable(true);
      popupWindow.showAtLocation(view, 17, 0, 0);
   }

   static void onDismissRoomAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
   }

   static void onChangeSeatsClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.showChangeSeatsDialog(listener.this$0);
   }

   static void onRoomLockInfoClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      new AlertDialog.Builder(listener.this$0).setTitle("Room Lock")
              .setMessage("Room entry locking needs server support. This version does not have a room-lock API connected.")
              .setPositiveButton("OK", null).show();
   }

   static void onClearChatClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.getChatMessages(listener.this$0).clear();
      LiveRoom.getChatAdapter(listener.this$0).notifyDataSetChanged();
      Toast.makeText(listener.this$0, "Chat cleared", 0).show();
   }

   static void onRoomSessionAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.showRoomProfile(listener.this$0);
   }

   static void onOpenStoreClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      Intent intent = new Intent(listener.this$0, MyStore.class);
      intent.putExtra("selected_tab", 3);
      listener.this$0.startActivity(intent);
   }

   static void onSeatAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      onChangeSeatsClicked(listener, popupWindow, view);
   }

   static void onRoomLockAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.toggleChatLock(listener.this$0, listener.this$0.currentRoomId);
   }

   static void onRoomModeAction(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      popupWindow.dismiss();
      LiveRoom.openVoiceEffectPanel(listener.this$0);
   }

   static void onThemeClicked(LiveRoomThreeDotMenu listener, PopupWindow popupWindow, View view) {
      onOpenStoreClicked(listener, popupWindow, view);
   }
}
