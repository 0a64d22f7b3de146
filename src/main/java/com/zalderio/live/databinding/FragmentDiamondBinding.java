/*
 * Inflates the fragment_diamond layout, or wraps an already inflated one, and holds typed
 * references to its LinearLayout root and four child views that the layout must contain. Both
 * inflate overloads end in bind. bind looks each child up by id, in a fixed order. If every child
 * is found, it builds the binding through the private constructor. Otherwise it passes a message
 * to ErrorReporter.reportError and returns null, so callers must check the result before reading
 * any field.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.denzcoskun.imageslider.ImageSlider;
import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentDiamondBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageSlider imageSlider;

  public final TabLayout tabLayoutDaimond;

  public final TextView totalCoin;

  public final ViewPager2 viewPagerDaimond;

  private FragmentDiamondBinding(LinearLayout rootView,
      ImageSlider imageSlider, TabLayout tabLayoutDaimond,
      TextView totalCoin, ViewPager2 viewPagerDaimond) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.tabLayoutDaimond = tabLayoutDaimond;
    this.totalCoin = totalCoin;
    this.viewPagerDaimond = viewPagerDaimond;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDiamondBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentDiamondBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because LayoutInflater would otherwise return the parent
    // rather than the layout root. A non-null parent still supplies the root's layout params, and
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_diamond, parent, false);
    if (attachToParent) {
      // A true attachToParent assumes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiamondBinding bind(View rootView) {
    // Breaks out with the id of the first child that is missing
    int id;
    // The four lookups run in this order: imageSlider, tabLayout_daimond, totalCoin,
    // view_pager_daimond. The first null stops the search, so later views are never looked up.
    missingId: {
      id = R.id.imageSlider;
      ImageSlider imageSlider = (ImageSlider) ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.tabLayout_daimond;
      TabLayout tabLayoutDaimond = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDaimond == null) {
        break missingId;
      }

      id = R.id.totalCoin;
      TextView totalCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalCoin == null) {
        break missingId;
      }

      id = R.id.view_pager_daimond;
      ViewPager2 viewPagerDaimond = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDaimond == null) {
        break missingId;
      }

      return new FragmentDiamondBinding((LinearLayout) rootView, imageSlider, tabLayoutDaimond,
          totalCoin, viewPagerDaimond);
    }
    // getResourceName gives the full package:type/entry name of the id that stopped the search.
    // The message therefore names one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
