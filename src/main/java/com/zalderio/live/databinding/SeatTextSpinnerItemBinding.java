/*
 * Wraps the seat_text_spinner_item layout, whose root is a single TextView, so callers get that
 * view typed through getRoot. inflate uses the parent only for layout params and attaches on
 * request, and bind casts the root.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class SeatTextSpinnerItemBinding {
  @NonNull
  private final TextView rootView;

  private SeatTextSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatTextSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatTextSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the TextView root itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.seat_text_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatTextSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // The cast expects the layout's root to be a TextView; any other root type throws
    // ClassCastException here.
    return new SeatTextSpinnerItemBinding((TextView) rootView);
  }
}
