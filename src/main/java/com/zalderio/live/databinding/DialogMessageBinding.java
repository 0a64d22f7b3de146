/*
 * Binds the general message dialog layout to its icon image, title and message texts, and OK
 * button under a LinearLayout root. The inflate overloads inflate dialog_message and pass the root
 * to bind. bind looks up icon, messageTv, okBtn and titleTv in that order. The first null lookup
 * ends the search, its resource name goes to ErrorReporter.report, and the method returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final TextView titleTv;

  private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView messageTv, @NonNull AppCompatButton okBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.messageTv = messageTv;
    this.okBtn = okBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and without attaching.
   */
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so attaching is done only by the addView call when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, which keeps the reporting code below pointed at the view
    // that failed; for example, a missing okBtn leaves titleTv unsearched.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppCompatButton okBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new DialogMessageBinding((LinearLayout) rootView, icon, messageTv, okBtn, titleTv);
    }
    // Converts the numeric id to its resource name for the message; no binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
