/*
 * Wraps the item_effects_frame layout, a CardView root with one SVGAImageView and three TextViews,
 * in a holder with typed final fields. Both inflate overloads end in bind, which resolves the four
 * children in a fixed order and returns a holder only when all are present. When one is missing,
 * bind reports its resource name through ErrorReporter and returns null rather than throwing.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ItemEffectsFrameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView tvInUse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemEffectsFrameBinding(@NonNull CardView rootView, @NonNull SVGAImageView svgaView,
      @NonNull TextView tvInUse, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.tvInUse = tvInUse;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemEffectsFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemEffectsFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params at this step. The root is attached by the addView below, and
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_effects_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemEffectsFrameBinding bind(@NonNull View rootView) {
    int id;
    // Id tracks the lookup in progress. With svgaView and tv_in_use found but tv_name missing, the
    // report names R.id.tv_name and tv_status is never searched.
    missingId: {
      id = R.id.svgaView;
      // The cast requires the view under svgaView to be an SVGAImageView; any other class throws
      // ClassCastException instead of being reported as missing.
      SVGAImageView svgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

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

      return new ItemEffectsFrameBinding((CardView) rootView, svgaView, tvInUse, tvName, tvStatus);
    }
    // A required child view is missing: report its resource name
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
