/*
 * Opens a focusable bottom popup with a comment box and wires its send button to
 * SendCommentClickListener. The popup can also be closed two ways. The cancel icon hides the
 * keyboard, dismisses the popup and calls onCommentPopupClosed. A touch on the text field's
 * right-hand drawable does the same but calls onCommentCleared instead.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zalderio.live.R;

class CommentPopupClickListener implements View.OnClickListener {
   final Host host;

   public CommentPopupClickListener(Host host) {
      this.host = host;
   }

   private void hideKeyboardAndDismiss(EditText editText, PopupWindow popupWindow, View view) {
      InputMethodManager imm = (InputMethodManager)host.getSystemService("input_method");
      if (imm != null && editText != null) {
         imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      }

      popupWindow.dismiss();
      Host.onCommentPopupClosed(host);
   }

   private boolean handleClearIconTouch(EditText editText, PopupWindow popupWindow, View view, MotionEvent event) {
      // Index 2 of getCompoundDrawables is the right-hand drawable. When none is set, every touch
      // returns false and goes to normal editing.
      Drawable drawableEnd = editText.getCompoundDrawables()[2];
      if (drawableEnd != null) {
         // Width falls back to 50 px when both widths are 0 or less, and 18 dp of slack widens the
         // hit zone. Example: a 400 px field, 16 px padding, 48 px icon and density 2.0 give 36 px
         // of slack, so touches at x of 300 or more count.
         int drawableWidth = Math.max(drawableEnd.getIntrinsicWidth(), drawableEnd.getBounds().width());
         if (drawableWidth <= 0) {
            drawableWidth = 50;
         }

         int touchPaddingPx = (int)(18.0F * host.getResources().getDisplayMetrics().density);
         if (event.getX() >= (float)(editText.getWidth() - editText.getPaddingRight() - drawableWidth - touchPaddingPx)) {
            // Only action value 1 closes the popup. Every other event inside the zone still
            // returns true, so it is consumed and never reaches the EditText's own handling.
            if (event.getAction() == 1) {
               InputMethodManager imm = (InputMethodManager)host.getSystemService("input_method");
               if (imm != null) {
                  imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
               }

               popupWindow.dismiss();
               Host.onCommentCleared(host);
            }

            return true;
         }
      }

      return false;
   }

   public void onClick(View v) {
      View popupView = host.getLayoutInflater().inflate(R.layout.chat_inroom_popup, null);
      // The popup is focusable (last argument true) so the EditText can receive typing.
      PopupWindow popupWindow = new PopupWindow(popupView, -1, -2, true);
      EditText editText = (EditText)popupView.findViewById(R.id.edComment);
      ImageView sendBtn = (ImageView)popupView.findViewById(R.id.sendMassges);
      ImageView cancel = (ImageView)popupView.findViewById(R.id.inbiv);
      if (cancel != null) {
         cancel.setOnClickListener(view -> hideKeyboardAndDismiss(editText, popupWindow, view));
      }

      editText.setOnTouchListener((view, event) -> handleClearIconTouch(editText, popupWindow, view, event));
      sendBtn.setOnClickListener(new SendCommentClickListener(this, editText));
      popupWindow.setBackgroundDrawable(host.getDrawable(17170445));
      popupWindow.setOutsideTouchable(true);
      popupWindow.setInputMethodMode(1);
      popupWindow.setSoftInputMode(16);
      popupWindow.showAtLocation(popupView, 80, 0, 0);
   }

   /**
    * Static forwarders for the two lambdas; they call the private methods directly.
    */
   static boolean invokeClearIconTouchLambda(CommentPopupClickListener listener, EditText editText, PopupWindow popupWindow, View view, MotionEvent event) {
      return listener.handleClearIconTouch(editText, popupWindow, view, event);
   }

   static void invokeHideKeyboardLambda(CommentPopupClickListener listener, EditText editText, PopupWindow popupWindow, View view) {
      listener.hideKeyboardAndDismiss(editText, popupWindow, view);
   }
}
