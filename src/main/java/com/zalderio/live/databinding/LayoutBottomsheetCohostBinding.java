/*
 * Binds the layout_bottomsheet_cohost layout, a LinearLayout root with a RecyclerView and a title
 * TextView. inflate creates the view detached, optionally attaches it, and calls bind. bind
 * requires both children and, after reporting the first one missing, returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LayoutBottomsheetCohostBinding {
  private final LinearLayout rootView;

  public final RecyclerView cohostRecycler;

  public final TextView title;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private LayoutBottomsheetCohostBinding(LinearLayout rootView,
      RecyclerView cohostRecycler, TextView title) {
    this.rootView = rootView;
    this.cohostRecycler = cohostRecycler;
    this.title = title;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static LayoutBottomsheetCohostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBottomsheetCohostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view for bind.
    View root = inflater.inflate(R.layout.layout_bottomsheet_cohost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBottomsheetCohostBinding bind(View rootView) {
    // Every required child must be present; the first missing one is reported by its ID.
    int id;
    // cohostRecycler is checked before title, so when both are absent only cohostRecycler is
    // reported.
    missingId: {
      id = R.id.cohostRecycler;
      RecyclerView cohostRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cohostRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new LayoutBottomsheetCohostBinding((LinearLayout) rootView, cohostRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of inflate receive this null and must check for it.
    return null;
  }
}
