/*
 * Binds the item_country_card layout, whose FrameLayout root wraps a LinearLayout container and a
 * TextView, to a holder with typed final fields. Both inflate overloads funnel into bind, which
 * resolves the two children by id and constructs the holder only when both exist. Otherwise it
 * reports the missing id's resource name through ErrorReporter and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ItemCountryCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final TextView tvCountryName;

  private ItemCountryCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemCountryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemCountryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. The view joins parent solely through
    // the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_country_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemCountryCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for the report: when both children are absent, the break happens at
    // cardContainer, so only that id is named.
    missingId: {
      id = R.id.cardContainer;
      LinearLayout cardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemCountryCardBinding((FrameLayout) rootView, cardContainer, tvCountryName);
    }
    // A required child view is missing: report its resource name
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
