/*
 * Binds the item_withdraw_spinner layout, whose root is itself the TextView exposed as
 * spinnerText, so no child lookup is needed.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class ItemWithdrawSpinnerBinding {
  private final TextView rootView;

  public final TextView spinnerText;

  private ItemWithdrawSpinnerBinding(TextView rootView, TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerText = spinnerText;
  }

  public View getRoot() {
    return getRootView();
  }

  public TextView getRootView() {
    return rootView;
  }

  public static ItemWithdrawSpinnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWithdrawSpinnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdraw_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWithdrawSpinnerBinding bind(View rootView) {
    // A null root is reported with the text "rootView" and yields null instead of a binding.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // Same object as the root, with no ID lookup; a root that is not a TextView fails this cast
    // with ClassCastException.
    TextView spinnerText = (TextView) rootView;

    return new ItemWithdrawSpinnerBinding((TextView) rootView, spinnerText);
  }
}
