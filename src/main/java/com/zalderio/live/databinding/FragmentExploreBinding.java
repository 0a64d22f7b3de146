/*
 * Inflates the fragment_explore layout, or wraps an existing view, and exposes its RelativeLayout
 * root plus three children: an ImageView, a TabLayout and a ViewPager2. Both inflate overloads
 * delegate to bind. bind returns a fully populated binding, or returns null after reporting the
 * first missing child's resource name to ErrorReporter.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentExploreBinding {
  /**
   * Handed out by getRoot. bind casts to RelativeLayout, so the layout's top-level element must be
   * one.
   */
  private final RelativeLayout rootView;

  public final ImageView goToRank;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private FragmentExploreBinding(RelativeLayout rootView, ImageView goToRank,
      TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.goToRank = goToRank;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentExploreBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentExploreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Keeping attachToRoot false makes inflate return
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExploreBinding bind(View rootView) {
    // Breaks out with the id of the first child that is missing
    int id;
    // Each step assigns id before searching, so after a break id names the missing view. For
    // example, if tabLayout is absent, its name is reported and viewPager is never looked up.
    missingId: {
      id = R.id.go_to_rank;
      ImageView goToRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goToRank == null) {
        break missingId;
      }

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

      // Only reached once all three children were found non-null, so no field of a returned
      // binding is null.
      return new FragmentExploreBinding((RelativeLayout) rootView, goToRank, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
