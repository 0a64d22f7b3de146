/*
 * Binds the item_support_message layout, rooted at a CardView, to the four text views and one
 * image view of a support message entry. Callers either inflate through one of the overloads,
 * which pass the new root to bind, or call bind directly on a view they already have. bind looks
 * up the five ids in a fixed order and builds the binding only when all are present. The first
 * absent id is turned into its resource name and reported through ErrorReporter.fail.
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
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemSupportMessageBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView supportAction;

    @NonNull
    public final TextView supportDate;

    @NonNull
    public final ImageView supportImage;

    @NonNull
    public final TextView supportMessage;

    @NonNull
    public final TextView supportTitle;

    /**
     * The parameter order matches the lookup order in bind.
     */
    private ItemSupportMessageBinding(@NonNull CardView rootView,
        @NonNull TextView supportAction, @NonNull TextView supportDate,
        @NonNull ImageView supportImage, @NonNull TextView supportMessage,
        @NonNull TextView supportTitle) {
      this.rootView = rootView;
      this.supportAction = supportAction;
      this.supportDate = supportDate;
      this.supportImage = supportImage;
      this.supportMessage = supportMessage;
      this.supportTitle = supportTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemSupportMessageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSupportMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching keeps the returned view as the CardView root,
      // which bind requires.
      View root = inflater.inflate(R.layout.item_support_message, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static ItemSupportMessageBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing child view.
      int id;
      // The lookup order decides which id is reported when several are missing. With supportDate
      // and supportTitle both absent, the break happens at supportDate and supportTitle is never
      // checked.
      missingId: {
        id = R.id.supportAction;
        TextView supportAction = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (supportAction == null) {
          break missingId;
        }

        id = R.id.supportDate;
        TextView supportDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (supportDate == null) {
          break missingId;
        }

        id = R.id.supportImage;
        ImageView supportImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (supportImage == null) {
          break missingId;
        }

        id = R.id.supportMessage;
        TextView supportMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (supportMessage == null) {
          break missingId;
        }

        id = R.id.supportTitle;
        TextView supportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (supportTitle == null) {
          break missingId;
        }

        // The root cast throws a ClassCastException unless the layout's top element is a CardView.
        return new ItemSupportMessageBinding((CardView) rootView, supportAction, supportDate,
            supportImage, supportMessage, supportTitle);
      }
      // The message joins a fixed prefix with the name from getResourceName, of the form
      // package:type/entry.
      String missingId = rootView.getResources().getResourceName(id);
      ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }
}
