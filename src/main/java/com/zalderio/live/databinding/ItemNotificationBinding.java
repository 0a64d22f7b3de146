/*
 * Turns the item_notification layout into an object holding its avatar, container, message, time,
 * title and dot views as final fields. inflate builds the tree from R.layout.item_notification and
 * hands the root to bind. bind checks six ids in a fixed order and calls the private constructor
 * only when all of them are found. Otherwise it stops at the first missing id, passes that id's
 * resource name to ErrorReporter.report, and returns null. The root is a CardView, and getRoot
 * returns it for adding to a list or container.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemNotificationBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so callers get no subclass methods; the lookup accepts a view of any class
   * with this id.
   */
  @NonNull
  public final View unreadDot;

  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull CircleImageView image,
      @NonNull LinearLayout mainLayout, @NonNull TextView message, @NonNull TextView time,
      @NonNull TextView title, @NonNull View unreadDot) {
    this.rootView = rootView;
    this.image = image;
    this.mainLayout = mainLayout;
    this.message = message;
    this.time = time;
    this.title = title;
    this.unreadDot = unreadDot;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run image, mainLayout, message, time, title, unreadDot; whichever comes first
   * among the missing ids is the only one reported.
   */
  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unreadDot;
      View unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast needs the root to be a CardView, or
      // ClassCastException is thrown.
      return new ItemNotificationBinding((CardView) rootView, image, mainLayout, message, time,
          title, unreadDot);
    }
    // For example, if only unreadDot is absent, the five earlier lookups succeed and id equals
    // R.id.unreadDot here, so its resource name appears in the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
