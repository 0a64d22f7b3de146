/*
 * Wraps R.layout.activity_video_audince, whose binding exposes no child views. bind only checks
 * the root and casts it, so the root appears both as rootView and as main.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class ActivityVideoAudinceBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  private ActivityVideoAudinceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAudinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAudinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_audince, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAudinceBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so the only case checked is a null root, which is passed to
    // ErrorReporter.report under the text "rootView".
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    RelativeLayout main = (RelativeLayout) rootView;

    return new ActivityVideoAudinceBinding((RelativeLayout) rootView, main);
  }
}
