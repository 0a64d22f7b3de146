/*
 * Inflates or binds the item_finduser layout and exposes its root LinearLayout, two text views, a
 * circular profile image and an SVGA view. Both inflate overloads finish in bind, which resolves
 * the children by id in a fixed order and passes them to the private constructor. The root is
 * exposed twice: as getRoot() and as the public field main. A missing child ends the lookups, and
 * its resource name goes to ErrorReporter.report.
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
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemFinduserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView userName;

  /**
   * main and rootView receive the same object from bind.
   */
  private ItemFinduserBinding(@NonNull LinearLayout rootView, @NonNull TextView details,
      @NonNull LinearLayout main, @NonNull CircleImageView profileImage,
      @NonNull SVGAImageView svgaImageView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.details = details;
    this.main = main;
    this.profileImage = profileImage;
    this.svgaImageView = svgaImageView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinduserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinduserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; it is joined by addView below, so
    // that bind gets the inflated item rather than the parent.
    View root = inflater.inflate(R.layout.item_finduser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinduserBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // The order is details, profileImage, svgaImageView, userName. Because id is set before each
    // lookup, the report names the first child that was not found.
    missingId: {
      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root's own id could not be found that
      // way; the root is cast directly instead, which also requires the layout's root to be a
      // LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.profileImage;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemFinduserBinding((LinearLayout) rootView, details, main, profileImage,
          svgaImageView, userName);
    }
    // For example, with details present but profileImage absent, id is R.id.profileImage and the
    // message ends with that entry's resource name.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
