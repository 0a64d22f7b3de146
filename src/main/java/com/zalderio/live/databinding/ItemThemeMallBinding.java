/*
 * Gives typed access to the eight child views of the item_theme_mall layout inside a CardView
 * root: four TextViews, an ImageView, an SVGAImageView and a VideoView. Inflating and binding are
 * split, so a caller can inflate fresh through inflate, which always ends in bind, or bind a view
 * it already holds. bind checks each of the eight IDs in turn and builds the instance only when
 * all of them resolve. Otherwise it reports the first absent ID and yields null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are public and final, set once in the constructor, so each binding stays tied to the
 * single view tree it was built from.
 */
public final class ItemThemeMallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView testware;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final SVGAImageView themeSvga;

  @NonNull
  public final VideoView themeVideo;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvValidity;

  private ItemThemeMallBinding(@NonNull CardView rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnSend, @NonNull TextView testware, @NonNull ImageView themeImage,
      @NonNull SVGAImageView themeSvga, @NonNull VideoView themeVideo,
      @NonNull TextView tvDiamonds, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSend = btnSend;
    this.testware = testware;
    this.themeImage = themeImage;
    this.themeSvga = themeSvga;
    this.themeVideo = themeVideo;
    this.tvDiamonds = tvDiamonds;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemThemeMallBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the lookup that failed.
    int id;
    missingId: {
      // Lookups run in constructor order. If both testware and tvValidity are missing, checking
      // stops at testware and only that ID is reported.
      id = R.id.btnBuy;
      TextView btnBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.testware;
      TextView testware = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testware == null) {
        break missingId;
      }

      id = R.id.themeImage;
      ImageView themeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.themeSvga;
      SVGAImageView themeSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeSvga == null) {
        break missingId;
      }

      id = R.id.themeVideo;
      VideoView themeVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (themeVideo == null) {
        break missingId;
      }

      id = R.id.tvDiamonds;
      TextView tvDiamonds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // rootView must be the layout's CardView root for this cast to succeed.
      return new ItemThemeMallBinding((CardView) rootView, btnBuy, btnSend, testware, themeImage,
          themeSvga, themeVideo, tvDiamonds, tvValidity);
    }
    // getResourceName gives the full package:type/entry form of the ID, which makes the reported
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
