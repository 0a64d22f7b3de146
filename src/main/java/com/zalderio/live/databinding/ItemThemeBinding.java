/*
 * Binds the item_theme layout, a CardView root holding one ImageView, to a typed object. inflate
 * creates the view and bind fetches themeImage by ID, returning a binding only when that child
 * exists.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView themeImage;

  private ItemThemeBinding(@NonNull CardView rootView, @NonNull ImageView themeImage) {
    this.rootView = rootView;
    this.themeImage = themeImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the view is attached in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.themeImage;
      ImageView themeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's CardView root; any other view type throws
      // ClassCastException here.
      return new ItemThemeBinding((CardView) rootView, themeImage);
    }
    // Reached only when themeImage was missing: the resource name goes into the reported message
    // and the caller gets null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
