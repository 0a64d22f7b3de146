/*
 * Wraps the dialog_coming_soon layout and exposes its LinearLayout root and one AppCompatButton as
 * final fields. With only one child, bind checks it directly instead of using a labeled block. A
 * found button yields a binding; a missing one is reported through ErrorReporter, and bind returns
 * null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogComingSoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  private DialogComingSoonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogComingSoonBinding bind(@NonNull View rootView) {
    int id = R.id.btn_ok;
    AppCompatButton btnOk = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
    if (btnOk == null) {
      // The message carries the full resource name of the btn_ok id.
      String missingId = rootView.getResources().getResourceName(id);
      ErrorReporter.report("Missing required view with ID: ".concat(missingId));
      return null;
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DialogComingSoonBinding((LinearLayout) rootView, btnOk);
  }
}
