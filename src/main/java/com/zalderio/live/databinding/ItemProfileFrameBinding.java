/*
 * Binds the item_profile_frame layout, rooted at a LinearLayout, to typed references for a text
 * view, an SVGA animation view and a circular profile image. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the three children in a fixed order and builds the
 * binding only when all of them exist. Otherwise it reports the first missing resource name
 * through ErrorReporter.fail.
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

public final class ItemProfileFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeFrame;

  @NonNull
  public final SVGAImageView itemSagaProfileFrame;

  @NonNull
  public final CircleImageView profileImage;

  private ItemProfileFrameBinding(@NonNull LinearLayout rootView, @NonNull TextView activeFrame,
      @NonNull SVGAImageView itemSagaProfileFrame, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.activeFrame = activeFrame;
    this.itemSagaProfileFrame = itemSagaProfileFrame;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProfileFrameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If item_saga_profile_frame is missing, id is left at that value and profileImage is never
    // searched.
    missingId: {
      id = R.id.active_frame;
      TextView activeFrame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeFrame == null) {
        break missingId;
      }

      id = R.id.item_saga_profile_frame;
      SVGAImageView itemSagaProfileFrame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSagaProfileFrame == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new ItemProfileFrameBinding((LinearLayout) rootView, activeFrame, itemSagaProfileFrame,
          profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    // Returned only when ErrorReporter.fail comes back without throwing.
    return null;
  }
}
