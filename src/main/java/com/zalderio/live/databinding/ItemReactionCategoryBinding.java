/*
 * Binds the item_reaction_category layout, rooted at a LinearLayout, to a plain View named
 * indicator and a TextView for the category name. Either inflate overload hands the inflated root
 * to bind. bind finds both children or reports the first missing id through ErrorReporter.fail.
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

public final class ItemReactionCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Kept as the base View type, so any widget class declared for this id in the layout is
     * accepted, and callers get only View methods unless they cast.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final TextView tvCategoryName;

    private ItemReactionCategoryBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
        @NonNull TextView tvCategoryName) {
      this.rootView = rootView;
      this.indicator = indicator;
      this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemReactionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReactionCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_reaction_category, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static ItemReactionCategoryBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing child view.
      int id;
      missingId: {
        id = R.id.indicator;
        // Unlike the other lookups, no cast is applied, so only a missing id can make this step
        // fail.
        View indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
          break missingId;
        }

        id = R.id.tvCategoryName;
        TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCategoryName == null) {
          break missingId;
        }

        // The root must be a LinearLayout, or the cast throws a ClassCastException.
        return new ItemReactionCategoryBinding((LinearLayout) rootView, indicator, tvCategoryName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }
}
