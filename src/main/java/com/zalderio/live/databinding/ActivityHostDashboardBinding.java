/*
 * Wraps the inflated host dashboard layout, whose root is a ScrollView, and keeps direct
 * references to its back image, its level progress bar and five text views. The inflate overloads
 * build the view tree and pass it to bind, and bind can also be called on a tree inflated
 * elsewhere. Either way each child is looked up once, so later access is a plain field read. If
 * any child is absent, bind reports its resource name and returns null instead of a binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityHostDashboardBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView diamondsEarned;

  @NonNull
  public final TextView hostLevel;

  @NonNull
  public final TextView hostSubtitle;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextView liveHours;

  @NonNull
  public final TextView monthlyDays;

  private ActivityHostDashboardBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull TextView diamondsEarned, @NonNull TextView hostLevel,
      @NonNull TextView hostSubtitle, @NonNull ProgressBar levelProgress,
      @NonNull TextView liveHours, @NonNull TextView monthlyDays) {
    this.rootView = rootView;
    this.back = back;
    this.diamondsEarned = diamondsEarned;
    this.hostLevel = hostLevel;
    this.hostSubtitle = hostSubtitle;
    this.levelProgress = levelProgress;
    this.liveHours = liveHours;
    this.monthlyDays = monthlyDays;
  }

  @NonNull
  public View getRoot() {
    // Returns the same ScrollView as getTypedRoot, widened to View.
    return getTypedRoot();
  }

  @NonNull
  public ScrollView getTypedRoot() {
    return rootView;
  }

  public static ActivityHostDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHostDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params, and the addView
    // below does the attaching. Because of that, parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_host_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHostDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first gap. For example, if back and
      // diamondsEarned are found but hostLevel is not, id still holds R.id.hostLevel at the break
      // and the remaining four views are never searched.
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.diamondsEarned;
      TextView diamondsEarned = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondsEarned == null) {
        break missingId;
      }

      id = R.id.hostLevel;
      TextView hostLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostLevel == null) {
        break missingId;
      }

      id = R.id.hostSubtitle;
      TextView hostSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostSubtitle == null) {
        break missingId;
      }

      id = R.id.levelProgress;
      ProgressBar levelProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.liveHours;
      TextView liveHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveHours == null) {
        break missingId;
      }

      id = R.id.monthlyDays;
      TextView monthlyDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyDays == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind expects the passed view itself to be a
      // ScrollView, otherwise the cast throws ClassCastException.
      return new ActivityHostDashboardBinding((ScrollView) rootView, back, diamondsEarned,
          hostLevel, hostSubtitle, levelProgress, liveHours, monthlyDays);
    }
    // This is reached only through a break, so id names the missing child. Callers of bind or
    // inflate must check for the null result.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
