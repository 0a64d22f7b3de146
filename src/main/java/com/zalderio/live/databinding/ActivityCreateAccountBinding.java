/*
 * Wraps the views of the activity_create_account layout in one typed holder. The RelativeLayout
 * root holds text fields, two Spinners, a RadioButton, a CountryCodePicker, and image and button
 * containers. inflate creates the tree and passes its root to bind; bind may also be called on a
 * tree inflated elsewhere. bind searches for each child ID in turn, takes the root itself as main,
 * and builds the holder only if every lookup found a view. If any view is missing, bind reports
 * the resource name of the first absent ID and returns null instead of a holder.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityCreateAccountBinding {
  /**
   * The same object as main. getRoot hands it back so the whole tree can be placed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addIcon;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final LinearLayout crateAccount;

  @NonNull
  public final EditText enterPassword;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final TextView goToSignIn;

  /**
   * Set from the root cast in bind rather than from a lookup, so bind never reports it as missing.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final RadioButton tramsAndConditions;

  @NonNull
  public final EditText userName;

  /**
   * Private and called only from bind once all lookups have passed, so each field refers to a view
   * from the same tree.
   */
  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addIcon, @NonNull CountryCodePicker ccp,
      @NonNull CircleImageView circleImageView, @NonNull LinearLayout crateAccount,
      @NonNull EditText enterPassword, @NonNull EditText etDob, @NonNull TextView goToSignIn,
      @NonNull RelativeLayout main, @NonNull EditText phoneNumber, @NonNull Spinner spinnerGender,
      @NonNull Spinner spinnerLanguage, @NonNull RadioButton tramsAndConditions,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.ccp = ccp;
    this.circleImageView = circleImageView;
    this.crateAccount = crateAccount;
    this.enterPassword = enterPassword;
    this.etDob = etDob;
    this.goToSignIn = goToSignIn;
    this.main = main;
    this.phoneNumber = phoneNumber;
    this.spinnerGender = spinnerGender;
    this.spinnerLanguage = spinnerLanguage;
    this.tramsAndConditions = tramsAndConditions;
    this.userName = userName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here, so inflate returns the layout root and
    // bind receives it. With true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The block runs twelve lookups in the order the fields are declared, and each stores its ID
    // in id first. A break therefore leaves id on the view that failed. For example, a layout
    // missing spinnerGender exits with id equal to R.id.spinnerGender, and spinnerLanguage,
    // tramsAndConditions and userName are never searched.
    missingId: {
      id = R.id.addIcon;
      LinearLayout addIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.crateAccount;
      LinearLayout crateAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crateAccount == null) {
        break missingId;
      }

      id = R.id.enterPassword;
      EditText enterPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }

      id = R.id.etDob;
      EditText etDob = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.go_to_sign_in;
      TextView goToSignIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goToSignIn == null) {
        break missingId;
      }

      // No null check is needed because the root is always there. It must be a RelativeLayout, or
      // this cast throws.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.phoneNumber;
      EditText phoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.tramsAndConditions;
      // The cast requires a RadioButton for this ID. A view of another class throws
      // ClassCastException instead of taking the missing-view path.
      RadioButton tramsAndConditions = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tramsAndConditions == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. The root appears twice, as rootView and as
      // main.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView, addIcon, ccp,
          circleImageView, crateAccount, enterPassword, etDob, goToSignIn, main, phoneNumber,
          spinnerGender, spinnerLanguage, tramsAndConditions, userName);
    }
    // getResourceName gives the readable name of the missing ID for the message passed to
    // ErrorReporter.report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate overloads receive null here.
    return null;
  }
}
