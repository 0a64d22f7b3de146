/*
 * Binds the lucky-bag banner layout's views into one object. inflate builds the tree and passes
 * its root to bind, which fetches the animation view, two text views and the circular avatar by
 * ID. The root itself serves as the banner container, so it is never looked up. A failed lookup
 * ends bind early, reports the missing ID's resource name and yields null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LuckyBagGoBannerBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout luckyBagBannerContainer;

  @NonNull
  public final SVGAImageView svgImage;

  @NonNull
  public final TextView tvLuckyInfo;

  @NonNull
  public final TextView tvLuckyUserName;

  @NonNull
  public final CircleImageView user;

  private LuckyBagGoBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout luckyBagBannerContainer, @NonNull SVGAImageView svgImage,
      @NonNull TextView tvLuckyInfo, @NonNull TextView tvLuckyUserName,
      @NonNull CircleImageView user) {
    this.rootView = rootView;
    this.luckyBagBannerContainer = luckyBagBannerContainer;
    this.svgImage = svgImage;
    this.tvLuckyInfo = tvLuckyInfo;
    this.tvLuckyUserName = tvLuckyUserName;
    this.user = user;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyBagGoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyBagGoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lucky_bag_go_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyBagGoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by ID, so this step cannot reach the missing-ID
      // path, but the layout root must be a RelativeLayout.
      RelativeLayout luckyBagBannerContainer = (RelativeLayout) rootView;

      id = R.id.svgImage;
      // Lookups run in field order; the first null exits the labeled block with id left at that
      // view's ID for the report below.
      SVGAImageView svgImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      id = R.id.tvLuckyInfo;
      TextView tvLuckyInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyInfo == null) {
        break missingId;
      }

      id = R.id.tvLuckyUserName;
      TextView tvLuckyUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyUserName == null) {
        break missingId;
      }

      id = R.id.user;
      CircleImageView user = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      return new LuckyBagGoBannerBinding((RelativeLayout) rootView, luckyBagBannerContainer,
          svgImage, tvLuckyInfo, tvLuckyUserName, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
