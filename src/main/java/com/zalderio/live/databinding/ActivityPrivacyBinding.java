/*
 * Binds the activity_privacy layout to typed fields: a ScrollView root holding five Switch toggles
 * and two RelativeLayout rows. Both inflate overloads pass the inflated root to bind. bind
 * resolves seven child views by id in a fixed order and constructs the binding only once every one
 * was found. Because the constructor is private, bind is the only way to get an instance. Each
 * public field is final and assigned once there.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityPrivacyBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch anitFollow;

  @NonNull
  public final Switch hideRegion;

  @NonNull
  public final Switch hideViewHistory;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final RelativeLayout manageBlocklist;

  @NonNull
  public final Switch mysterMan;

  @NonNull
  public final Switch onlineTime;

  @NonNull
  public final RelativeLayout viewPrivacyPolicy;

  /**
   * Parameters follow the field order, and five of them share the Switch type, so a swapped
   * argument in bind would still compile while wiring the wrong toggle.
   */
  private ActivityPrivacyBinding(@NonNull ScrollView rootView, @NonNull Switch anitFollow,
      @NonNull Switch hideRegion, @NonNull Switch hideViewHistory, @NonNull ScrollView main,
      @NonNull RelativeLayout manageBlocklist, @NonNull Switch mysterMan,
      @NonNull Switch onlineTime, @NonNull RelativeLayout viewPrivacyPolicy) {
    this.rootView = rootView;
    this.anitFollow = anitFollow;
    this.hideRegion = hideRegion;
    this.hideViewHistory = hideViewHistory;
    this.main = main;
    this.manageBlocklist = manageBlocklist;
    this.mysterMan = mysterMan;
    this.onlineTime = onlineTime;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below with its id.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView for the id, and id is updated first so a
      // failed search leaves it naming the view that was not found.
      id = R.id.anitFollow;
      // The generic result is checked against the variable's type on assignment, so a view of
      // another class under this id throws ClassCastException instead of reaching the report.
      Switch anitFollow = ViewBindings.findChildViewById(rootView, id);
      if (anitFollow == null) {
        break missingId;
      }

      id = R.id.hideRegion;
      Switch hideRegion = ViewBindings.findChildViewById(rootView, id);
      if (hideRegion == null) {
        break missingId;
      }

      id = R.id.hideViewHistory;
      Switch hideViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (hideViewHistory == null) {
        break missingId;
      }

      // The root doubles as main without a search; a root that is not a ScrollView throws
      // ClassCastException here, before the remaining lookups run.
      ScrollView main = (ScrollView) rootView;

      id = R.id.manageBlocklist;
      RelativeLayout manageBlocklist = ViewBindings.findChildViewById(rootView, id);
      if (manageBlocklist == null) {
        break missingId;
      }

      id = R.id.mysterMan;
      Switch mysterMan = ViewBindings.findChildViewById(rootView, id);
      if (mysterMan == null) {
        break missingId;
      }

      id = R.id.onlineTime;
      Switch onlineTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineTime == null) {
        break missingId;
      }

      id = R.id.viewPrivacyPolicy;
      RelativeLayout viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main, so both fields end up
      // referring to one ScrollView.
      return new ActivityPrivacyBinding((ScrollView) rootView, anitFollow, hideRegion,
          hideViewHistory, main, manageBlocklist, mysterMan, onlineTime, viewPrivacyPolicy);
    }
    // If every switch above is present but manageBlocklist is not, id still holds
    // R.id.manageBlocklist and the message ends with its resource name, of the form
    // package:id/manageBlocklist.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
