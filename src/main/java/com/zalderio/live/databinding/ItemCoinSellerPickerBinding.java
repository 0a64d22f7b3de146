/*
 * Turns the item_coin_seller_picker layout into a holder of typed, final view fields: a
 * LinearLayout root plus an ImageView and three TextViews. Both inflate overloads build the view
 * tree and pass it to bind, which finds each required child by id and creates the holder only when
 * all four exist. A missing child is reported by resource name through ErrorReporter and bind
 * returns null, so every caller of inflate or bind must check for null.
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

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ItemCoinSellerPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final ImageView sellerImage;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView sellerUid;

  private ItemCoinSellerPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSelect,
      @NonNull ImageView sellerImage, @NonNull TextView sellerName, @NonNull TextView sellerUid) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.sellerImage = sellerImage;
    this.sellerName = sellerName;
    this.sellerUid = sellerUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemCoinSellerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemCoinSellerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here. The addView below attaches the root, and only when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_coin_seller_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemCoinSellerPickerBinding bind(@NonNull View rootView) {
    int id;
    // Id is set before each lookup, so a break leaves it at the first missing child. With
    // btnSelect and sellerImage found but sellerName absent, R.id.sellerName is the name reported.
    missingId: {
      id = R.id.btnSelect;
      TextView btnSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.sellerImage;
      ImageView sellerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sellerImage == null) {
        break missingId;
      }

      id = R.id.sellerName;
      TextView sellerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.sellerUid;
      TextView sellerUid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellerUid == null) {
        break missingId;
      }

      return new ItemCoinSellerPickerBinding((LinearLayout) rootView, btnSelect, sellerImage,
          sellerName, sellerUid);
    }
    // A required child view is missing: report its resource name
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
