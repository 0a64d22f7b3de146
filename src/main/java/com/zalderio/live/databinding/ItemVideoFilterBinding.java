/*
 * Binds the item_video_filter layout, a LinearLayout root with two TextViews, to typed fields.
 * inflate creates the view and bind looks up filterName and then filterPreview, returning a
 * binding only when both exist.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final TextView filterPreview;

  private ItemVideoFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView filterName,
      @NonNull TextView filterPreview) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.filterPreview = filterPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the step below adds the root to parent only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // filterName is checked first, so if both views are absent only filterName is reported.
      id = R.id.filterName;
      TextView filterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filterPreview;
      TextView filterPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterPreview == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root.
      return new ItemVideoFilterBinding((LinearLayout) rootView, filterName, filterPreview);
    }
    // Runs only after a failed lookup: the resource name of the ID left in id goes into the
    // reported message, and the method returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
