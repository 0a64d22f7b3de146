/*
 * Binds the fullscreen video dialog layout, whose root is a RelativeLayout, to a close ImageView,
 * a ProgressBar and a media3 PlayerView. The inflate overloads produce the root, and bind then
 * resolves the three children in that order. A missing child stops the lookups, its resource name
 * is reported, and null is returned, so later children are never searched.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogFullscreenVideoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PlayerView playerView;

  private DialogFullscreenVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ProgressBar loading, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.loading = loading;
    this.playerView = playerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps attaching as a separate
    // step, so bind receives the same root whether or not attaching was asked for.
    View root = inflater.inflate(R.layout.dialog_fullscreen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFullscreenVideoBinding bind(@NonNull View rootView) {
    int id;
    // For example, if loading is absent, closeBtn has already been found, playerView is never
    // looked up, and the report names R.id.loading.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogFullscreenVideoBinding((RelativeLayout) rootView, closeBtn, loading,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
