/*
 * Opens a bottom chat-input popup over the live room when its view is clicked. The room's own chat
 * input shell is hidden while the popup shows and is restored by the dismiss listener, so the
 * shell comes back whichever way the popup closes. The inbox icon and the end drawable of the text
 * field each hide the keyboard, dismiss the popup and then notify the room. The send icon hands
 * the text field to LiveRoomSendCommentClick, which posts the comment.
 */
package com.zalderio.live.liveroom;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zalderio.live.R;

class LiveRoomChatPopup implements View.OnClickListener {
   final LiveRoom liveRoom;

   public LiveRoomChatPopup(LiveRoom room) {
      this.liveRoom = room;
   }

   @Override
   public void onClick(View view) {
      // The shell may be missing from the current layout, so each use checks for null.
      View chatInputShell = this.liveRoom.findViewById(R.id.chat_input_shell);
      if (chatInputShell != null) {
         chatInputShell.setVisibility(View.INVISIBLE);
      }

      View popupView = this.liveRoom.getLayoutInflater().inflate(R.layout.chat_inroom_popup, null);
      PopupWindow popupWindow = new PopupWindow(popupView, -1, -2, true);
      // This is registered before any handler can dismiss the popup, so the shell is shown again
      // however the popup closes.
      popupWindow.setOnDismissListener(() -> {
         if (chatInputShell != null) {
            chatInputShell.setVisibility(View.VISIBLE);
         }
      });
      EditText edComment = (EditText)popupView.findViewById(R.id.edComment);
      ImageView sendButton = (ImageView)popupView.findViewById(R.id.sendMassges);
      ImageView inboxButton = (ImageView)popupView.findViewById(R.id.inbiv);
       if (inboxButton != null) {
           inboxButton.setOnClickListener(v -> {
               InputMethodManager imm = (InputMethodManager) this.liveRoom.getSystemService("input_method");
               if (imm != null && edComment != null) {
                   imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
               }
               // The keyboard is hidden first so it does not stay up over the room, and the popup
               // is dismissed before the room is told about the inbox tap.
               popupWindow.dismiss();
               LiveRoom.onChatInboxClicked(this.liveRoom);
           });
       }
       // A tap on the end drawable closes the chat popup
       edComment.setOnTouchListener((touchedView, event) -> {
           Drawable[] drawables = edComment.getCompoundDrawables();
           // Index 2 of getCompoundDrawables is the end-side drawable. When none is set, the touch
           // falls through to normal editing.
           Drawable endDrawable = drawables[2];
           if (endDrawable != null) {
               // Takes the larger of the intrinsic width and the bounds width, and falls back to
               // 50 px when both are zero or less.
               int drawableWidth = Math.max(endDrawable.getIntrinsicWidth(), endDrawable.getBounds().width());
               if (drawableWidth <= 0) {
                   drawableWidth = 50;
               }
               float density = this.liveRoom.getResources().getDisplayMetrics().density;
               int drawableThresholdPx = (int) (density * 18f);
               float x = event.getX();
               // The hit area starts at the drawable's left edge minus an 18 dp margin. For
               // example, a field width of 1080, right padding of 30, drawable width of 60 and
               // density of 3 give 1080 - 30 - 60 - 54 = 936, so any x of 936 or more counts.
               float touchThreshold = (edComment.getWidth() - edComment.getPaddingRight() - drawableWidth) - drawableThresholdPx;

               if (x >= touchThreshold) {
                   if (event.getAction() == MotionEvent.ACTION_UP) {
                       InputMethodManager imm = (InputMethodManager) this.liveRoom.getSystemService("input_method");
                       if (imm != null) {
                           imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
                       }
                       popupWindow.dismiss();
                       LiveRoom.closeChatInRoom(this.liveRoom);
                   }
                   // Every touch in the hit area returns true, so the text field never receives
                   // those events; only the release closes the popup.
                   return true;
               }
           }
           // Touches left of the hit area return false, so the text field handles them as usual.
           return false;
       });
      sendButton.setOnClickListener(new LiveRoomSendCommentClick(this, edComment));
      popupWindow.setBackgroundDrawable(this.liveRoom.getDrawable(android.R.color.transparent));
      // Outside touches also dismiss the popup, which runs the dismiss listener and restores the
      // shell.
      popupWindow.setOutsideTouchable(true);
      popupWindow.setInputMethodMode(1);
      popupWindow.setSoftInputMode(16);
      popupWindow.showAtLocation(popupView, 80, 0, 0);
   }

   /**
    * Shows the view if it is not null, which is the same step the dismiss listener performs on the
    * shell.
    */
   static void showView(View view) {
      if (view != null) {
         view.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Hides the keyboard for the field when both the manager and the field exist, then dismisses
    * the popup. Unlike the inbox handler, it does not notify the room.
    */
   static void hideInputAndDismiss(LiveRoomChatPopup listener, EditText edComment, PopupWindow popupWindow, View view) {
      InputMethodManager imm = (InputMethodManager) listener.liveRoom.getSystemService("input_method");
      if (imm != null && edComment != null) {
         imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
      }
      popupWindow.dismiss();
   }
}
