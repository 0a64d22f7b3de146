/*
 * Binds the views of R.layout.activity_verify into final fields. inflate builds the tree and
 * passes its root to bind. bind looks up eight child views by ID in a fixed order and hands them,
 * with the root, to the private constructor. Six of the children are ImageViews, alongside a
 * TabLayout and a ViewPager2. This class only stores references and wires nothing between the tabs
 * and the pages. The root must be a RelativeLayout and also fills main.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView agencyCenter;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView beAgency;

  @NonNull
  public final ImageView goAdminCenter;

  @NonNull
  public final ImageView goBeHost;

  @NonNull
  public final ImageView hosterCenter;

  /**
   * Set from the root cast rather than an ID lookup, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityVerifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView agencyCenter,
      @NonNull ImageView back, @NonNull ImageView beAgency, @NonNull ImageView goAdminCenter,
      @NonNull ImageView goBeHost, @NonNull ImageView hosterCenter, @NonNull RelativeLayout main,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.agencyCenter = agencyCenter;
    this.back = back;
    this.beAgency = beAgency;
    this.goAdminCenter = goAdminCenter;
    this.goBeHost = goBeHost;
    this.hosterCenter = hosterCenter;
    this.main = main;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to compute the root's layout params during inflation; attaching is
   * done here by addView, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is written to id before its lookup, and the first null breaks out of the block. For
   * example, with agency_center present but back missing, id stays at R.id.back, and the six views
   * after it are not searched for.
   */
  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agency_center;
      ImageView agencyCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (agencyCenter == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.be_agency;
      ImageView beAgency = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (beAgency == null) {
        break missingId;
      }

      id = R.id.go_admin_center;
      ImageView goAdminCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goAdminCenter == null) {
        break missingId;
      }

      id = R.id.go_be_host;
      ImageView goBeHost = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goBeHost == null) {
        break missingId;
      }

      id = R.id.hoster_center;
      ImageView hosterCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hosterCenter == null) {
        break missingId;
      }

      // The root itself becomes main; a root of any other type than RelativeLayout throws
      // ClassCastException at this cast.
      RelativeLayout main = (RelativeLayout) rootView;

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

      // Reached only after all eight lookups succeeded.
      return new ActivityVerifyBinding((RelativeLayout) rootView, agencyCenter, back, beAgency,
          goAdminCenter, goBeHost, hosterCenter, main, tabLayout, viewPager);
    }
    // Reached when a required child view is absent; id holds the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The reported text is the fixed prefix followed by the resource name that getResourceName
    // resolves from the failing ID.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
