/*
 * Wraps the profile_menu_source_content layout, which exposes no child views, only its
 * RelativeLayout root through getRoot. inflate creates the tree and passes it to bind. bind makes
 * no id lookups, so its only failure case is a null root.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class ProfileMenuSourceContentBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ProfileMenuSourceContentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProfileMenuSourceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileMenuSourceContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_menu_source_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileMenuSourceContentBinding bind(View rootView) {
    // A null root is reported with the parameter name and yields a null binding, not an exception.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // Any non-null root is accepted, but it must be a RelativeLayout or the cast throws.
    return new ProfileMenuSourceContentBinding((RelativeLayout) rootView);
  }
}
