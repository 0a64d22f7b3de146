/*
 * Binds the activity_coin_saler_create_pin layout, a LinearLayout root with a back image and a
 * singInLayout container, into one holder. inflate builds the tree and passes it to bind. bind
 * checks back, takes the root as main, then checks singInLayout. If either lookup fails, it
 * reports that ID and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityCoinSalerCreatePinBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout singInLayout;

  /**
   * Private: only bind calls it, once both looked-up views are known to be non-null.
   */
  private ActivityCoinSalerCreatePinBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout main, @NonNull LinearLayout singInLayout) {
    this.rootView = rootView;
    this.back = back;
    this.main = main;
    this.singInLayout = singInLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinSalerCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinSalerCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the returned root is the layout's top view. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_coin_saler_create_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinSalerCreatePinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is main. The cast throws if the layout's top view is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.singInLayout;
      LinearLayout singInLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (singInLayout == null) {
        break missingId;
      }

      return new ActivityCoinSalerCreatePinBinding((LinearLayout) rootView, back, main,
          singInLayout);
    }
    // id still holds whichever of the two IDs failed, so the report names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
