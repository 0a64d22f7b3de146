/*
 * Collects typed references to the views of the activity_cp layout, including a TabLayout and a
 * ViewPager2 among its children. Callers get a holder through inflate, which creates the tree
 * without attaching it during inflation and then binds it, or by calling bind on an existing tree.
 * bind fetches each child by ID in a fixed order and uses the RelativeLayout root as main. It
 * returns a holder only if every lookup succeeds; otherwise it reports the first missing ID and
 * returns null. All references are final and set once in the private constructor.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityCpBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cpBox;

  @NonNull
  public final TextView currentDtals;

  @NonNull
  public final TextView curretnCp;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView maxcpforlevel;

  @NonNull
  public final CircleImageView model1;

  @NonNull
  public final CircleImageView model2;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores what bind found. Every argument is non-null because bind calls this only after its last
   * check passes.
   */
  private ActivityCpBinding(@NonNull RelativeLayout rootView, @NonNull TextView cpBox,
      @NonNull TextView currentDtals, @NonNull TextView curretnCp, @NonNull RelativeLayout main,
      @NonNull TextView maxcpforlevel, @NonNull CircleImageView model1,
      @NonNull CircleImageView model2, @NonNull ProgressBar progressbar,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout top, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cpBox = cpBox;
    this.currentDtals = currentDtals;
    this.curretnCp = curretnCp;
    this.main = main;
    this.maxcpforlevel = maxcpforlevel;
    this.model1 = model1;
    this.model2 = model2;
    this.progressbar = progressbar;
    this.tabLayout = tabLayout;
    this.top = top;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cp, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's top view. parent
    // must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A lookup returning null breaks out of this block and skips the constructor. For example, if
    // tabLayout is absent, cpBox through progressbar are found, id is set to R.id.tabLayout, and
    // control jumps to the report without ever searching for top or viewPager.
    missingId: {
      id = R.id.cpBox;
      TextView cpBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cpBox == null) {
        break missingId;
      }

      id = R.id.currentDtals;
      TextView currentDtals = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentDtals == null) {
        break missingId;
      }

      id = R.id.curretnCp;
      TextView curretnCp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (curretnCp == null) {
        break missingId;
      }

      // main needs no lookup since it is the root view. A root that is not a RelativeLayout throws
      // here instead of being reported as missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.maxcpforlevel;
      TextView maxcpforlevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxcpforlevel == null) {
        break missingId;
      }

      id = R.id.model1;
      CircleImageView model1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (model1 == null) {
        break missingId;
      }

      id = R.id.model2;
      CircleImageView model2 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (model2 == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The cast to ViewPager2 assumes the layout declares that class for this ID. Otherwise a
      // ClassCastException is thrown rather than the missing-view report.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCpBinding((RelativeLayout) rootView, cpBox, currentDtals, curretnCp, main,
          maxcpforlevel, model1, model2, progressbar, tabLayout, top, viewPager);
    }
    // Turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The holder is not built, so the caller receives null.
    return null;
  }
}
