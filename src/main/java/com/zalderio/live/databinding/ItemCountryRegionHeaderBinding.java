/*
 * Wraps the item_country_region_header layout, a LinearLayout root with a single required
 * TextView, in a holder with typed fields. Inflate creates the tree and calls bind. Bind succeeds
 * only if tvRegionTitle is found under the root; otherwise it reports that id's resource name
 * through ErrorReporter and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ItemCountryRegionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRegionTitle;

  private ItemCountryRegionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRegionTitle) {
    this.rootView = rootView;
    this.tvRegionTitle = tvRegionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemCountryRegionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemCountryRegionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the optional addView below decides placement.
    // AttachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country_region_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemCountryRegionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, a failed lookup always reports R.id.tvRegionTitle.
    missingId: {
      id = R.id.tvRegionTitle;
      TextView tvRegionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegionTitle == null) {
        break missingId;
      }

      return new ItemCountryRegionHeaderBinding((LinearLayout) rootView, tvRegionTitle);
    }
    // A required child view is missing: report its resource name
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
