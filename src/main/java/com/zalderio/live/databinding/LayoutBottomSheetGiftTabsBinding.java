/*
 * Binds the layout_bottom_sheet_gift_tabs layout: a LinearLayout root with a balance text, a
 * RecyclerView, two more TextViews, a send button, a TabLayout and a ViewPager2. inflate produces
 * the detached root, adds it to the parent only when attachToParent is true, and returns the
 * result of bind. bind looks the seven children up in a fixed order and builds the binding only
 * when every one is found. Otherwise it reports the first missing ID and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LayoutBottomSheetGiftTabsBinding {
  private final LinearLayout rootView;

  public final TextView balanceTextid;

  public final RecyclerView cohostUser;

  public final TextView giftSelectAll;

  /**
   * Looked up through R.id.left_side; the field name is the camel-case form of that ID.
   */
  public final TextView leftSide;

  public final AppCompatButton sendBtn;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Private, so a binding always carries seven non-null children checked by bind.
   */
  private LayoutBottomSheetGiftTabsBinding(LinearLayout rootView,
      TextView balanceTextid, RecyclerView cohostUser,
      TextView giftSelectAll, TextView leftSide, AppCompatButton sendBtn,
      TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.balanceTextid = balanceTextid;
    this.cohostUser = cohostUser;
    this.giftSelectAll = giftSelectAll;
    this.leftSide = leftSide;
    this.sendBtn = sendBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static LayoutBottomSheetGiftTabsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBottomSheetGiftTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_gift_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBottomSheetGiftTabsBinding bind(View rootView) {
    // Every required child must be present; the first missing one is reported by its ID.
    int id;
    // For example, if sendBtn is missing, the lookups from balanceTextid through left_side pass,
    // id becomes R.id.sendBtn, and the break skips tabLayout and viewPager.
    missingId: {
      id = R.id.balanceTextid;
      TextView balanceTextid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTextid == null) {
        break missingId;
      }

      id = R.id.cohostUser;
      RecyclerView cohostUser = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cohostUser == null) {
        break missingId;
      }

      id = R.id.giftSelectAll;
      TextView giftSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftSelectAll == null) {
        break missingId;
      }

      // The ID keeps its underscore, so renaming it in the layout requires the same change here.
      id = R.id.left_side;
      TextView leftSide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      AppCompatButton sendBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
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

      // Reached only when all seven lookups are non-null; the cast assumes a LinearLayout root.
      return new LayoutBottomSheetGiftTabsBinding((LinearLayout) rootView, balanceTextid, cohostUser,
          giftSelectAll, leftSide, sendBtn, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Both inflate overloads return this null unchanged.
    return null;
  }
}
