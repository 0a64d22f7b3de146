/*
 * Gives typed access to the views of the lucky-bag countdown layout. inflate produces the view
 * tree and forwards its root to bind. bind treats the root itself as the claim-now container. It
 * then looks up eight children by ID, from the animation view through the countdown and sender
 * text views to the avatar. Only when all eight are present does it build the instance; otherwise
 * it reports the first missing ID's resource name and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LuckyBagShowTimmerBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns; whatever is set on
   * it applies to the whole layout.
   */
  @NonNull
  public final RelativeLayout claimNow;

  @NonNull
  public final SVGAImageView svgImage;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvClaimButtonText;

  @NonNull
  public final TextView tvCountdownBottom;

  @NonNull
  public final TextView tvCountdownNumber;

  @NonNull
  public final TextView tvSenderInfo;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final CircleImageView user;

  private LuckyBagShowTimmerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout claimNow, @NonNull SVGAImageView svgImage,
      @NonNull LinearLayout topLay, @NonNull TextView tvClaimButtonText,
      @NonNull TextView tvCountdownBottom, @NonNull TextView tvCountdownNumber,
      @NonNull TextView tvSenderInfo, @NonNull TextView tvSenderName,
      @NonNull CircleImageView user) {
    this.rootView = rootView;
    this.claimNow = claimNow;
    this.svgImage = svgImage;
    this.topLay = topLay;
    this.tvClaimButtonText = tvClaimButtonText;
    this.tvCountdownBottom = tvCountdownBottom;
    this.tvCountdownNumber = tvCountdownNumber;
    this.tvSenderInfo = tvSenderInfo;
    this.tvSenderName = tvSenderName;
    this.user = user;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyBagShowTimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyBagShowTimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lucky_bag_show_timmer, parent, false);
    if (attachToParent) {
      // Guarded by attachToParent because inflate was told not to attach; with a null parent this
      // call would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyBagShowTimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned by casting the root, not by lookup, so it cannot trigger the missing-ID path, but
      // it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout claimNow = (RelativeLayout) rootView;

      id = R.id.svgImage;
      SVGAImageView svgImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so a null result carries the right ID out of
      // the block; for example, a missing top_lay reports R.id.top_lay, not R.id.svgImage.
      id = R.id.top_lay;
      LinearLayout topLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.tvClaimButtonText;
      TextView tvClaimButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaimButtonText == null) {
        break missingId;
      }

      id = R.id.tvCountdownBottom;
      TextView tvCountdownBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownBottom == null) {
        break missingId;
      }

      id = R.id.tvCountdownNumber;
      TextView tvCountdownNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownNumber == null) {
        break missingId;
      }

      id = R.id.tvSenderInfo;
      TextView tvSenderInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSenderInfo == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.user;
      CircleImageView user = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // All eight looked-up views are non-null here; the root is passed twice, once as rootView
      // and once as claimNow.
      return new LuckyBagShowTimmerBinding((RelativeLayout) rootView, claimNow, svgImage, topLay,
          tvClaimButtonText, tvCountdownBottom, tvCountdownNumber, tvSenderInfo, tvSenderName, user);
    }
    // Resolves the numeric ID still held in id to its resource name, so the report names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
