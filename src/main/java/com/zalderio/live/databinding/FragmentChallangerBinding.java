/*
 * Binds the fragment_challanger layout and exposes only its FrameLayout root. inflate inflates the
 * layout and hands the view to bind, which wraps it after a null check.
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

public final class FragmentChallangerBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChallangerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means attaching happens only through the explicit addView. Until then parent
    // serves for layout params alone.
    View root = inflater.inflate(R.layout.fragment_challanger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallangerBinding bind(@NonNull View rootView) {
    // No child IDs are looked up, so a non-null root is all bind requires. Any non-null view is
    // then cast to FrameLayout.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    return new FragmentChallangerBinding((FrameLayout) rootView);
  }
}
