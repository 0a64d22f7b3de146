/*
 * Wraps the dialog_exchange layout and exposes its LinearLayout root, two TextViews, an EditText
 * and a result TextView as final fields. Both inflate overloads end in bind, which finds
 * btnCancel, btnConfirm, etAmount and tvResult in that order. bind constructs the binding only
 * when all four exist. A missing child is reported by resource name through ErrorReporter, and
 * bind returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvResult;

  private DialogExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etAmount, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogExchangeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: if both text buttons are found and etAmount is absent, the break leaves id as
      // R.id.etAmount, and tvResult is never looked up.
      id = R.id.etAmount;
      EditText etAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The LinearLayout cast runs last and throws ClassCastException for any other root type.
      return new DialogExchangeBinding((LinearLayout) rootView, btnCancel, btnConfirm, etAmount,
          tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // A null return means no view was bound. Callers that use the fields without a null check fail
    // with NullPointerException.
    return null;
  }
}
