/*
 * Provides typed access to the views of the activity_crate_account_with_phone layout: a
 * CountryCodePicker, a phone number field, a notice text and a goOtp container under a
 * RelativeLayout root. inflate creates that tree and hands it to bind. bind looks up each child by
 * ID and constructs the holder only when none is missing. Otherwise it reports the resource name
 * of the first missing ID and returns null.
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
import com.hbb20.CountryCodePicker;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityCrateAccountWithPhoneBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cast from the view found for R.id.ccp. The layout must declare this exact library class for
   * the cast to pass.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout goOtp;

  /**
   * The root view itself, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView notice;

  @NonNull
  public final EditText phoneNumber;

  private ActivityCrateAccountWithPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull LinearLayout goOtp, @NonNull RelativeLayout main,
      @NonNull TextView notice, @NonNull EditText phoneNumber) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.goOtp = goOtp;
    this.main = main;
    this.notice = notice;
    this.phoneNumber = phoneNumber;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrateAccountWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrateAccountWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout's own root. The explicit addView below attaches it
    // only when asked, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_crate_account_with_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrateAccountWithPhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in the order ccp, go_otp, notice, phoneNumber. The first that returns null
    // breaks out with id naming it; for example, id is R.id.notice if only that view is missing.
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.go_otp;
      LinearLayout goOtp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goOtp == null) {
        break missingId;
      }

      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.notice;
      TextView notice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      return new ActivityCrateAccountWithPhoneBinding((RelativeLayout) rootView, ccp, goOtp, main,
          notice, phoneNumber);
    }
    // getResourceName maps the failing ID to its resource name for the report, and null is
    // returned after it.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
