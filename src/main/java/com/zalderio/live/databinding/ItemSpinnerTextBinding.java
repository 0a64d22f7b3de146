/*
 * Binds the item_spinner_text layout, whose root is itself a single TextView, so no child lookup
 * is needed. bind casts the root and stores it twice, as rootView and as tvSpinnerItem.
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

public final class ItemSpinnerTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinnerItem;

  private ItemSpinnerTextBinding(@NonNull TextView rootView, @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSpinnerTextBinding bind(@NonNull View rootView) {
    // A null root is reported through ErrorReporter.fail with the text rootView, and null is
    // returned if that call comes back.
    if (rootView == null) {
      ErrorReporter.fail("rootView");
      return null;
    }

    // Throws a ClassCastException if the layout's root is not a TextView.
    TextView tvSpinnerItem = (TextView) rootView;

    // The same object fills both fields, so getRoot() and tvSpinnerItem return the identical view.
    return new ItemSpinnerTextBinding(tvSpinnerItem, tvSpinnerItem);
  }
}
