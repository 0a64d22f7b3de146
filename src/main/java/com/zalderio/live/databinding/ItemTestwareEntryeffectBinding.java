/*
 * Holds typed references to the four child views of the item_testware_entryeffect layout, which
 * has a RelativeLayout root, so callers read them through public final fields instead of looking
 * up IDs. Both inflate overloads end in bind, which finds each child by ID and builds the binding
 * only when every one is present. The one-argument inflate makes an unparented view. The
 * three-argument form lets a parent supply layout parameters and adds the view to it only on
 * request.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemTestwareEntryeffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView SVGAImageView;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final TextView close;

  @NonNull
  public final ProgressBar progressBar;

  private ItemTestwareEntryeffectBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView SVGAImageView, @NonNull TextView buyNow, @NonNull TextView close,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.SVGAImageView = SVGAImageView;
    this.buyNow = buyNow;
    this.close = close;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestwareEntryeffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestwareEntryeffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it is added by hand below only
    // when attachToParent is true; parent still shapes the root's layout parameters, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_testware_entryeffect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTestwareEntryeffectBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that after a break out of the labeled block it still holds
    // the ID that was not found. Because the checks run in a fixed order, if both close and
    // progressBar are absent, only close is named.
    int id;
    missingId: {
      id = R.id.SVGAImageView;
      SVGAImageView SVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (SVGAImageView == null) {
        break missingId;
      }

      id = R.id.buyNow;
      TextView buyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemTestwareEntryeffectBinding((RelativeLayout) rootView, SVGAImageView, buyNow,
          close, progressBar);
    }
    // Turns the numeric ID into its resource name for the message, reports it, and returns null
    // instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
