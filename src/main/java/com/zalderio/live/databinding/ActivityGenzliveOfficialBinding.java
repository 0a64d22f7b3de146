/*
 * Holds typed references to the views of the activity_genzlive_official layout. Callers either
 * inflate the layout or pass an existing root, and bind then finds six children by id in
 * declaration order, casting each to its widget type. If every child is found, bind returns a
 * binding whose final fields point at them. Otherwise it reports the resource name of the first id
 * that was not found.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityGenzliveOfficialBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Notification;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout costomarService;

  @NonNull
  public final LinearLayout fivestarTeam;

  @NonNull
  public final LottieAnimationView notificationAnimition;

  @NonNull
  public final TextView notificationtotal;

  private ActivityGenzliveOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Notification, @NonNull ImageView backButton,
      @NonNull LinearLayout costomarService, @NonNull LinearLayout fivestarTeam,
      @NonNull LottieAnimationView notificationAnimition, @NonNull TextView notificationtotal) {
    this.rootView = rootView;
    this.Notification = Notification;
    this.backButton = backButton;
    this.costomarService = costomarService;
    this.fivestarTeam = fivestarTeam;
    this.notificationAnimition = notificationAnimition;
    this.notificationtotal = notificationtotal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenzliveOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true, so a null parent is fine with false
   * but not with true.
   */
  @NonNull
  public static ActivityGenzliveOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_genzlive_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenzliveOfficialBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, once a lookup returns null and breaks here, it
    // still names the view that was missing. For example, a layout lacking fivestarTeam passes the
    // first three checks and is reported under R.id.fivestarTeam.
    missingId: {
      id = R.id.Notification;
      LinearLayout Notification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (Notification == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.costomarService;
      LinearLayout costomarService = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (costomarService == null) {
        break missingId;
      }

      id = R.id.fivestarTeam;
      LinearLayout fivestarTeam = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fivestarTeam == null) {
        break missingId;
      }

      id = R.id.notification_animition;
      // The lookup result is cast to LottieAnimationView, so the layout must use that class for
      // this id.
      LottieAnimationView notificationAnimition =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (notificationAnimition == null) {
        break missingId;
      }

      id = R.id.notificationtotal;
      TextView notificationtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationtotal == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all six children are found.
      return new ActivityGenzliveOfficialBinding((LinearLayout) rootView, Notification, backButton,
          costomarService, fivestarTeam, notificationAnimition, notificationtotal);
    }
    // Builds the message from the resource name rather than the raw integer; the method returns
    // null after passing it to ErrorReporter.fail.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
