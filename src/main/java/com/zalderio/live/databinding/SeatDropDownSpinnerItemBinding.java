/*
 * Holds the seat_drop_down_spinner_item layout, whose root is a lone CheckedTextView with no child
 * views to look up. inflate inflates it unattached, adds it to the parent on request, then calls
 * bind, which casts the root and wraps it.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class SeatDropDownSpinnerItemBinding {
  @NonNull
  private final CheckedTextView rootView;

  private SeatDropDownSpinnerItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatDropDownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatDropDownSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seat_drop_down_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatDropDownSpinnerItemBinding bind(@NonNull View rootView) {
    // A null root is sent to ErrorReporter.report with the parameter name, and null is returned
    // instead of a binding if that call returns.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    return new SeatDropDownSpinnerItemBinding((CheckedTextView) rootView);
  }
}
