/*
 * Binds the layout_bottom_sheet_container layout, whose root FrameLayout is also exposed as
 * fragmentContainer. inflate creates the view detached, optionally adds it to the parent, and
 * passes it to bind.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class LayoutBottomSheetContainerBinding {
  private final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  private LayoutBottomSheetContainerBinding(FrameLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static LayoutBottomSheetContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBottomSheetContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBottomSheetContainerBinding bind(View rootView) {
    // A null root is reported with the text "rootView" and yields null.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // Same object as the root, so adding views to fragmentContainer adds them to the root itself;
    // no ID lookup is made.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new LayoutBottomSheetContainerBinding((FrameLayout) rootView, fragmentContainer);
  }
}
