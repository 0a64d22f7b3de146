/*
 * Wraps the apply-for-agency screen layout and gives callers typed fields for its root and its
 * thirteen named child views, so they need no lookups of their own. inflate builds
 * R.layout.activity_apply_for_agency and passes the root to bind; callers can also call bind on a
 * root they already inflated. bind looks up each child id in a fixed order and builds the binding
 * only when every lookup succeeds. Otherwise it passes the resource name of the first missing id
 * to ErrorReporter.report and returns null. Every field is final and is set once in the private
 * constructor.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityApplyForAgencyBinding implements ViewBinding {
  /**
   * The same object as main; getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText agencyname;

  @NonNull
  public final LinearLayout applyAgency;

  @NonNull
  public final ImageView backButton;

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

  /**
   * The layout root itself, cast in bind rather than looked up, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText nidNumber;

  @NonNull
  public final RadioButton radioCompnay;

  @NonNull
  public final RadioButton radioIndividual;

  @NonNull
  public final LinearLayout selectBack;

  @NonNull
  public final LinearLayout selectFont;

  /**
   * Only bind calls this, and it passes the cast root for both rootView and main; the arguments
   * follow the field order.
   */
  private ActivityApplyForAgencyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText agencyname, @NonNull LinearLayout applyAgency,
      @NonNull ImageView backButton, @NonNull ImageView chosedBack, @NonNull ImageView chosedFont,
      @NonNull EditText email, @NonNull EditText firstName, @NonNull EditText lastName,
      @NonNull RelativeLayout main, @NonNull EditText nidNumber,
      @NonNull RadioButton radioCompnay, @NonNull RadioButton radioIndividual,
      @NonNull LinearLayout selectBack, @NonNull LinearLayout selectFont) {
    this.rootView = rootView;
    this.agencyname = agencyname;
    this.applyAgency = applyAgency;
    this.backButton = backButton;
    this.chosedBack = chosedBack;
    this.chosedFont = chosedFont;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.main = main;
    this.nidNumber = nidNumber;
    this.radioCompnay = radioCompnay;
    this.radioIndividual = radioIndividual;
    this.selectBack = selectBack;
    this.selectFont = selectFont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyForAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and a non-null parent still supplies
   * the LayoutParams; the root is added to parent only when attachToParent is true, so bind sees
   * the same tree either way.
   */
  @NonNull
  public static ActivityApplyForAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_for_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found under rootView and cast to its declared widget type; a view whose id
   * matches but whose class differs throws ClassCastException instead of being reported.
   */
  @NonNull
  public static ActivityApplyForAgencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned just before each lookup, so after a break it holds the id that failed; if
    // firstName and nidNumber are both absent, the break comes at firstName and only that id is
    // reported.
    missingId: {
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

      // main needs no lookup: the root is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException here and never reaches the missing-view report.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nidNumber;
      EditText nidNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nidNumber == null) {
        break missingId;
      }

      id = R.id.radio_Compnay;
      RadioButton radioCompnay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioCompnay == null) {
        break missingId;
      }

      id = R.id.radio_individual;
      RadioButton radioIndividual = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioIndividual == null) {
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

      // Reached only after all thirteen child lookups have returned a view; main fills both the
      // rootView slot and the main slot.
      return new ActivityApplyForAgencyBinding(main, agencyname, applyAgency,
          backButton, chosedBack, chosedFont, email, firstName, lastName, main, nidNumber,
          radioCompnay, radioIndividual, selectBack, selectFont);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/email; it throws Resources.NotFoundException if the id has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // A null result means the inflated layout lacked one of the required ids.
    return null;
  }
}
