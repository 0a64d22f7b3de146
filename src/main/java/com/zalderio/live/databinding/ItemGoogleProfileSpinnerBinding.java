/*
 * Inflates or binds item_google_profile_spinner, whose root is a single TextView with no children
 * to look up. Both inflate overloads pass the inflated view to bind, which wraps it after a null
 * check.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class ItemGoogleProfileSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGoogleProfileSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoogleProfileSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoogleProfileSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextView itself, which bind casts.
    View root = inflater.inflate(R.layout.item_google_profile_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoogleProfileSpinnerBinding bind(@NonNull View rootView) {
    // Instead of a missing-child check, this is the only check, and the fixed text "rootView" is
    // what gets reported.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }
    // The cast requires the layout's root element to be a TextView.
    return new ItemGoogleProfileSpinnerBinding((TextView) rootView);
  }
}
