/*
 * Binds the activity_my_store layout to typed fields. Both inflate overloads turn the layout into
 * a view tree and hand its root to bind. bind resolves each required child by id and builds the
 * binding through the private constructor only when all of them are found. The LinearLayout root
 * is exposed through getRoot and also as the main field. A back ImageView, a TabLayout and a
 * ViewPager2 are found beneath it.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyStoreBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout main, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.main = main;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent, while adding the view is left to the next step and happens only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_my_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStoreBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so when a view is absent it still holds that view's id; the
      // first missing view in this order is the one reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; a root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyStoreBinding((LinearLayout) rootView, back, main, tabLayout, viewPager);
    }
    // getResourceName yields a name of the form package:id/entry, so if back is found but
    // tabLayout is not, the message ends in id/tabLayout.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
