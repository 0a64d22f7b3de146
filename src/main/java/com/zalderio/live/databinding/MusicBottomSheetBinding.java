/*
 * Wraps the music_bottom_sheet layout so callers get its root RelativeLayout and four child views
 * as typed final fields instead of repeated lookups. Each inflate overload builds the view tree
 * and passes it to bind. bind looks up the four required children by id in a fixed order and
 * constructs the binding only once all of them are found. If any id has no matching child, bind
 * reports that id's resource name through ErrorReporter and returns null, so callers must
 * null-check the result before using getRoot or the fields.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class MusicBottomSheetBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final TextView tvTitle;

  private MusicBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull TextView btnClose,
      @NonNull RecyclerView recyclerViewItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.recyclerViewItems = recyclerViewItems;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container supplies layout params and the root is never attached.
   */
  public static MusicBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MusicBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root, which bind
    // needs, rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.music_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MusicBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // Any failed lookup breaks out of this block to the shared report below. A successful run
    // leaves only through the return at the end of the block.
    missingId: {
      id = R.id.btnAdd;
      AppCompatButton btnAdd = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewItems;
      RecyclerView recyclerViewItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new MusicBottomSheetBinding((RelativeLayout) rootView, btnAdd, btnClose,
          recyclerViewItems, tvTitle);
    }
    // Example: if btnClose is absent, id still equals R.id.btnClose, so the message names that id
    // and the later lookups are skipped.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
