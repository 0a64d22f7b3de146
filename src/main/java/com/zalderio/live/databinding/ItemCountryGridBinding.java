/*
 * Holds typed views for the item_country_grid layout: a LinearLayout root with an ImageView and a
 * TextView. Bind looks up the same two ids as ItemCountryBinding, but inflate uses
 * item_country_grid, so each holder must be inflated or bound from its own layout. A missing child
 * is reported through ErrorReporter and yields null.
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

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ItemCountryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvCountryName;

  private ItemCountryGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlag,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemCountryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemCountryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemCountryGridBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup jumps past the return, leaving id at the failed lookup. That id is
    // resolved to its resource name and passed to ErrorReporter before null is returned.
    missingId: {
      id = R.id.imgFlag;
      ImageView imgFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The cast is not covered by bind's id tests; a root other than LinearLayout throws
      // ClassCastException instead of returning null.
      return new ItemCountryGridBinding((LinearLayout) rootView, imgFlag, tvCountryName);
    }
    // A required child view is missing: report its resource name
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
