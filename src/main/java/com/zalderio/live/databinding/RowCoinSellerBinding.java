/*
 * Binds the row_coin_seller layout, whose root is a MaterialCardView, to six typed children: a
 * CircleImageView and five TextViews. inflate creates the tree and calls bind. bind looks each id
 * up in declaration order and constructs the binding only after all six are found. On the first
 * missing id it reports the resource name and returns null, so a caller such as a list adapter
 * gets either a full binding or none.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderio.live.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * The root field is private and reached only through getRoot. The children are public final fields
 * set once at construction.
 */
public final class RowCoinSellerBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUid;

  private RowCoinSellerBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView ivUser, @NonNull TextView tvActive, @NonNull TextView tvBalance,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvActive = tvActive;
    this.tvBalance = tvBalance;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvUid = tvUid;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the card is neither attached nor given parent-derived layout params.
   */
  public static RowCoinSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowCoinSellerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the MaterialCardView as the returned view so bind can cast it. Attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_coin_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowCoinSellerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // Each failed lookup jumps straight to the report, skipping every later id.
    missingId: {
      id = R.id.ivUser;
      // The view with id ivUser must be the hdodenhof CircleImageView class, or the cast throws.
      CircleImageView ivUser = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Built once all six children exist. The layout must start with a MaterialCardView for the
      // root cast.
      return new RowCoinSellerBinding((MaterialCardView) rootView, ivUser, tvActive, tvBalance,
          tvMobile, tvName, tvUid);
    }
    // Example: if tvMobile is missing, ivUser, tvActive and tvBalance were found, id equals
    // R.id.tvMobile, and that name alone is reported before null is returned.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
