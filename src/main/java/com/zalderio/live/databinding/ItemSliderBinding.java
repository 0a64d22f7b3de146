/*
 * Binds the item_slider layout, rooted at a FrameLayout, to the ImageSlider widget from the image
 * slider library that it contains. The two inflate overloads end in bind. bind needs the
 * imageSlider id under the root and otherwise reports its resource name through
 * ErrorReporter.fail.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.denzcoskun.imageslider.ImageSlider;
import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageSlider imageSlider;

  private ItemSliderBinding(@NonNull FrameLayout rootView, @NonNull ImageSlider imageSlider) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSliderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageSlider;
      // The cast requires the layout to declare the library's ImageSlider class for this id; a
      // different widget type would throw a ClassCastException.
      ImageSlider imageSlider = (ImageSlider) ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemSliderBinding((FrameLayout) rootView, imageSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name lookup turns the int id into readable text for the failure message.
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
