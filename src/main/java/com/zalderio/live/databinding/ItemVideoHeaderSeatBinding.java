/*
 * Wraps the item_video_header_seat layout, whose root is a FrameLayout, and exposes its nine child
 * views as final public fields so callers can read them without repeated lookups. Both inflate
 * overloads create the view detached, add it to the parent only when asked, and return the result
 * of bind. bind looks each child up by ID in a fixed order. It either builds the instance through
 * the private constructor or reports the first missing ID and returns null, so callers must check
 * the result for null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoHeaderSeatBinding {
  private final FrameLayout rootView;

  public final TextView cohostName1;

  public final LottieAnimationView hostPulse;

  public final CircleImageView imageCohost1;

  public final ImageView mice;

  public final ImageView reactionGif;

  public final SVGAImageView reactionSvga;

  public final ImageView siteLock;

  public final SVGAImageView svgImage;

  public final TextView tvCoinCount;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; each field
   * is final and is set once here.
   */
  private ItemVideoHeaderSeatBinding(FrameLayout rootView, TextView cohostName1,
      LottieAnimationView hostPulse, CircleImageView imageCohost1,
      ImageView mice, ImageView reactionGif, SVGAImageView reactionSvga,
      ImageView siteLock, SVGAImageView svgImage, TextView tvCoinCount) {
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

  /**
   * Returns the same FrameLayout as getRootView, typed as View so callers can treat any binding
   * alike.
   */
  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static ItemVideoHeaderSeatBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  public static ItemVideoHeaderSeatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand below, because inflate with
    // attachToRoot true would return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_video_header_seat, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoHeaderSeatBinding bind(View rootView) {
    // Every required child must be present; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out with id still holding the failing ID. For example, if hostPulse is
    // absent, id is R.id.hostPulse and the seven later lookups never run.
    missingId: {
      id = R.id.cohostName1;
      TextView cohostName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cohostName1 == null) {
        break missingId;
      }

      id = R.id.hostPulse;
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

      // Reached only when all nine lookups succeeded; the cast assumes the layout's top element is
      // a FrameLayout.
      return new ItemVideoHeaderSeatBinding((FrameLayout) rootView, cohostName1, hostPulse,
          imageCohost1, mice, reactionGif, reactionSvga, siteLock, svgImage, tvCoinCount);
    }
    // Runs only after a break and turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Returns null instead of throwing, so both inflate overloads also return null in this case.
    return null;
  }
}
