/*
 * Inflates the fragment_intro layout and keeps only its FrameLayout root. No child views are
 * bound, so bind just checks the root for null and casts it. Both inflate overloads pass the new
 * view tree to bind.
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

public final class FragmentIntroBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentIntroBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call that follows, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // A null root is reported under the text rootView, and null is returned if ErrorReporter.fail
    // returns.
    if (rootView == null) {
      ErrorReporter.fail("rootView");
      return null;
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentIntroBinding((FrameLayout) rootView);
  }
}
