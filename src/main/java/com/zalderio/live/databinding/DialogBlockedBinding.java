/*
 * Wraps the dialog_blocked layout and exposes its LinearLayout root, an AppCompatButton and a
 * TextView as final fields. inflate defers to bind, which finds both children by id. If either is
 * absent, bind reports the resource name through ErrorReporter and returns null rather than a
 * partial binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView txtMessage;

  private DialogBlockedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: nothing is attached, and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static DialogBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBlockedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // If btnOk is missing, the block exits here with id still set to R.id.btnOk, and txtMessage
      // is never looked up.
      id = R.id.btnOk;
      AppCompatButton btnOk = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new DialogBlockedBinding((LinearLayout) rootView, btnOk, txtMessage);
    }
    // This line is reached only by a break, so id is always the id of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
