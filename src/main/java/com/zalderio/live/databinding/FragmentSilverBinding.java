/*
 * Wraps the fragment_silver layout, whose binding refers to no child views, so it holds only the
 * root FrameLayout that inflate creates or that a caller passes to bind.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class FragmentSilverBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSilverBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSilverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSilverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_silver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no lookups. A null view is reported with the text rootView and yields null, and any other
   * view is cast to FrameLayout, throwing ClassCastException if it is another class.
   */
  public static FragmentSilverBinding bind(View rootView) {
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    return new FragmentSilverBinding((FrameLayout) rootView);
  }
}
