/*
 * Inflates or binds the item_host_list layout, a LinearLayout root holding a name and a coin-count
 * text view, a Lottie animation, a circular image, three plain images and two SVGA views. Both
 * inflate overloads end in bind, which finds all nine children by id in a fixed order and then
 * builds the binding through the private constructor. A missing child halts the lookups, and its
 * resource name is passed to ErrorReporter.report. The fields and lookups match
 * ItemHostListCompactBinding exactly, but this class reads the item_host_list layout.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field refers to one child found inside rootView, and is assigned only once by the
 * constructor.
 */
public final class ItemHostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cohostName1;

  @NonNull
  public final LottieAnimationView hostPulse;

  @NonNull
  public final CircleImageView imageCohost1;

  @NonNull
  public final ImageView mice;

  @NonNull
  public final ImageView reactionGif;

  @NonNull
  public final SVGAImageView reactionSvga;

  @NonNull
  public final ImageView siteLock;

  @NonNull
  public final SVGAImageView svgImage;

  @NonNull
  public final TextView tvCoinCount;

  /**
   * Receives the nine children in lookup order; bind has already confirmed each exists.
   */
  private ItemHostListBinding(@NonNull LinearLayout rootView, @NonNull TextView cohostName1,
      @NonNull LottieAnimationView hostPulse, @NonNull CircleImageView imageCohost1,
      @NonNull ImageView mice, @NonNull ImageView reactionGif,
      @NonNull SVGAImageView reactionSvga, @NonNull ImageView siteLock,
      @NonNull SVGAImageView svgImage, @NonNull TextView tvCoinCount) {
    this.rootView = rootView;
    this.cohostName1 = cohostName1;
    this.hostPulse = hostPulse;
    this.imageCohost1 = imageCohost1;
    this.mice = mice;
    this.reactionGif = reactionGif;
    this.reactionSvga = reactionSvga;
    this.siteLock = siteLock;
    this.svgImage = svgImage;
    this.tvCoinCount = tvCoinCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root lacking container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's LinearLayout; the parent is joined
    // below only on request.
    View root = inflater.inflate(R.layout.item_host_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // The lookup order is cohostName1, hostPulse, imageCohost1, mice, reactionGif, reactionSvga,
    // siteLock, svgImage, tvCoinCount. Since id is reset before each search, the reported id is
    // the first missing one in that order.
    missingId: {
      id = R.id.cohostName1;
      TextView cohostName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cohostName1 == null) {
        break missingId;
      }

      id = R.id.hostPulse;
      // The cast to LottieAnimationView requires the view with this id to be a Lottie animation
      // view in the layout.
      LottieAnimationView hostPulse = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (hostPulse == null) {
        break missingId;
      }

      id = R.id.imageCohost1;
      CircleImageView imageCohost1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCohost1 == null) {
        break missingId;
      }

      id = R.id.mice;
      ImageView mice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mice == null) {
        break missingId;
      }

      id = R.id.reactionGif;
      ImageView reactionGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reactionGif == null) {
        break missingId;
      }

      id = R.id.reactionSvga;
      // reactionSvga and svgImage below are separate SVGA views with distinct ids.
      SVGAImageView reactionSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (reactionSvga == null) {
        break missingId;
      }

      id = R.id.siteLock;
      ImageView siteLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (siteLock == null) {
        break missingId;
      }

      id = R.id.svgImage;
      SVGAImageView svgImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new ItemHostListBinding((LinearLayout) rootView, cohostName1, hostPulse, imageCohost1,
          mice, reactionGif, reactionSvga, siteLock, svgImage, tvCoinCount);
    }
    // For example, if mice and siteLock are both absent, the block exits at mice, so only mice is
    // reported.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
