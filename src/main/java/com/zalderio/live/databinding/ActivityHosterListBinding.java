/*
 * Wraps the inflated hoster list layout, whose root is a RelativeLayout, and exposes its hosters
 * RecyclerView, summary texts, profile photo, progress bar and back and dashboard images as
 * fields. Every instance comes from bind, either called directly on an existing tree or through
 * the inflate overloads, which inflate the layout and then bind it. bind looks up twelve children
 * in a fixed order and takes the root itself as main. It builds the binding only if all twelve are
 * present; otherwise it reports the first missing id and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityHosterListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TotalHoster;

  @NonNull
  public final TextView activeHostsValue;

  @NonNull
  public final TextView agentcode;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView hosters;

  @NonNull
  public final TextView inviteHost;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView openDashboard;

  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView totalEarningsValue;

  @NonNull
  public final TextView totalHostsValue;

  @NonNull
  public final TextView userName;

  /**
   * This constructor is private and called only from bind, so each view argument has already been
   * checked as present. main and rootView receive the same object.
   */
  private ActivityHosterListBinding(@NonNull RelativeLayout rootView, @NonNull TextView TotalHoster,
      @NonNull TextView activeHostsValue, @NonNull TextView agentcode, @NonNull ImageView back,
      @NonNull RecyclerView hosters, @NonNull TextView inviteHost, @NonNull RelativeLayout main,
      @NonNull ImageView openDashboard, @NonNull CircleImageView profilePhoto,
      @NonNull ProgressBar progressBar, @NonNull TextView totalEarningsValue,
      @NonNull TextView totalHostsValue, @NonNull TextView userName) {
    this.rootView = rootView;
    this.TotalHoster = TotalHoster;
    this.activeHostsValue = activeHostsValue;
    this.agentcode = agentcode;
    this.back = back;
    this.hosters = hosters;
    this.inviteHost = inviteHost;
    this.main = main;
    this.openDashboard = openDashboard;
    this.profilePhoto = profilePhoto;
    this.progressBar = progressBar;
    this.totalEarningsValue = totalEarningsValue;
    this.totalHostsValue = totalHostsValue;
    this.userName = userName;
  }

  @NonNull
  public View getRoot() {
    // Gives callers the root as a plain View; it is the same object returned by getTypedRoot and
    // held in main.
    return getTypedRoot();
  }

  @NonNull
  public RelativeLayout getTypedRoot() {
    return rootView;
  }

  public static ActivityHosterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  public static ActivityHosterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the explicit addView does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hoster_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHosterListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The first lookup that returns null ends the block with id still set to that child's id.
      // For instance, a layout lacking inviteHost stops after five successful lookups and never
      // searches for openDashboard or anything after it.
      id = R.id.TotalHoster;
      TextView TotalHoster = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TotalHoster == null) {
        break missingId;
      }

      id = R.id.activeHostsValue;
      TextView activeHostsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeHostsValue == null) {
        break missingId;
      }

      id = R.id.agentcode;
      TextView agentcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agentcode == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hosters;
      RecyclerView hosters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hosters == null) {
        break missingId;
      }

      id = R.id.inviteHost;
      TextView inviteHost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteHost == null) {
        break missingId;
      }

      // main is the root itself, so it is taken by cast rather than searched for. A root of any
      // type other than RelativeLayout fails this cast with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.openDashboard;
      ImageView openDashboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (openDashboard == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      CircleImageView profilePhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.totalEarningsValue;
      TextView totalEarningsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsValue == null) {
        break missingId;
      }

      id = R.id.totalHostsValue;
      TextView totalHostsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalHostsValue == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityHosterListBinding((RelativeLayout) rootView, TotalHoster,
          activeHostsValue, agentcode, back, hosters, inviteHost, main, openDashboard, profilePhoto,
          progressBar, totalEarningsValue, totalHostsValue, userName);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message, and the null return leaves callers to handle a failed bind.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
