/*
 * Binds the activity_sign_in_phone layout to typed fields. Its root is a RelativeLayout holding a
 * CountryCodePicker, phone and code inputs, and links for account creation, password recovery and
 * the privacy policy. inflate builds the tree and forwards the root to bind. bind finds seven
 * children by id and builds the binding only when all are present. The root is reached only
 * through getRoot, since this binding has no main field.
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
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.hbb20.CountryCodePicker;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivitySignInPhoneBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText enterOtp;

  @NonNull
  public final LinearLayout goCreateAccount;

  @NonNull
  public final TextView goForgetPassword;

  @NonNull
  public final EditText phoneNumber;

  /**
   * Bound as a LinearLayout here, so code that treats privacyPolicy as a TextView, as in the
   * registration binding, does not carry over.
   */
  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout singInLayout;

  /**
   * Three of the seven child views are LinearLayout and two are EditText, so bind must pass
   * arguments in this exact order to avoid silently swapping views.
   */
  private ActivitySignInPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull EditText enterOtp,
      @NonNull LinearLayout goCreateAccount, @NonNull TextView goForgetPassword,
      @NonNull EditText phoneNumber, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout singInLayout) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.enterOtp = enterOtp;
    this.goCreateAccount = goCreateAccount;
    this.goForgetPassword = goForgetPassword;
    this.phoneNumber = phoneNumber;
    this.privacyPolicy = privacyPolicy;
    this.singInLayout = singInLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the view is added to it separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInPhoneBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below with its id.
    int id;
    missingId: {
      // id is updated before each search so a failure leaves it naming the missing view; the first
      // absent view in this order is reported.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.enterOtp;
      EditText enterOtp = ViewBindings.findChildViewById(rootView, id);
      if (enterOtp == null) {
        break missingId;
      }

      // Resource ids go_create_account and go_forget_password are snake case while the fields are
      // camel case; a report shows the resource form.
      id = R.id.go_create_account;
      LinearLayout goCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (goCreateAccount == null) {
        break missingId;
      }

      id = R.id.go_forget_password;
      TextView goForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (goForgetPassword == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.singInLayout;
      LinearLayout singInLayout = ViewBindings.findChildViewById(rootView, id);
      if (singInLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups; a root of another type
      // throws ClassCastException at this point.
      return new ActivitySignInPhoneBinding((RelativeLayout) rootView, ccp, enterOtp,
          goCreateAccount, goForgetPassword, phoneNumber, privacyPolicy, singInLayout);
    }
    // If phoneNumber is absent while the views before it exist, id holds R.id.phoneNumber and the
    // message ends in id/phoneNumber.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
