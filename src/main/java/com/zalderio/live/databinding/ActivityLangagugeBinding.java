/*
 * Binds the activity_langaguge layout. inflate creates the tree, and bind checks its two required
 * children in order, recyclerViewLanguages then save. It returns a binding only if both are found;
 * otherwise it reports the first missing id and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityLangagugeBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerViewLanguages;

  @NonNull
  public final TextView save;

  private ActivityLangagugeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull RecyclerView recyclerViewLanguages,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerViewLanguages = recyclerViewLanguages;
    this.save = save;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Nullable
  public static ActivityLangagugeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ActivityLangagugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout's own root comes back. Attaching is done by
    // hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_langaguge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ActivityLangagugeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a RelativeLayout or this cast throws. main needs no null check because it
      // is the root itself.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerViewLanguages;
      RecyclerView recyclerViewLanguages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguages == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ActivityLangagugeBinding((RelativeLayout) rootView, main, recyclerViewLanguages,
          save);
    }
    // If recyclerViewLanguages is absent, id still holds its resource id, so that name is reported
    // and save is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
