/*
 * Inflates the fragment_gold layout, or wraps an existing view, as a binding whose only member is
 * the FrameLayout root. bind rejects only a null root and has no child views to check.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class FragmentGoldBinding {
  private final FrameLayout rootView;

  private FragmentGoldBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentGoldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGoldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned. addView attaches
    // it afterwards when requested.
    View root = inflater.inflate(R.layout.fragment_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGoldBinding bind(View rootView) {
    // A null root is reported under "rootView" and returns null. Any non-null view is cast to
    // FrameLayout.
    if (rootView == null) {
      ErrorReporter.reportError("rootView");
      return null;
    }

    return new FragmentGoldBinding((FrameLayout) rootView);
  }
}
