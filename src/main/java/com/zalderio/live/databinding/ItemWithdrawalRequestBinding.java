/*
 * Holds the four TextViews of the item_withdrawal_request layout under a LinearLayout root.
 * inflate creates the view detached, adds it to the parent only on request, and delegates to bind.
 * bind checks requestAmount, requestDetails, requestName and requestStatus in that order. A
 * complete layout yields a binding with every field set; otherwise the first missing ID is
 * reported and null is returned, so callers must handle null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemWithdrawalRequestBinding {
  private final LinearLayout rootView;

  public final TextView requestAmount;

  public final TextView requestDetails;

  public final TextView requestName;

  public final TextView requestStatus;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ItemWithdrawalRequestBinding(LinearLayout rootView,
      TextView requestAmount, TextView requestDetails,
      TextView requestName, TextView requestStatus) {
    this.rootView = rootView;
    this.requestAmount = requestAmount;
    this.requestDetails = requestDetails;
    this.requestName = requestName;
    this.requestStatus = requestStatus;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static ItemWithdrawalRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWithdrawalRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.item_withdrawal_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWithdrawalRequestBinding bind(View rootView) {
    // Every required child must be present; the first missing one is reported by its ID.
    int id;
    // For example, a layout without requestName breaks on the third check, and requestStatus is
    // never looked up.
    missingId: {
      id = R.id.requestAmount;
      TextView requestAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestAmount == null) {
        break missingId;
      }

      id = R.id.requestDetails;
      TextView requestDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestDetails == null) {
        break missingId;
      }

      id = R.id.requestName;
      TextView requestName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestName == null) {
        break missingId;
      }

      id = R.id.requestStatus;
      TextView requestStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ItemWithdrawalRequestBinding((LinearLayout) rootView, requestAmount,
          requestDetails, requestName, requestStatus);
    }
    // getResourceName gives the package:type/entry form, e.g. com.zalderio.live:id/requestStatus.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // This null passes out of both inflate overloads unchanged.
    return null;
  }
}
