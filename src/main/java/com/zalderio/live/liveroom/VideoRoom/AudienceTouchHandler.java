/*
 * Opens the bottom chat input popup for an audience member and wires its controls. Users at level
 * 1 or below, or in a room with chat locked, get a toast instead. The back button and a tap on the
 * input's right-hand icon both hide the keyboard and dismiss the popup, then notify the activity
 * through different callbacks. The send button hands off to AudienceCommentSendListener, which
 * reads the same EditText. The static helpers repeat the back-button and icon-touch logic with the
 * handler passed in.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalderio.live.R;

import androidx.core.content.ContextCompat;

class AudienceTouchHandler implements View.OnClickListener {
    final VideoAudince audience;

    public AudienceTouchHandler(VideoAudince audience) {
        this.audience = audience;
    }

    @Override
    public void onClick(View v) {
        // Level 2 is the minimum: userLevel 1 is refused, userLevel 2 passes.
        if (this.audience.userLevel <= 1) {
            Toast.makeText(this.audience, "You Need Must Level 2", 0).show();
        } else {
            if (VideoAudince.isChatLocked(this.audience)) {
                Toast.makeText(this.audience, "Chat Lock \ud83d\udd12", 0).show();
                return;
            }
            View popupView = this.audience.getLayoutInflater().inflate(R.layout.chat_inroom_popup, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Focusable true lets the
            // EditText take keyboard input.
            final PopupWindow popupWindow = new PopupWindow(popupView, -1, -2, true);
            final EditText edComment = (EditText) popupView.findViewById(R.id.edComment);
            ImageView sendMassges = (ImageView) popupView.findViewById(R.id.sendMassges);
            ImageView popup_input_back_button = (ImageView) popupView.findViewById(R.id.inbiv);
            if (popup_input_back_button != null) {
                popup_input_back_button.setOnClickListener((view) -> {
                    // The keyboard is hidden before dismissing so it does not stay open over the
                    // room once the popup is gone.
                    InputMethodManager imm = (InputMethodManager) this.audience.getSystemService("input_method");
                    if (imm != null && edComment != null) {
                        imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
                    }

                    popupWindow.dismiss();
                    VideoAudince.onChatPopupClosed(this.audience);
                });
            }

            // A tap on the right-hand drawable of the input counts as an icon click
            edComment.setOnTouchListener((v2, event) -> {
                // Index 2 of getCompoundDrawables is the right-hand drawable. With none set, false
                // lets touches go to normal text editing.
                Drawable dr = edComment.getCompoundDrawables()[2];
                if (dr == null) {
                    return false;
                } else {
                    int intrinsicW = dr.getIntrinsicWidth();
                    int boundsW = dr.getBounds().width();
                    // The larger of intrinsic and bounds width is used, falling back to 50 px when
                    // both are 0 or negative.
                    int iconWidthPx = Math.max(intrinsicW, boundsW);
                    if (iconWidthPx <= 0) {
                        iconWidthPx = 50;
                    }

                    float density = this.audience.getResources().getDisplayMetrics().density;
                    int rightMarginPx = (int) (18.0F * density);
                    float touchX = event.getX();
                    // Worked example: width 1000, right padding 20, icon 60 and density 3 give a
                    // margin of 54. Touches at x of 866 or more then fall in the icon zone.
                    float iconStartX = (float) (edComment.getWidth() - edComment.getPaddingRight() - iconWidthPx - rightMarginPx);
                    if (touchX >= iconStartX) {
                        // Action 1 is ACTION_UP, so the popup closes on release. Down and move
                        // events in the zone also return true, so the EditText does not act on
                        // them.
                        if (event.getAction() == 1) {
                            InputMethodManager imm = (InputMethodManager) this.audience.getSystemService("input_method");
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
                            }

                            popupWindow.dismiss();
                            VideoAudince.onChatInputIconClicked(this.audience);
                        }

                        return true;
                    } else {
                        return false;
                    }
                }
            });

            sendMassges.setOnClickListener(new AudienceCommentSendListener(this, edComment));

            // A non-null background together with outside-touchable lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this.audience, android.R.color.transparent));
            popupWindow.setOutsideTouchable(true);
            // Mode 1 is INPUT_METHOD_NEEDED and 16 is SOFT_INPUT_ADJUST_RESIZE, so the keyboard
            // can open with the popup and the window resizes for it. Gravity 80 is BOTTOM.
            popupWindow.setInputMethodMode(1);
            popupWindow.setSoftInputMode(16);
            popupWindow.showAtLocation(popupView, 80, 0, 0);
        }
    }

    static boolean handleCommentIconTouch(AudienceTouchHandler handler, EditText edComment, PopupWindow popupWindow, View view, android.view.MotionEvent event) {
        Drawable dr = edComment.getCompoundDrawables()[2];
        if (dr == null) {
            return false;
        }
        // Here 50 is a floor, not only a fallback as in the lambda. A 30 px icon is treated as 50
        // px wide, which widens the hit zone.
        int iconWidthPx = Math.max(Math.max(dr.getIntrinsicWidth(), dr.getBounds().width()), 50);
        int rightMarginPx = (int) (18.0F * handler.audience.getResources().getDisplayMetrics().density);
        if (event.getX() < (float) (edComment.getWidth() - edComment.getPaddingRight() - iconWidthPx - rightMarginPx)) {
            return false;
        }
        if (event.getAction() == 1) {
            InputMethodManager imm = (InputMethodManager) handler.audience.getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
            }
            popupWindow.dismiss();
            VideoAudince.onChatInputIconClicked(handler.audience);
        }
        return true;
    }

    static void hideInputAndDismiss(AudienceTouchHandler handler, EditText edComment, PopupWindow popupWindow, View view) {
        InputMethodManager imm = (InputMethodManager) handler.audience.getSystemService("input_method");
        if (imm != null && edComment != null) {
            imm.hideSoftInputFromWindow(edComment.getWindowToken(), 0);
        }
        popupWindow.dismiss();
        VideoAudince.onChatPopupClosed(handler.audience);
    }
}
