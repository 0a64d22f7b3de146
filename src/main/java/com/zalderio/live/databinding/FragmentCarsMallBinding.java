/*
 * Binds the fragment_cars_mall layout and exposes only its ScrollView root. inflate creates the
 * view and bind wraps it without any child lookups.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class FragmentCarsMallBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentCarsMallBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach. parent only supplies layout params unless
    // attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.fragment_cars_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarsMallBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root is reported with the text "rootView", and
    // null is returned instead of a binding.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    return new FragmentCarsMallBinding((ScrollView) rootView);
  }
}
