/*
 * Inflates the fragment_gift_category layout, or wraps an existing view, and exposes its
 * FrameLayout root plus one required RecyclerView. bind returns a binding when that RecyclerView
 * is found. Otherwise it reports its resource name through ErrorReporter and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentGiftCategoryBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout.
   */
  private final FrameLayout rootView;

  public final RecyclerView recyclerGifts;

  private FragmentGiftCategoryBinding(FrameLayout rootView,
      RecyclerView recyclerGifts) {
    this.rootView = rootView;
    this.recyclerGifts = recyclerGifts;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentGiftCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGiftCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. The parent only lends
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_gift_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGiftCategoryBinding bind(View rootView) {
    // Breaks out with the id of the first child that is missing
    int id;
    // With a single lookup, a break always means recyclerGifts was not found under rootView, so id
    // is R.id.recyclerGifts at that point.
    missingId: {
      id = R.id.recyclerGifts;
      RecyclerView recyclerGifts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerGifts == null) {
        break missingId;
      }

      return new FragmentGiftCategoryBinding((FrameLayout) rootView, recyclerGifts);
    }
    // The id's full package:type/entry name goes into the report, and null is returned instead of
    // a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
