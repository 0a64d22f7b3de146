/*
 * Binds the activity_regstation_suport_for_google layout, a FrameLayout root with eighteen child
 * views, to typed fields. Those views are text inputs, gender and language spinners, two
 * CountryCodePicker views, images, links and a radio button. Both inflate overloads inflate the
 * layout and give its root to bind. bind resolves each child by id in a fixed order, stops at the
 * first one missing, and only otherwise builds the binding through the private constructor. Every
 * public field is final and set once there, and main is the root itself.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityRegstationSuportForGoogleBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final LinearLayout crateAccount;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final TextView genderFemale;

  @NonNull
  public final TextView genderMale;

  @NonNull
  public final TextView genderOther;

  @NonNull
  public final TextView goToSignIn;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ImageView profileBackButton;

  @NonNull
  public final ImageView profileCameraButton;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final CountryCodePicker spinnerRegion;

  @NonNull
  public final RadioButton tramsAndConditions;

  @NonNull
  public final EditText userName;

  /**
   * Parameters come in the same order as the fields, and many share a type (four EditText, five
   * TextView, two ImageView, two Spinner, two CountryCodePicker), so bind must keep this order: a
   * swap would compile and silently bind the wrong view.
   */
  private ActivityRegstationSuportForGoogleBinding(@NonNull FrameLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull CircleImageView circleImageView,
      @NonNull LinearLayout crateAccount, @NonNull EditText email, @NonNull EditText etDob,
      @NonNull TextView genderFemale, @NonNull TextView genderMale, @NonNull TextView genderOther,
      @NonNull TextView goToSignIn, @NonNull FrameLayout main, @NonNull EditText phoneNumber,
      @NonNull TextView privacyPolicy, @NonNull ImageView profileBackButton,
      @NonNull ImageView profileCameraButton, @NonNull Spinner spinnerGender,
      @NonNull Spinner spinnerLanguage, @NonNull CountryCodePicker spinnerRegion,
      @NonNull RadioButton tramsAndConditions, @NonNull EditText userName) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.circleImageView = circleImageView;
    this.crateAccount = crateAccount;
    this.email = email;
    this.etDob = etDob;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderOther = genderOther;
    this.goToSignIn = goToSignIn;
    this.main = main;
    this.phoneNumber = phoneNumber;
    this.privacyPolicy = privacyPolicy;
    this.profileBackButton = profileBackButton;
    this.profileCameraButton = profileCameraButton;
    this.spinnerGender = spinnerGender;
    this.spinnerLanguage = spinnerLanguage;
    this.spinnerRegion = spinnerRegion;
    this.tramsAndConditions = tramsAndConditions;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegstationSuportForGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegstationSuportForGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build suitable layout params; the view is added
    // to parent separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_regstation_suport_for_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegstationSuportForGoogleBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below with its id.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView, and id is updated first so that a failed
      // search leaves it naming this view for the report.
      id = R.id.ccp;
      // The generic result is checked against the variable's type on assignment, so a view of
      // another class under this id throws ClassCastException rather than breaking to the report.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.crateAccount;
      LinearLayout crateAccount = ViewBindings.findChildViewById(rootView, id);
      if (crateAccount == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.etDob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.genderFemale;
      TextView genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.genderMale;
      TextView genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.genderOther;
      TextView genderOther = ViewBindings.findChildViewById(rootView, id);
      if (genderOther == null) {
        break missingId;
      }

      // The resource id is snake case while the field is goToSignIn; a report for this view shows
      // the resource form, ending in id/go_to_sign_in.
      id = R.id.go_to_sign_in;
      TextView goToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (goToSignIn == null) {
        break missingId;
      }

      // main is the root rather than a child, so it needs no lookup; a root that is not a
      // FrameLayout makes this cast throw ClassCastException.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profileBackButton;
      ImageView profileBackButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBackButton == null) {
        break missingId;
      }

      id = R.id.profileCameraButton;
      ImageView profileCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (profileCameraButton == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.spinnerRegion;
      // Looked up separately from ccp even though both are CountryCodePicker; each must exist
      // under its own id.
      CountryCodePicker spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      id = R.id.tramsAndConditions;
      RadioButton tramsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tramsAndConditions == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // main goes between goToSignIn and phoneNumber to match the constructor's parameter order.
      return new ActivityRegstationSuportForGoogleBinding((FrameLayout) rootView, ccp,
          circleImageView, crateAccount, email, etDob, genderFemale, genderMale, genderOther,
          goToSignIn, main, phoneNumber, privacyPolicy, profileBackButton, profileCameraButton,
          spinnerGender, spinnerLanguage, spinnerRegion, tramsAndConditions, userName);
    }
    // Example: if the first fifteen views exist but spinnerRegion does not, id still holds
    // R.id.spinnerRegion and the message ends in id/spinnerRegion.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
