/*
 * Binds the activity_deposite layout to typed fields: a back ImageView, two FrameLayout cards, the
 * profileBeansValue and walletDiamonds TextViews, a TabLayout and a ViewPager2, all found under a
 * LinearLayout root. inflate builds the tree and calls bind, which looks each view up in turn and
 * builds the binding only when every lookup succeeds. The first lookup that returns null ends the
 * search; its resource name goes to ErrorReporter.report and bind returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityDepositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout beansCard;

  @NonNull
  public final FrameLayout diamondsCard;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView profileBeansValue;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView walletDiamonds;

  private ActivityDepositeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout beansCard, @NonNull FrameLayout diamondsCard,
      @NonNull LinearLayout main, @NonNull TextView profileBeansValue,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull TextView walletDiamonds) {
    this.rootView = rootView;
    this.back = back;
    this.beansCard = beansCard;
    this.diamondsCard = diamondsCard;
    this.main = main;
    this.profileBeansValue = profileBeansValue;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.walletDiamonds = walletDiamonds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params at this step. The root is added to
    // parent separately below when attachToParent is true, so a null parent is only acceptable
    // with false.
    View root = inflater.inflate(R.layout.activity_deposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all misses, and each step writes id first, so after a
    // break id names the view that was not found. For example, a layout lacking tabLayout reports
    // tabLayout after back, beansCard, diamondsCard and profileBeansValue were already found.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beansCard;
      FrameLayout beansCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (beansCard == null) {
        break missingId;
      }

      id = R.id.diamondsCard;
      FrameLayout diamondsCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (diamondsCard == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.profileBeansValue;
      TextView profileBeansValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileBeansValue == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Each cast assumes the layout declares this ID with a matching view type. A view of another
      // class under the same ID throws ClassCastException rather than taking the missing-ID path.
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.walletDiamonds;
      TextView walletDiamonds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (walletDiamonds == null) {
        break missingId;
      }

      return new ActivityDepositeBinding((LinearLayout) rootView, back, beansCard, diamondsCard,
          main, profileBeansValue, tabLayout, viewPager, walletDiamonds);
    }
    // Resolves the numeric ID to its full resource name in the form package:id/entry, so the
    // report names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
