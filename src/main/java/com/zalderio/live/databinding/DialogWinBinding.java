/*
 * Binds the dialog_win layout, whose LinearLayout root holds a close button, several nested
 * layouts, a win icon and two text views. inflate builds the view tree and hands it to bind. bind
 * looks up the eight children in a fixed order and either returns a binding holding all of them or
 * reports the first missing ID.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogWinBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  /**
   * Field names follow the layout IDs as written. Snake-case IDs such as win_icon_image and
   * winner_container become camel-case fields.
   */
  @NonNull
  public final LinearLayout holer1;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView winIconImage;

  @NonNull
  public final TextView winTextBox;

  @NonNull
  public final TextView winTimes;

  @NonNull
  public final LinearLayout winnerContainer;

  private DialogWinBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnClose,
      @NonNull LinearLayout holer1, @NonNull LinearLayout layoutOne,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView winIconImage,
      @NonNull TextView winTextBox, @NonNull TextView winTimes,
      @NonNull LinearLayout winnerContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.holer1 = holer1;
    this.layoutOne = layoutOne;
    this.relativeLayout = relativeLayout;
    this.winIconImage = winIconImage;
    this.winTextBox = winTextBox;
    this.winTimes = winTimes;
    this.winnerContainer = winnerContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with parent giving layout params only. Attaching happens through
    // addView when requested.
    View root = inflater.inflate(R.layout.dialog_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the eight null checks jump straight to the error path with id
    // still set to the view that was not found. Because the checks run top to bottom, a layout
    // missing both winTimes and winner_container reports only winTimes.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.holer1;
      LinearLayout holer1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holer1 == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The ID here is win_icon_image while the field is winIconImage. A rename in the layout must
      // be matched on this line.
      id = R.id.win_icon_image;
      ImageView winIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (winIconImage == null) {
        break missingId;
      }

      id = R.id.winTextBox;
      TextView winTextBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winTextBox == null) {
        break missingId;
      }

      id = R.id.winTimes;
      TextView winTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winTimes == null) {
        break missingId;
      }

      id = R.id.winner_container;
      LinearLayout winnerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (winnerContainer == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The root itself is cast to LinearLayout
      // rather than looked up.
      return new DialogWinBinding((LinearLayout) rootView, btnClose, holer1, layoutOne,
          relativeLayout, winIconImage, winTextBox, winTimes, winnerContainer);
    }
    // getResourceName returns the full package:type/entry name of the missing ID, for example a
    // name ending in id/winTimes. That name is appended to the fixed message, and null is returned
    // in place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
