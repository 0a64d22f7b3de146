/*
 * Holds typed references to the views of item_live_room: a CardView root with text views for
 * joined user count, room category, title and type, a room thumbnail image and a Lottie animation
 * view. inflate builds the layout and passes its root to bind. bind resolves the six ids in a
 * fixed order and calls the private constructor only when every lookup returns a view. The first
 * id with no view is reported by resource name through ErrorReporter.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemLiveRoomBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView joinUserCount;

  /**
   * Filled from R.id.lotianimition. Its type is LottieAnimationView, so the layout element must be
   * that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lotianimition;

  @NonNull
  public final TextView roomCategory;

  @NonNull
  public final ImageView roomThumbnail;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView roomType;

  private ItemLiveRoomBinding(@NonNull CardView rootView, @NonNull TextView joinUserCount,
      @NonNull LottieAnimationView lotianimition, @NonNull TextView roomCategory,
      @NonNull ImageView roomThumbnail, @NonNull TextView roomTitle, @NonNull TextView roomType) {
    this.rootView = rootView;
    this.joinUserCount = joinUserCount;
    this.lotianimition = lotianimition;
    this.roomCategory = roomCategory;
    this.roomThumbnail = roomThumbnail;
    this.roomTitle = roomTitle;
    this.roomType = roomType;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent for addView. Inflating with parent
    // but attach false still gives the root layout params from that parent.
    View root = inflater.inflate(R.layout.item_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.joinUserCount;
      TextView joinUserCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joinUserCount == null) {
        break missingId;
      }

      id = R.id.lotianimition;
      LottieAnimationView lotianimition = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lotianimition == null) {
        break missingId;
      }

      // From here on, the ids use underscore names such as room_category, mapped to camel-case
      // fields.
      id = R.id.room_category;
      TextView roomCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomCategory == null) {
        break missingId;
      }

      id = R.id.room_thumbnail;
      ImageView roomThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomThumbnail == null) {
        break missingId;
      }

      id = R.id.room_title;
      TextView roomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.room_type;
      TextView roomType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomType == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CardView.
      return new ItemLiveRoomBinding((CardView) rootView, joinUserCount, lotianimition, roomCategory,
          roomThumbnail, roomTitle, roomType);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The report text is the fixed prefix plus the name from getResourceName, for example a name
    // ending in id/room_title when the title view is missing.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
