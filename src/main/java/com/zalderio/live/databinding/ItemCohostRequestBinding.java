/*
 * Holds the six child views of the item_cohost_request layout under a LinearLayout root: Buttons
 * accept and reject, TextViews level and username, and ImageViews profileImage and vip_badge. Both
 * inflate overloads pass the inflated tree to bind. bind resolves the IDs in declaration order and
 * creates the binding only when all six resolve. A failed lookup stops the sequence, and the name
 * of that ID is reported.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCohostRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Button reject;

  @NonNull
  public final TextView username;

  /**
   * Bound from R.id.vip_badge. It is looked up last, so its absence is reported only when the
   * other five were found.
   */
  @NonNull
  public final ImageView vipBadge;

  private ItemCohostRequestBinding(@NonNull LinearLayout rootView, @NonNull Button accept,
      @NonNull TextView level, @NonNull ImageView profileImage, @NonNull Button reject,
      @NonNull TextView username, @NonNull ImageView vipBadge) {
    this.rootView = rootView;
    this.accept = accept;
    this.level = level;
    this.profileImage = profileImage;
    this.reject = reject;
    this.username = username;
    this.vipBadge = vipBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCohostRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCohostRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but not for attachment, which the explicit addView
    // below handles.
    View root = inflater.inflate(R.layout.item_cohost_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCohostRequestBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the first unresolved view. Example: with accept and level present but
    // profileImage missing, id is R.id.profileImage and reject, username and vip_badge are not
    // searched.
    missingId: {
      id = R.id.accept;
      // Cast to Button, so the layout must declare accept as a Button or a subclass of it. The
      // same applies to reject below.
      Button accept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.reject;
      Button reject = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      ImageView vipBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout to match the field type.
      return new ItemCohostRequestBinding((LinearLayout) rootView, accept, level, profileImage,
          reject, username, vipBadge);
    }
    // The resource name of the failing ID becomes part of the reported message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
