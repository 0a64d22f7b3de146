/*
 * Wraps the layout_floating_live_room layout, whose LinearLayout root is exposed both as the root
 * and as floatingCardContainer, next to a seats grid, a circular profile image and a seat count
 * text. inflate creates the root detached, attaches it when asked and calls bind. bind casts the
 * root, then requires seatsGrid, singleProfileImage and tvSeatCount in that order. If one is
 * missing, it reports the first missing ID and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LayoutFloatingLiveRoomBinding {
  private final LinearLayout rootView;

  public final LinearLayout floatingCardContainer;

  public final LinearLayout seatsGrid;

  public final CircleImageView singleProfileImage;

  public final TextView tvSeatCount;

  private LayoutFloatingLiveRoomBinding(LinearLayout rootView,
      LinearLayout floatingCardContainer, LinearLayout seatsGrid,
      CircleImageView singleProfileImage, TextView tvSeatCount) {
    this.rootView = rootView;
    this.floatingCardContainer = floatingCardContainer;
    this.seatsGrid = seatsGrid;
    this.singleProfileImage = singleProfileImage;
    this.tvSeatCount = tvSeatCount;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static LayoutFloatingLiveRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFloatingLiveRoomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_floating_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutFloatingLiveRoomBinding bind(View rootView) {
    // The root layout doubles as the floating card container.
    int id;
    missingId: {
      // Both casts happen before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of being reported.
      LinearLayout root = (LinearLayout) rootView;
      LinearLayout floatingCardContainer = (LinearLayout) rootView;

      // For example, with no seatsGrid, id is R.id.seatsGrid at the break and the other two
      // lookups are skipped.
      id = R.id.seatsGrid;
      LinearLayout seatsGrid = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seatsGrid == null) {
        break missingId;
      }

      id = R.id.singleProfileImage;
      CircleImageView singleProfileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleProfileImage == null) {
        break missingId;
      }

      id = R.id.tvSeatCount;
      TextView tvSeatCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCount == null) {
        break missingId;
      }

      // root and floatingCardContainer are passed as the same object.
      return new LayoutFloatingLiveRoomBinding(root, floatingCardContainer, seatsGrid,
          singleProfileImage, tvSeatCount);
    }
    // Runs only after a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
