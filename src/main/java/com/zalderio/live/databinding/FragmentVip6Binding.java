/*
 * Binds fragment_vip6 by its FrameLayout root only, since there are no child fields. inflate
 * overloads feed the inflated view into bind, which checks for null and casts the root.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class FragmentVip6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentVip6Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVip6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVip6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by the next step when requested, not by the inflater, so
    // inflating and attaching stay separate.
    View root = inflater.inflate(R.layout.fragment_vip6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVip6Binding bind(@NonNull View rootView) {
    // The only validation is a null check. Past it, the cast to FrameLayout requires the layout's
    // root element to be a FrameLayout or a subclass.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    return new FragmentVip6Binding((FrameLayout) rootView);
  }
}
