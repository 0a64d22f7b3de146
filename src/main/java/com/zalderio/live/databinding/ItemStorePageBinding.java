/*
 * Binds the item_store_page layout, rooted at a FrameLayout, to its storeItemFrame ImageView and
 * to the root itself under the name storePageRoot. Either inflate overload hands the root to bind.
 * bind needs only the one child lookup and otherwise reports the missing id through
 * ErrorReporter.fail.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemStorePageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView storeItemFrame;

    /**
     * Refers to the same FrameLayout as rootView, so changes made through this field affect the
     * view getRoot returns.
     */
    @NonNull
    public final FrameLayout storePageRoot;

    private ItemStorePageBinding(@NonNull FrameLayout rootView,
        @NonNull ImageView storeItemFrame, @NonNull FrameLayout storePageRoot) {
      this.rootView = rootView;
      this.storeItemFrame = storeItemFrame;
      this.storePageRoot = storePageRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemStorePageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStorePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false, so inflate returns the layout root, which bind then uses for both root
      // fields.
      View root = inflater.inflate(R.layout.item_store_page, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static ItemStorePageBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing child view.
      int id;
      // Only storeItemFrame can cause the break. The root cast that follows is not a lookup,
      // though it throws a ClassCastException for a root that is not a FrameLayout.
      missingId: {
        id = R.id.storeItemFrame;
        ImageView storeItemFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (storeItemFrame == null) {
          break missingId;
        }

        // The root view itself is the store page root.
        FrameLayout storePageRoot = (FrameLayout) rootView;

        return new ItemStorePageBinding(storePageRoot, storeItemFrame,
            storePageRoot);
      }
      String missingId = rootView.getResources().getResourceName(id);
      ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }
}
