/*
 * Binds the item_music layout, whose root is a CardView, to two typed fields for a delete icon and
 * a file-name label. Both inflate overloads call bind, which looks up the two ids in order, builds
 * the binding only when both are found, and otherwise reports the first missing id by name through
 * ErrorReporter.report and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemMusicBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView txtFileName;

  private ItemMusicBinding(@NonNull CardView rootView, @NonNull ImageView btnDelete,
      @NonNull TextView txtFileName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtFileName = txtFileName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnDelete before txtFileName, so if both are missing, only btnDelete's name is
   * reported.
   */
  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView and throws ClassCastException otherwise.
      return new ItemMusicBinding((CardView) rootView, btnDelete, txtFileName);
    }
    // id still holds whichever of the two lookups failed, for example R.id.txtFileName when only
    // the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
