/*
 * Binds the item_reaction layout, rooted at a LinearLayout, to an ImageView, an SVGA animation
 * view and a TextView. Both inflate overloads hand the inflated root to bind. bind looks up
 * imgReaction, svgaReaction and txtName in that order and builds the binding only when all three
 * are found. A missing view is reported by resource name through ErrorReporter.fail.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemReactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgReaction;

    @NonNull
    public final SVGAImageView svgaReaction;

    @NonNull
    public final TextView txtName;

    /**
     * Stores the views bind found; because the constructor is private, bind is the only way to get
     * an instance.
     */
    private ItemReactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReaction,
        @NonNull SVGAImageView svgaReaction, @NonNull TextView txtName) {
      this.rootView = rootView;
      this.imgReaction = imgReaction;
      this.svgaReaction = svgaReaction;
      this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attach set to false so the layout root, not the parent, is returned and can
      // be cast in bind.
      View root = inflater.inflate(R.layout.item_reaction, parent, false);
      // Requires a non-null parent when true.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static ItemReactionBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing child view.
      int id;
      missingId: {
        id = R.id.imgReaction;
        ImageView imgReaction = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgReaction == null) {
          break missingId;
        }

        id = R.id.svgaReaction;
        SVGAImageView svgaReaction = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
        if (svgaReaction == null) {
          break missingId;
        }

        id = R.id.txtName;
        TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtName == null) {
          break missingId;
        }

        // The root must be a LinearLayout for this cast to succeed.
        return new ItemReactionBinding((LinearLayout) rootView, imgReaction, svgaReaction, txtName);
      }
      // Because each step assigned id before looking, this names the first absent view, for
      // example txtName when only the text view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }
}
