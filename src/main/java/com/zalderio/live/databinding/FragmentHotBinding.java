/*
 * Binds the fragment_hot layout, a ScrollView root holding a Lottie animation and an image slider,
 * to typed fields. Both inflate overloads pass the new view tree to bind. bind finds
 * animationView, then imageSlider, and builds the binding only when both are found. The first
 * missing id is reported to ErrorReporter by its resource name.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentHotBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageSlider imageSlider;

  private FragmentHotBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageSlider imageSlider) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageSlider = imageSlider;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the failure message names the missing view.
    int id;
    // The lookup order decides which id is reported. If both views are missing, the message names
    // animationView and imageSlider is never searched.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = (ImageSlider) ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be a ScrollView or a ClassCastException is
      // thrown.
      return new FragmentHotBinding((ScrollView) rootView, animationView, imageSlider);
    }
    // Converts the id of the failed lookup into its resource name for the message passed to
    // ErrorReporter.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    // A null result is seen only if ErrorReporter.fail returns normally.
    return null;
  }
}
