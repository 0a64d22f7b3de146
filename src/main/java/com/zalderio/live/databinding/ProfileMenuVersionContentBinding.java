/*
 * Binds the profile_menu_version_content layout, a RelativeLayout root with a single TextView
 * exposed as appV. inflate builds the tree and hands it to bind. bind looks up that one child and
 * returns null after reporting if it is absent. Callers therefore get either a complete binding or
 * null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ProfileMenuVersionContentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appV;

  private ProfileMenuVersionContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appV) {
    this.rootView = rootView;
    this.appV = appV;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProfileMenuVersionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileMenuVersionContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. Attaching, when
    // asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_menu_version_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileMenuVersionContentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // The layout id app_V is exposed as the field appV.
      id = R.id.app_V;
      TextView appV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appV == null) {
        break missingId;
      }

      // Built only when appV exists. The root must be a RelativeLayout for the cast.
      return new ProfileMenuVersionContentBinding((RelativeLayout) rootView, appV);
    }
    // id is always R.id.app_V here, because it is the only lookup.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
