/*
 * Binds the activity_rank layout to typed fields. The root is a RelativeLayout holding an image
 * under the id go_to_rank, a TabLayout and a ViewPager2. inflate builds the view tree and forwards
 * its root to bind. bind finds the three children by id and, when none is missing, creates the
 * binding through the private constructor. The root is reachable both through getRoot and as main.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityRankBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goToRank;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goToRank,
      @NonNull RelativeLayout main, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.goToRank = goToRank;
    this.main = main;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the inflated root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params fit for that parent
    // without adding it; adding happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below with its id.
    int id;
    missingId: {
      // The resource id is snake case while the field is goToRank; an error message for this view
      // carries the resource form, ending in id/go_to_rank.
      id = R.id.go_to_rank;
      ImageView goToRank = ViewBindings.findChildViewById(rootView, id);
      if (goToRank == null) {
        break missingId;
      }

      // No lookup for main because it is the root itself; the cast requires a RelativeLayout root
      // and throws ClassCastException otherwise.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // id is updated before this search, so if the tab layout was found but the pager was not,
      // the report names viewPager.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRankBinding((RelativeLayout) rootView, goToRank, main, tabLayout,
          viewPager);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
