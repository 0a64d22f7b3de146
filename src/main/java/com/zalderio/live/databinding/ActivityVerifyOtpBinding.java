/*
 * Binds the OTP verification layout, R.layout.activity_verify_otp, into final fields. inflate
 * produces the tree, and bind resolves its ten child views by ID. bind stops at the first view
 * that is absent and reports that view's resource name. On success, the private constructor stores
 * the views together with the root. The six EditTexts code1 to code6 are separate fields, looked
 * up in numeric order, so a caller that wants them as a sequence has to gather them itself.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyOtpBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final EditText code5;

  @NonNull
  public final EditText code6;

  @NonNull
  public final LinearLayout goCreateAccount;

  /**
   * Filled from the root cast in bind, so it refers to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView verifing;

  /**
   * Reached only from bind once every lookup has returned a view, so no argument arrives null.
   */
  private ActivityVerifyOtpBinding(@NonNull RelativeLayout rootView, @NonNull EditText code1,
      @NonNull EditText code2, @NonNull EditText code3, @NonNull EditText code4,
      @NonNull EditText code5, @NonNull EditText code6, @NonNull LinearLayout goCreateAccount,
      @NonNull RelativeLayout main, @NonNull TextView notice, @NonNull TextView phoneNumber,
      @NonNull TextView verifing) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.goCreateAccount = goCreateAccount;
    this.main = main;
    this.notice = notice;
    this.phoneNumber = phoneNumber;
    this.verifing = verifing;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for the root's layout params; the tree joins parent through
   * addView alone, which needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, with the expected ID written to id before each one, so the code
   * after the labelled block can name whichever view was missing.
   */
  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If code1 to code3 exist but code4 does not, the break leaves id at R.id.code4, and code5
      // onward are never looked up.
      id = R.id.code1;
      EditText code1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      EditText code2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      EditText code3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      EditText code4 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      EditText code5 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code6;
      EditText code6 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (code6 == null) {
        break missingId;
      }

      id = R.id.go_create_account;
      LinearLayout goCreateAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goCreateAccount == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.notice;
      TextView notice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.verifing;
      TextView verifing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifing == null) {
        break missingId;
      }

      // Reached only when all ten children were found.
      return new ActivityVerifyOtpBinding((RelativeLayout) rootView, code1, code2, code3, code4,
          code5, code6, goCreateAccount, main, notice, phoneNumber, verifing);
    }
    // Reached when a required child view is absent; id holds the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines the fixed prefix with the qualified resource name of the ID that
    // failed.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
