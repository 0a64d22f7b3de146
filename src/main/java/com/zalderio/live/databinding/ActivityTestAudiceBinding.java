/*
 * Gives typed access to the activity_test_audice layout: two buttons and two FrameLayouts. inflate
 * builds the layout and passes its root to bind, which looks up btnBecomeCohost, btnJoin,
 * local_video_view_container and remote_video_view_container in that order. Unlike the
 * LinearLayout-rooted bindings, this class has no main field, and the root is only reachable
 * through getRoot or getRootLayout.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestAudiceBinding {
  /**
   * Typed as RelativeLayout, so the layout root must be one; the cast in bind enforces this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBecomeCohost;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  private ActivityTestAudiceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBecomeCohost, @NonNull Button btnJoin,
      @NonNull FrameLayout localVideoViewContainer,
      @NonNull FrameLayout remoteVideoViewContainer) {
    this.rootView = rootView;
    this.btnBecomeCohost = btnBecomeCohost;
    this.btnJoin = btnJoin;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public static ActivityTestAudiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestAudiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_test_audice, parent, false);
    // attachToParent true with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestAudiceBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control jumps past the return with id naming the missing view.
    missingId: {
      id = R.id.btnBecomeCohost;
      Button btnBecomeCohost = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeCohost == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      Button btnJoin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all four children are found, so a missing
      // child is reported before a wrong root type would throw.
      return new ActivityTestAudiceBinding((RelativeLayout) rootView, btnBecomeCohost, btnJoin,
          localVideoViewContainer, remoteVideoViewContainer);
    }
    // Example: with both buttons present but local_video_view_container absent, the message names
    // that id, and remote_video_view_container is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
