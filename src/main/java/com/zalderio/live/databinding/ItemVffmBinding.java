/*
 * Gives typed access to the seven children of the item_vffm layout under a CardView root: a
 * Button, a nested RelativeLayout, an ImageView, a CircleImageView, an SVGAImageView and two
 * TextViews. Views are created in inflate and matched to fields in bind, which every inflate call
 * passes through. bind checks the IDs one by one and constructs the binding only when none is
 * absent. On the first missing ID it reports that ID's name and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemVffmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button addFamilyBtn;

  @NonNull
  public final RelativeLayout layoutmain;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SVGAImageView svgaProfileFrame;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which fills every argument from a successful
   * lookup.
   */
  private ItemVffmBinding(@NonNull CardView rootView, @NonNull Button addFamilyBtn,
      @NonNull RelativeLayout layoutmain, @NonNull ImageView levelIcon,
      @NonNull CircleImageView profileImage, @NonNull SVGAImageView svgaProfileFrame,
      @NonNull TextView userLevel, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addFamilyBtn = addFamilyBtn;
    this.layoutmain = layoutmain;
    this.levelIcon = levelIcon;
    this.profileImage = profileImage;
    this.svgaProfileFrame = svgaProfileFrame;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVffmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVffmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for measuring layout parameters; attaching is done by
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vffm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVffmBinding bind(@NonNull View rootView) {
    // Keeps the ID from the latest lookup, so that the error path after the block can name the
    // exact view that was absent.
    int id;
    missingId: {
      id = R.id.addFamilyBtn;
      Button addFamilyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addFamilyBtn == null) {
        break missingId;
      }

      id = R.id.layoutmain;
      // layoutmain is a container inside the card and is fetched by ID like the leaf views, so its
      // children are also reachable through findViewById on it.
      RelativeLayout layoutmain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutmain == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      // The profile picture is a CircleImageView from the circleimageview library; the cast fails
      // if the layout declares a plain ImageView under this ID.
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

      // Only reached when all seven views were found; rootView must be the layout's CardView root
      // for this cast to work.
      return new ItemVffmBinding((CardView) rootView, addFamilyBtn, layoutmain, levelIcon,
          profileImage, svgaProfileFrame, userLevel, userName);
    }
    // If addFamilyBtn is missing, checking stops at once, so later absent views go unreported
    // until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
