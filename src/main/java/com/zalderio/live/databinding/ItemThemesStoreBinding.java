/*
 * Wraps the item_themes_store layout, a CardView with three media views (an ImageView, an
 * SVGAImageView and a VideoView) and three TextViews, in a typed binding. Callers go through
 * inflate, which creates the view tree and hands it to bind, or call bind directly on a view they
 * already have. bind resolves the six IDs one after another and returns null, after reporting the
 * first missing ID, unless all six are found.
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

public final class ItemThemesStoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final SVGAImageView themeSvga;

  @NonNull
  public final VideoView themeVideo;

  @NonNull
  public final TextView tvInUse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemThemesStoreBinding(@NonNull CardView rootView, @NonNull ImageView themeImage,
      @NonNull SVGAImageView themeSvga, @NonNull VideoView themeVideo, @NonNull TextView tvInUse,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.themeImage = themeImage;
    this.themeSvga = themeSvga;
    this.themeVideo = themeVideo;
    this.tvInUse = tvInUse;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemesStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemesStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView separately keeps the parent's
    // layout parameters while leaving the decision to attach with the caller; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_themes_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemThemesStoreBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the block can name whichever view was
    // absent.
    int id;
    missingId: {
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

      // The layout uses underscored IDs for the text views, such as tv_in_use, which map to
      // camel-case fields such as tvInUse; the fields must stay paired with these IDs.
      id = R.id.tv_in_use;
      TextView tvInUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInUse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the CardView root of this layout; a child or a
      // differently typed view throws ClassCastException.
      return new ItemThemesStoreBinding((CardView) rootView, themeImage, themeSvga, themeVideo,
          tvInUse, tvName, tvStatus);
    }
    // Runs only after a break: the ID left from the failed lookup becomes a resource name in the
    // reported message, and null is returned in place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
