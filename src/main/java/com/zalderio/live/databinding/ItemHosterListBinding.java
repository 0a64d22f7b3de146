/*
 * Holds typed references to the views of the item_hoster_list layout: a level icon, a circular
 * profile image, an SVGA profile frame, and text views for active hours, coins, sessions, level
 * and name. The inflate overloads build the layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and calls the private constructor only after all eight are found.
 * When a lookup comes back empty, bind reports that id's resource name through ErrorReporter
 * instead of building an instance.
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

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemHosterListBinding {
  /**
   * bind casts the inflated root to LinearLayout, so a layout whose top element is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SVGAImageView svgaProfileFrame;

  @NonNull
  public final TextView tvActiveHours;

  @NonNull
  public final TextView tvTotalCoins;

  @NonNull
  public final TextView tvTotalSessions;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userName;

  private ItemHosterListBinding(@NonNull LinearLayout rootView, @NonNull ImageView levelIcon,
      @NonNull CircleImageView profileImage, @NonNull SVGAImageView svgaProfileFrame,
      @NonNull TextView tvActiveHours, @NonNull TextView tvTotalCoins,
      @NonNull TextView tvTotalSessions, @NonNull TextView userLevel, @NonNull TextView userName) {
    this.rootView = rootView;
    this.levelIcon = levelIcon;
    this.profileImage = profileImage;
    this.svgaProfileFrame = svgaProfileFrame;
    this.tvActiveHours = tvActiveHours;
    this.tvTotalCoins = tvTotalCoins;
    this.tvTotalSessions = tvTotalSessions;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHosterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from that
    // parent without adding it to the parent. The addView below does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hoster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHosterListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the first missing view in
    // this order is the one reported. For example, if levelIcon is found but profileImage is not,
    // id is R.id.profileImage when control leaves the block.
    missingId: {
      id = R.id.levelIcon;
      ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.svgaProfileFrame;
      SVGAImageView svgaProfileFrame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaProfileFrame == null) {
        break missingId;
      }

      id = R.id.tvActiveHours;
      TextView tvActiveHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveHours == null) {
        break missingId;
      }

      id = R.id.tvTotalCoins;
      TextView tvTotalCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      id = R.id.tvTotalSessions;
      TextView tvTotalSessions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSessions == null) {
        break missingId;
      }

      id = R.id.userLevel;
      TextView userLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemHosterListBinding((LinearLayout) rootView, levelIcon, profileImage,
          svgaProfileFrame, tvActiveHours, tvTotalCoins, tvTotalSessions, userLevel, userName);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the report names
    // the view rather than a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
