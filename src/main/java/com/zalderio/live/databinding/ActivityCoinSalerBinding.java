/*
 * Gives typed access to the views of the activity_coin_saler layout, whose root is a
 * NestedScrollView. Both inflate overloads create the view tree and hand its root to bind. bind
 * finds each child by ID in declaration order and builds the holder only if none is missing. On a
 * missing view, bind reports that view's resource name and returns null instead of a holder. main
 * and the private root field refer to the same scroll view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityCoinSalerBinding {
  /**
   * Returned by getRoot. It is typed as NestedScrollView because bind casts the root view to that
   * class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout coinTransfer;

  @NonNull
  public final TextView coinsllerBalance;

  @NonNull
  public final TextView coinsllerName;

  @NonNull
  public final TextView coinslleruid;

  @NonNull
  public final TextView emptyHistory;

  @NonNull
  public final TextView idtransctionHistror;

  /**
   * Filled from the root itself rather than from a child lookup, so it can never be the missing
   * view that bind reports.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCoinSalerBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull LinearLayout coinTransfer, @NonNull TextView coinsllerBalance,
      @NonNull TextView coinsllerName, @NonNull TextView coinslleruid,
      @NonNull TextView emptyHistory, @NonNull TextView idtransctionHistror,
      @NonNull NestedScrollView main, @NonNull CircleImageView profileImage,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.coinTransfer = coinTransfer;
    this.coinsllerBalance = coinsllerBalance;
    this.coinsllerName = coinsllerName;
    this.coinslleruid = coinslleruid;
    this.emptyHistory = emptyHistory;
    this.idtransctionHistror = idtransctionHistror;
    this.main = main;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinSalerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The three-argument overload permits this
    // because it dereferences parent only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinSalerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root pointing at the layout's own top view, which is what bind
    // expects. Attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_coin_saler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinSalerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any break leaves this block with id set to the lookup that failed. For example, a layout
    // without coinsllerName exits here with id equal to R.id.coinsllerName, and the later lookups
    // are never tried.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coinTransfer;
      LinearLayout coinTransfer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinTransfer == null) {
        break missingId;
      }

      id = R.id.coinsllerBalance;
      TextView coinsllerBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsllerBalance == null) {
        break missingId;
      }

      id = R.id.coinsllerName;
      TextView coinsllerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsllerName == null) {
        break missingId;
      }

      id = R.id.coinslleruid;
      TextView coinslleruid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinslleruid == null) {
        break missingId;
      }

      id = R.id.emptyHistory;
      TextView emptyHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyHistory == null) {
        break missingId;
      }

      id = R.id.idtransctionHistror;
      TextView idtransctionHistror = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idtransctionHistror == null) {
        break missingId;
      }

      // No check follows because the root is always present. A root of another class makes this
      // cast throw ClassCastException.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.profileImage;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when every child lookup returned a non-null view.
      return new ActivityCoinSalerBinding((NestedScrollView) rootView, back, coinTransfer,
          coinsllerBalance, coinsllerName, coinslleruid, emptyHistory, idtransctionHistror, main,
          profileImage, recyclerView);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // null goes back to the caller here, so code using this binding must expect it when the layout
    // lacks a required view.
    return null;
  }
}
