/*
 * Binds the dialog_send_diamonds layout, whose root is a CardView, and exposes its receiver UID
 * input and balance text as fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by ID and builds the binding only when every one is found.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogSendDiamondsBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to CardView, so it must be
   * the root of this layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtReceiverUid;

  @NonNull
  public final TextView tvBalance;

  private DialogSendDiamondsBinding(@NonNull CardView rootView,
      @NonNull EditText edtReceiverUid, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.edtReceiverUid = edtReceiverUid;
    this.tvBalance = tvBalance;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The view
    // is added to parent by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_diamonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendDiamondsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labeled block leaves it holding the ID
    // that was not found. For example, a missing tvBalance puts its resource name into the report.
    int id;
    missingId: {
      id = R.id.edtReceiverUid;
      EditText edtReceiverUid = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtReceiverUid == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      return new DialogSendDiamondsBinding((CardView) rootView, edtReceiverUid, tvBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
