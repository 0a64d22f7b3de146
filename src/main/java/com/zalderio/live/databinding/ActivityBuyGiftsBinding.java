/*
 * Binds the buy-gifts layout, R.layout.activity_buy_gifts, which exposes no child views, only its
 * root. inflate creates the layout and passes it to bind. bind checks for a null root, then casts
 * the root to RelativeLayout and uses it for both rootView and main.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class ActivityBuyGiftsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  private ActivityBuyGiftsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views are looked up, so no missing-id path exists here, unlike the other bindings.
   */
  @NonNull
  public static ActivityBuyGiftsBinding bind(@NonNull View rootView) {
    // A null root sends the text rootView to ErrorReporter.report, and null is returned instead of
    // a binding.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout main = (RelativeLayout) rootView;

    return new ActivityBuyGiftsBinding(main, main);
  }
}
