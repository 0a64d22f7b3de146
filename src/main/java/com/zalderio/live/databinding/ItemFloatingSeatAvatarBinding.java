/*
 * Inflates or binds the item_floating_seat_avatar layout and holds its FrameLayout root, a
 * circular avatar image and an image named imgMicWave. Both inflate overloads call bind, which
 * looks up the two children by id and then builds the binding through the private constructor. The
 * root is returned by getRoot() and is also exposed as seatAvatarRoot. A missing child stops
 * binding, and its resource name is passed to ErrorReporter.report.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemFloatingSeatAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgMicWave;

  @NonNull
  public final FrameLayout seatAvatarRoot;

  /**
   * rootView and seatAvatarRoot are the same view when built by bind.
   */
  private ItemFloatingSeatAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgMicWave,
      @NonNull FrameLayout seatAvatarRoot) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgMicWave = imgMicWave;
    this.seatAvatarRoot = seatAvatarRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingSeatAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingSeatAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; adding to the parent happens
    // below only on request.
    View root = inflater.inflate(R.layout.item_floating_seat_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingSeatAvatarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // imgAvatar is looked up first, then imgMicWave, so if both are missing the report names
    // imgAvatar.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgMicWave;
      ImageView imgMicWave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMicWave == null) {
        break missingId;
      }

      // The root itself is the seatAvatarRoot view, so it is cast rather than searched for. This
      // cast and the one below fail unless the layout's root is a FrameLayout.
      FrameLayout seatAvatarRoot = (FrameLayout) rootView;

      return new ItemFloatingSeatAvatarBinding((FrameLayout) rootView, imgAvatar, imgMicWave,
          seatAvatarRoot);
    }
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
