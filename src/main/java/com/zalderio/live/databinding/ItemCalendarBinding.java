/*
 * Binds the item_calendar layout: a LinearLayout root holding three TextViews with IDs
 * tvActiveHours, tvCoinEarned and tvDate. inflate builds the view and passes it to bind. bind
 * looks up the three IDs in order and creates the binding only when all are found; otherwise the
 * first missing ID's resource name is reported.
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

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActiveHours;

  @NonNull
  public final TextView tvCoinEarned;

  @NonNull
  public final TextView tvDate;

  private ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActiveHours,
      @NonNull TextView tvCoinEarned, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvActiveHours = tvActiveHours;
    this.tvCoinEarned = tvCoinEarned;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent false the view stays detached,
    // which suits callers that add it themselves.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the first missing view.
    // Example: if tvActiveHours is found but tvCoinEarned is not, tvDate is never searched and
    // tvCoinEarned is the ID reported.
    missingId: {
      id = R.id.tvActiveHours;
      TextView tvActiveHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveHours == null) {
        break missingId;
      }

      id = R.id.tvCoinEarned;
      TextView tvCoinEarned = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinEarned == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new ItemCalendarBinding((LinearLayout) rootView, tvActiveHours, tvCoinEarned, tvDate);
    }
    // Converts the stored numeric ID to its resource name so the report identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
