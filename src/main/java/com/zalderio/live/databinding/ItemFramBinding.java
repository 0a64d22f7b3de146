/*
 * Inflates or binds the item_fram layout inside a CardView root, exposing five text views and one
 * SVGA view named savgaImage. Both inflate overloads finish in bind, which finds all six children
 * by id before calling the private constructor. If any is missing, the remaining lookups are
 * skipped and the missing one's resource name is passed to ErrorReporter.report.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemFramBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avatarDiamonds;

  @NonNull
  public final TextView avatarName;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final TextView days;

  @NonNull
  public final SVGAImageView savgaImage;

  @NonNull
  public final TextView send;

  /**
   * Assigns the six children and the root as given; bind guarantees none of them were missing.
   */
  private ItemFramBinding(@NonNull CardView rootView, @NonNull TextView avatarDiamonds,
      @NonNull TextView avatarName, @NonNull TextView buyNow, @NonNull TextView days,
      @NonNull SVGAImageView savgaImage, @NonNull TextView send) {
    this.rootView = rootView;
    this.avatarDiamonds = avatarDiamonds;
    this.avatarName = avatarName;
    this.buyNow = buyNow;
    this.days = days;
    this.savgaImage = savgaImage;
    this.send = send;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself, which bind needs; attaching
    // to the parent is a separate step.
    View root = inflater.inflate(R.layout.item_fram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFramBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // The six lookups run as avatarDiamonds, avatarName, buyNow, days, savgaImage, send. id is
    // overwritten before each one, so it always identifies the child that ended the block.
    missingId: {
      id = R.id.avatarDiamonds;
      TextView avatarDiamonds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarDiamonds == null) {
        break missingId;
      }

      id = R.id.avatarName;
      TextView avatarName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.buyNow;
      TextView buyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.savgaImage;
      SVGAImageView savgaImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (savgaImage == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemFramBinding((CardView) rootView, avatarDiamonds, avatarName, buyNow, days,
          savgaImage, send);
    }
    // For example, if only send is missing, the first five lookups succeed and the message carries
    // the resource name for R.id.send.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
