/*
 * Binds the become-an-agency layout, R.layout.activity_be_agency. inflate creates the view tree
 * and bind turns it into typed fields. It shares most field names with the apply-for-agency
 * binding, adds adminCode, ccp and phone, and has no radio buttons. bind looks up fourteen
 * children in a fixed order and uses the root itself as main. If any child is missing, the
 * resource name of the first missing id goes to ErrorReporter.report and bind returns null instead
 * of a binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.hbb20.CountryCodePicker;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ActivityBeAgencyBinding implements ViewBinding {
  /**
   * Holds the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText adminCode;

  @NonNull
  public final EditText agencyname;

  @NonNull
  public final LinearLayout applyAgency;

  @NonNull
  public final ImageView backButton;

  /**
   * A country code picker from the com.hbb20 library; bind casts the view with id ccp to this
   * class, so the layout must declare that type.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView chosedBack;

  @NonNull
  public final ImageView chosedFont;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText nidNumber;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout selectBack;

  @NonNull
  public final LinearLayout selectFont;

  /**
   * Only bind calls this. Sixteen arguments fill sixteen fields in declaration order, and the same
   * RelativeLayout goes in as rootView and as main.
   */
  private ActivityBeAgencyBinding(@NonNull RelativeLayout rootView, @NonNull EditText adminCode,
      @NonNull EditText agencyname, @NonNull LinearLayout applyAgency,
      @NonNull ImageView backButton, @NonNull CountryCodePicker ccp, @NonNull ImageView chosedBack,
      @NonNull ImageView chosedFont, @NonNull EditText email, @NonNull EditText firstName,
      @NonNull EditText lastName, @NonNull RelativeLayout main, @NonNull EditText nidNumber,
      @NonNull EditText phone, @NonNull LinearLayout selectBack, @NonNull LinearLayout selectFont) {
    this.rootView = rootView;
    this.adminCode = adminCode;
    this.agencyname = agencyname;
    this.applyAgency = applyAgency;
    this.backButton = backButton;
    this.ccp = ccp;
    this.chosedBack = chosedBack;
    this.chosedFont = chosedFont;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.main = main;
    this.nidNumber = nidNumber;
    this.phone = phone;
    this.selectBack = selectBack;
    this.selectFont = selectFont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call always passes false for attachToRoot, so parent supplies only LayoutParams;
   * the manual addView happens only when attachToParent is true, and bind then runs on the same
   * root.
   */
  @NonNull
  public static ActivityBeAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_be_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup casts to a fixed widget type, so a matching id on a view of the wrong class
   * throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public static ActivityBeAgencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id changes before every lookup, so the break leaves the failing id in it. If both email and
    // phone are absent, the walk stops at email, the earlier of the two, and phone is never
    // checked.
    missingId: {
      id = R.id.adminCode;
      EditText adminCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (adminCode == null) {
        break missingId;
      }

      id = R.id.agencyname;
      EditText agencyname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (agencyname == null) {
        break missingId;
      }

      id = R.id.applyAgency;
      LinearLayout applyAgency = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (applyAgency == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.chosed_back;
      ImageView chosedBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chosedBack == null) {
        break missingId;
      }

      id = R.id.chosed_font;
      ImageView chosedFont = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chosedFont == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // The root is cast, not searched for, so main can never cause a missing-id report; a root of
      // another type throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nidNumber;
      EditText nidNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nidNumber == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.select_back;
      LinearLayout selectBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectBack == null) {
        break missingId;
      }

      id = R.id.selectFont;
      LinearLayout selectFont = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectFont == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new ActivityBeAgencyBinding(main, adminCode, agencyname,
          applyAgency, backButton, ccp, chosedBack, chosedFont, email, firstName, lastName, main,
          nidNumber, phone, selectBack, selectFont);
    }
    // The numeric id becomes a name of the form package:id/entry; getResourceName throws
    // Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // A null result means the layout lacked one of the fourteen required ids.
    return null;
  }
}
