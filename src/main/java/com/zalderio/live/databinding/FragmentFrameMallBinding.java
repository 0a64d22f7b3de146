/*
 * Inflates the fragment_frame_mall layout, or wraps an existing view, and exposes its FrameLayout
 * root with two required children: a RecyclerView and a LinearLayout. bind looks them up in order.
 * It returns a complete binding, or reports the first missing id to ErrorReporter and returns
 * null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentFrameMallBinding {
  /**
   * Given back by getRoot. bind casts the root to FrameLayout, so the layout must have that type
   * at the top.
   */
  private final FrameLayout rootView;

  public final RecyclerView avatarRec;

  public final LinearLayout emptyLayout;

  private FragmentFrameMallBinding(FrameLayout rootView,
      RecyclerView avatarRec, LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.avatarRec = avatarRec;
    this.emptyLayout = emptyLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFrameMallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFrameMallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. The optional parent only
    // supplies layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.fragment_frame_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFrameMallBinding bind(View rootView) {
    // Breaks out with the id of the first child that is missing
    int id;
    // avatar_rec is checked first and empty_layout second. If both are absent, only avatar_rec is
    // reported, because the search stops at the first null.
    missingId: {
      id = R.id.avatar_rec;
      RecyclerView avatarRec = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (avatarRec == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new FragmentFrameMallBinding((FrameLayout) rootView, avatarRec, emptyLayout);
    }
    // The numeric id is turned into its package:type/entry resource name for the report, and then
    // null is returned in place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
