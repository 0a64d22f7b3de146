/*
 * Wraps the layout_bottom_sheet_emoji layout: a LinearLayout root holding a ProgressBar and two
 * RecyclerViews, exposed as final fields. inflate creates the root detached, attaches it on
 * request and calls bind. bind looks up pbLoading, recyclerCategory and recyclerEmoji in that
 * order and returns a binding only when all three exist. Otherwise the first missing ID's resource
 * name goes to ErrorReporter.report and the result is null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LayoutBottomSheetEmojiBinding {
  private final LinearLayout rootView;

  public final ProgressBar pbLoading;

  public final RecyclerView recyclerCategory;

  public final RecyclerView recyclerEmoji;

  /**
   * Private; instances exist only after bind's null checks pass.
   */
  private LayoutBottomSheetEmojiBinding(LinearLayout rootView,
      ProgressBar pbLoading, RecyclerView recyclerCategory,
      RecyclerView recyclerEmoji) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.recyclerCategory = recyclerCategory;
    this.recyclerEmoji = recyclerEmoji;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static LayoutBottomSheetEmojiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBottomSheetEmojiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout root as the returned view, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBottomSheetEmojiBinding bind(View rootView) {
    // Every required child must be present; the first missing one is reported by its ID.
    int id;
    // For example, if recyclerCategory is absent, id equals R.id.recyclerCategory at the break and
    // recyclerEmoji is not looked up.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerCategory;
      RecyclerView recyclerCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recyclerEmoji;
      RecyclerView recyclerEmoji = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmoji == null) {
        break missingId;
      }

      return new LayoutBottomSheetEmojiBinding((LinearLayout) rootView, pbLoading, recyclerCategory,
          recyclerEmoji);
    }
    // Reached only through a break; the name is resolved through the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
