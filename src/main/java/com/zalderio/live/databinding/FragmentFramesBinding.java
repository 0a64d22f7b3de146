/*
 * Inflates the fragment_frames layout, or wraps an existing view, and exposes its RelativeLayout
 * root together with a TextView and a RecyclerView. Both inflate overloads go through bind. bind
 * returns a binding with both children set, or returns null after reporting the first missing
 * child through ErrorReporter.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentFramesBinding {
  /**
   * Returned by getRoot. It is cast to RelativeLayout in bind, so a differently typed root throws
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView emptyTextView;

  public final RecyclerView frameRecyclerView;

  private FragmentFramesBinding(RelativeLayout rootView, TextView emptyTextView,
      RecyclerView frameRecyclerView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.frameRecyclerView = frameRecyclerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentFramesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFramesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate hands back the layout root rather than the
    // parent. The parent is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFramesBinding bind(View rootView) {
    // Breaks out with the id of the first child that is missing
    int id;
    // Lookups run emptyTextView first, then frame_recyclerView. For example, if only
    // frame_recyclerView is missing, id still holds R.id.frame_recyclerView when the block is
    // left.
    missingId: {
      id = R.id.emptyTextView;
      TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.frame_recyclerView;
      RecyclerView frameRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (frameRecyclerView == null) {
        break missingId;
      }

      return new FragmentFramesBinding((RelativeLayout) rootView, emptyTextView,
          frameRecyclerView);
    }
    // getResourceName expands the id into its full package:type/entry name, so the message
    // identifies which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
