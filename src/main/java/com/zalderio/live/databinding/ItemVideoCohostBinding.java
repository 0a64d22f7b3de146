/*
 * Binds the item_video_cohost layout, a RelativeLayout root with two ImageViews, a Button, a
 * TextView and a FrameLayout, to a typed holder. inflate creates the tree and always passes it to
 * bind. bind resolves the five IDs in order and returns a binding only when every one is present.
 * If one is missing, it reports the first missing ID and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoCohostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final Button remove;

  @NonNull
  public final ImageView speakingIndicator;

  @NonNull
  public final TextView tvUsername;

  /**
   * Typed as FrameLayout rather than a plain View, so callers can add child views to it directly.
   */
  @NonNull
  public final FrameLayout videoContainer;

  private ItemVideoCohostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProfile,
      @NonNull Button remove, @NonNull ImageView speakingIndicator, @NonNull TextView tvUsername,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.remove = remove;
    this.speakingIndicator = speakingIndicator;
    this.tvUsername = tvUsername;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCohostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCohostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching afterwards lets the parent supply layout
    // parameters while the caller decides whether to attach; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_video_cohost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoCohostBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.ivProfile;
      ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.remove;
      Button remove = (Button) ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.speakingIndicator;
      ImageView speakingIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (speakingIndicator == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      // The lookups follow the constructor's argument order; when several views are absent, the
      // earliest one in this sequence is the one reported.
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout at the top of item_video_cohost; binding any other
      // view type throws ClassCastException here.
      return new ItemVideoCohostBinding((RelativeLayout) rootView, ivProfile, remove,
          speakingIndicator, tvUsername, videoContainer);
    }
    // The error path turns the failing ID into a resource name for the message, reports it, and
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
