/*
 * Binds the famaily_members layout, which exposes only its RelativeLayout root and no child views.
 * inflate inflates the layout and passes the root to bind, which wraps it.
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

public final class FamailyMembersBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FamailyMembersBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamailyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamailyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call and done with addView when asked, so parent only
    // affects layout params.
    View root = inflater.inflate(R.layout.famaily_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamailyMembersBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on rootView itself. A null root reports the text
    // "rootView" and returns null.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    return new FamailyMembersBinding((RelativeLayout) rootView);
  }
}
