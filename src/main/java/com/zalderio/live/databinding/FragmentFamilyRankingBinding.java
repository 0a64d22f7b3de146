/*
 * Inflates the fragment_family_ranking layout, or wraps an existing view, and binds its
 * RelativeLayout root to sixteen required children. These are a RecyclerView, three
 * SVGAImageViews, three numbered groups of earnings text, circular image and name text, and three
 * vipName TextViews. Both inflate overloads funnel into bind, which is the only caller of the
 * private constructor. bind either fills every field or reports the first absent id through
 * ErrorReporter and returns null. A caller therefore never receives a partially filled binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentFamilyRankingBinding {
  /**
   * Returned by getRoot. It must be a RelativeLayout, because bind casts the root to that type.
   */
  private final RelativeLayout rootView;

  /**
   * All public fields below are final and are assigned exactly once in the constructor, from the
   * views bind found.
   */
  public final RecyclerView recyclerView;

  /**
   * svga1 to svga3 are three separate SVGAImageView children, each with its own id.
   */
  public final SVGAImageView svga1;

  public final SVGAImageView svga2;

  public final SVGAImageView svga3;

  public final TextView top1Earnings;

  /**
   * The top1 to top3 Image fields are CircleImageView children. bind casts them to that type, so a
   * different view class under these ids would throw ClassCastException.
   */
  public final CircleImageView top1Image;

  public final TextView top1Name;

  public final TextView top2Earnings;

  public final CircleImageView top2Image;

  public final TextView top2Name;

  public final TextView top3Earnings;

  public final CircleImageView top3Image;

  public final TextView top3Name;

  public final TextView vipName1;

  public final TextView vipName2;

  public final TextView vipName3;

  /**
   * The parameters follow the same order as the lookups in bind. Nothing here checks for null;
   * bind guarantees every argument was found.
   */
  private FragmentFamilyRankingBinding(RelativeLayout rootView,
      RecyclerView recyclerView, SVGAImageView svga1,
      SVGAImageView svga2, SVGAImageView svga3,
      TextView top1Earnings, CircleImageView top1Image,
      TextView top1Name, TextView top2Earnings,
      CircleImageView top2Image, TextView top2Name,
      TextView top3Earnings, CircleImageView top3Image,
      TextView top3Name, TextView vipName1, TextView vipName2,
      TextView vipName3) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.svga1 = svga1;
    this.svga2 = svga2;
    this.svga3 = svga3;
    this.top1Earnings = top1Earnings;
    this.top1Image = top1Image;
    this.top1Name = top1Name;
    this.top2Earnings = top2Earnings;
    this.top2Image = top2Image;
    this.top2Name = top2Name;
    this.top3Earnings = top3Earnings;
    this.top3Image = top3Image;
    this.top3Name = top3Name;
    this.vipName1 = vipName1;
    this.vipName2 = vipName2;
    this.vipName3 = vipName3;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentFamilyRankingBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentFamilyRankingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_family_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFamilyRankingBinding bind(View rootView) {
    // Breaks out with the id of the first child that is missing
    int id;
    // The sixteen lookups run in a fixed order: recyclerView, svga1 to svga3, the three top groups
    // (earnings, image, name), then vipName1 to vipName3. Each sets id first, so on a break id
    // holds the view that was missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svga1;
      SVGAImageView svga1 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svga1 == null) {
        break missingId;
      }

      id = R.id.svga2;
      SVGAImageView svga2 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svga2 == null) {
        break missingId;
      }

      id = R.id.svga3;
      SVGAImageView svga3 = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svga3 == null) {
        break missingId;
      }

      // For example, if the three svga views are found but top1Earnings is not, the search stops
      // here with id = R.id.top1Earnings. The twelve lookups after it are never run.
      id = R.id.top1Earnings;
      TextView top1Earnings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top1Earnings == null) {
        break missingId;
      }

      id = R.id.top1Image;
      CircleImageView top1Image = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (top1Image == null) {
        break missingId;
      }

      id = R.id.top1Name;
      TextView top1Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top1Name == null) {
        break missingId;
      }

      id = R.id.top2Earnings;
      TextView top2Earnings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top2Earnings == null) {
        break missingId;
      }

      id = R.id.top2Image;
      CircleImageView top2Image = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (top2Image == null) {
        break missingId;
      }

      id = R.id.top2Name;
      TextView top2Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top2Name == null) {
        break missingId;
      }

      id = R.id.top3Earnings;
      TextView top3Earnings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top3Earnings == null) {
        break missingId;
      }

      id = R.id.top3Image;
      CircleImageView top3Image = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (top3Image == null) {
        break missingId;
      }

      id = R.id.top3Name;
      TextView top3Name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top3Name == null) {
        break missingId;
      }

      id = R.id.vipName1;
      TextView vipName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipName1 == null) {
        break missingId;
      }

      id = R.id.vipName2;
      TextView vipName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipName2 == null) {
        break missingId;
      }

      id = R.id.vipName3;
      TextView vipName3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipName3 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new FragmentFamilyRankingBinding((RelativeLayout) rootView, recyclerView, svga1, svga2,
          svga3, top1Earnings, top1Image, top1Name, top2Earnings, top2Image, top2Name, top3Earnings,
          top3Image, top3Name, vipName1, vipName2, vipName3);
    }
    // getResourceName turns the int id into its package:type/entry form, which is what the report
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
