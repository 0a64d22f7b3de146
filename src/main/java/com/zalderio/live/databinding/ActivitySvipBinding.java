/*
 * Gives typed access to the four views of the activity_svip layout, including its TabLayout and
 * ViewPager2. inflate builds the layout and hands its root to bind; bind can also be called on a
 * root that already exists. Lookups run in a fixed order, and the first missing id ends them and
 * is reported by name.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivitySvipBinding {
  /**
   * Holds the same object as main, because bind passes the root both here and as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goSvipRules;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySvipBinding(@NonNull LinearLayout rootView, @NonNull ImageView goSvipRules,
      @NonNull LinearLayout main, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.goSvipRules = goSvipRules;
    this.main = main;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ActivitySvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the child its layout params but returns the
    // layout's own root; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_svip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySvipBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found.
    missingId: {
      id = R.id.go_svip_rules;
      ImageView goSvipRules = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goSvipRules == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails before tabLayout
      // and viewPager are looked up.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySvipBinding((LinearLayout) rootView, goSvipRules, main, tabLayout,
          viewPager);
    }
    // Example: if go_svip_rules is absent, the first lookup breaks and the message names
    // R.id.go_svip_rules; null is returned if ErrorReporter.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
