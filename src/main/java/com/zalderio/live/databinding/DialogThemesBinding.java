/*
 * Binds the dialog_themes layout, a CardView root holding a RecyclerView of themes and a title
 * TextView. inflate creates the view tree and delegates to bind, which resolves both children
 * before constructing the binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogThemesBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final TextView tvTitle;

  private DialogThemesBinding(@NonNull CardView rootView, @NonNull RecyclerView rvThemes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvThemes = rvThemes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Any parent is used only for layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, rvThemes then tvTitle, and the first one that returns null ends
    // the block. The failing ID's resource name is reported, and the method returns null instead
    // of a binding.
    missingId: {
      id = R.id.rvThemes;
      RecyclerView rvThemes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogThemesBinding((CardView) rootView, rvThemes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
