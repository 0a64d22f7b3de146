/*
 * Gives typed access to the activity_svip_rules layout: two ImageViews plus the LinearLayout root.
 * inflate creates the views and passes the root to bind, which checks back_button and then
 * go_svip_rules. If either id is missing, its resource name is reported.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivitySvipRulesBinding {
  /**
   * The same object as main; both come from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView goSvipRules;

  @NonNull
  public final LinearLayout main;

  private ActivitySvipRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView goSvipRules, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.goSvipRules = goSvipRules;
    this.main = main;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ActivitySvipRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySvipRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_svip_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySvipRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.go_svip_rules;
      ImageView goSvipRules = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goSvipRules == null) {
        break missingId;
      }

      // This cast runs after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivitySvipRulesBinding((LinearLayout) rootView, backButton, goSvipRules, main);
    }
    // id holds whichever of the two ids was missed first; for example, a missing back_button means
    // go_svip_rules is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
