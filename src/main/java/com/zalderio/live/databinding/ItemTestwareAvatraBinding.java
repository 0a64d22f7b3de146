/*
 * Binds the item_testware_avatra layout, rooted at a CardView, to an SVGA animation view, two
 * TextViews, a circular image view and a ProgressBar. Both inflate overloads inflate the layout
 * without attaching and pass its root to bind. bind finds the five children in a fixed order and
 * builds the binding only when every one is present. Otherwise the first missing id is reported by
 * resource name through ErrorReporter.fail.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemTestwareAvatraBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Looked up first in bind under the id SVGAImageView; if it is missing, all later lookups are
     * skipped.
     */
    @NonNull
    public final SVGAImageView SVGAImageView;

    @NonNull
    public final TextView buyNow;

    @NonNull
    public final TextView close;

    @NonNull
    public final CircleImageView friendImage;

    /**
     * Looked up last, so it is checked only when the four views before it were all found.
     */
    @NonNull
    public final ProgressBar progressBar;

    private ItemTestwareAvatraBinding(@NonNull CardView rootView,
        @NonNull SVGAImageView SVGAImageView, @NonNull TextView buyNow, @NonNull TextView close,
        @NonNull CircleImageView friendImage, @NonNull ProgressBar progressBar) {
      this.rootView = rootView;
      this.SVGAImageView = SVGAImageView;
      this.buyNow = buyNow;
      this.close = close;
      this.friendImage = friendImage;
      this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemTestwareAvatraBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestwareAvatraBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false for attach returns the layout's own CardView root rather than the parent.
      View root = inflater.inflate(R.layout.item_testware_avatra, parent, false);
      // Attaching by hand needs a non-null parent.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static ItemTestwareAvatraBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing child view.
      int id;
      // With close missing, for instance, SVGAImageView and buyNow have already been found, id
      // equals R.id.close, and friendImage and progressBar are skipped.
      missingId: {
        id = R.id.SVGAImageView;
        SVGAImageView SVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
        if (SVGAImageView == null) {
          break missingId;
        }

        id = R.id.buyNow;
        TextView buyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (buyNow == null) {
          break missingId;
        }

        id = R.id.close;
        TextView close = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
          break missingId;
        }

        id = R.id.friendImage;
        CircleImageView friendImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (friendImage == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        // The cast requires a CardView root; any other root type throws a ClassCastException.
        return new ItemTestwareAvatraBinding((CardView) rootView, SVGAImageView, buyNow, close,
            friendImage, progressBar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
      // Null reaches the caller only if ErrorReporter.fail returns normally.
      return null;
    }
}
