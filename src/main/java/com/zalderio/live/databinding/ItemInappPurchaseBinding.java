/*
 * Holds typed references to the views of the item_inapp_purchase layout: a FrameLayout root
 * wrapping a package card LinearLayout, plus text views for bonus, diamond amount and price.
 * inflate produces the layout and passes the root to bind. bind resolves packageCard, txtBonus,
 * txtDiamond and txtPrice in that order and builds an instance once all four exist. A missing view
 * ends the search, and its id name is sent to ErrorReporter.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemInappPurchaseBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout packageCard;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final TextView txtDiamond;

  @NonNull
  public final TextView txtPrice;

  private ItemInappPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout packageCard, @NonNull TextView txtBonus, @NonNull TextView txtDiamond,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.packageCard = packageCard;
    this.txtBonus = txtBonus;
    this.txtDiamond = txtDiamond;
    this.txtPrice = txtPrice;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInappPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInappPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inapp_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInappPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump: any null lookup breaks to the reporting code
    // below, with id still holding the value of the failed lookup.
    missingId: {
      id = R.id.packageCard;
      LinearLayout packageCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (packageCard == null) {
        break missingId;
      }

      id = R.id.txtBonus;
      TextView txtBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBonus == null) {
        break missingId;
      }

      id = R.id.txtDiamond;
      TextView txtDiamond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new ItemInappPurchaseBinding((FrameLayout) rootView, packageCard, txtBonus, txtDiamond,
          txtPrice);
    }
    // The message is the fixed prefix followed by the full resource name. For example, when the
    // price text is absent, the prefix is followed by a name ending in id/txtPrice.
    final String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
