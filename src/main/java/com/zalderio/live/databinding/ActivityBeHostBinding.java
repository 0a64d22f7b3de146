/*
 * Binds the become-a-host layout, R.layout.activity_be_host, which holds contact fields, a country
 * code picker and a radio group for audio or video. inflate inflates the layout and calls bind.
 * bind looks up nine child views in order and uses the root as main. It returns a binding only if
 * all nine are found; otherwise it reports the first missing id's resource name through
 * ErrorReporter.report and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.hbb20.CountryCodePicker;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityBeHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText agencyCode;

  @NonNull
  public final LinearLayout applyAgency;

  @NonNull
  public final ImageView backArrow;

  /**
   * Country code picker from the com.hbb20 library; the view with this id must be that class, or
   * the cast in bind throws.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText email;

  /**
   * The group and its two buttons are separate fields; bind looks up radioAudio and radioVideo
   * from the root, not through this group, and never checks that they sit inside it.
   */
  @NonNull
  public final RadioGroup liveTypeGroup;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final RadioButton radioAudio;

  @NonNull
  public final RadioButton radioVideo;

  /**
   * bind supplies the cast root as both rootView and main.
   */
  private ActivityBeHostBinding(@NonNull RelativeLayout rootView, @NonNull EditText agencyCode,
      @NonNull LinearLayout applyAgency, @NonNull ImageView backArrow,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText email,
      @NonNull RadioGroup liveTypeGroup, @NonNull RelativeLayout main,
      @NonNull EditText phoneNumber, @NonNull RadioButton radioAudio,
      @NonNull RadioButton radioVideo) {
    this.rootView = rootView;
    this.agencyCode = agencyCode;
    this.applyAgency = applyAgency;
    this.backArrow = backArrow;
    this.countryCodePicker = countryCodePicker;
    this.email = email;
    this.liveTypeGroup = liveTypeGroup;
    this.main = main;
    this.phoneNumber = phoneNumber;
    this.radioAudio = radioAudio;
    this.radioVideo = radioVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, then added to parent only when attachToParent is
   * true; a non-null parent still supplies LayoutParams.
   */
  @NonNull
  public static ActivityBeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_be_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is agencyCode, applyAgency, backArrow, countryCodePicker, email, liveTypeGroup,
    // phoneNumber, radioAudio, radioVideo. If the layout lacked both backArrow and radioVideo, id
    // would hold backArrow at the break, so only that name would be reported.
    missingId: {
      id = R.id.agencyCode;
      EditText agencyCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (agencyCode == null) {
        break missingId;
      }

      id = R.id.applyAgency;
      LinearLayout applyAgency = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (applyAgency == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker =
          (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.liveTypeGroup;
      RadioGroup liveTypeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (liveTypeGroup == null) {
        break missingId;
      }

      // main is the root cast directly, so it never leads to a missing-id report; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.phoneNumber;
      EditText phoneNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.radioAudio;
      RadioButton radioAudio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioAudio == null) {
        break missingId;
      }

      id = R.id.radioVideo;
      RadioButton radioVideo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioVideo == null) {
        break missingId;
      }

      // All nine lookups succeeded; main fills both root slots.
      return new ActivityBeHostBinding(main, agencyCode, applyAgency,
          backArrow, countryCodePicker, email, liveTypeGroup, main, phoneNumber, radioAudio,
          radioVideo);
    }
    // getResourceName yields package:id/entry for the failed id, and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
