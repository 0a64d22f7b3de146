/*
 * Binds the activity_setting layout, a RelativeLayout root holding settings rows, to typed fields.
 * Beside the rows it holds a back image and a theme summary text. Both inflate overloads pass the
 * inflated root to bind. bind looks up eleven child views by id in a fixed order and creates the
 * binding only if none is missing. The constructor is private, so bind is the only source of
 * instances, and each field is final and set once. The root is also exposed as main.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final RelativeLayout accountSecurity;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout deleteAccount;

  @NonNull
  public final RelativeLayout feedback;

  @NonNull
  public final RelativeLayout goToPrivacy;

  @NonNull
  public final RelativeLayout help;

  @NonNull
  public final RelativeLayout logoutlayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final TextView themeModeSummary;

  @NonNull
  public final RelativeLayout themeSetting;

  /**
   * Apart from back and themeModeSummary, every parameter here is a RelativeLayout, so the order
   * must match the fields exactly; a swapped pair in bind would compile and attach rows to the
   * wrong fields.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout about,
      @NonNull RelativeLayout accountSecurity, @NonNull ImageView back,
      @NonNull RelativeLayout deleteAccount, @NonNull RelativeLayout feedback,
      @NonNull RelativeLayout goToPrivacy, @NonNull RelativeLayout help,
      @NonNull RelativeLayout logoutlayout, @NonNull RelativeLayout main,
      @NonNull RelativeLayout share, @NonNull TextView themeModeSummary,
      @NonNull RelativeLayout themeSetting) {
    this.rootView = rootView;
    this.about = about;
    this.accountSecurity = accountSecurity;
    this.back = back;
    this.deleteAccount = deleteAccount;
    this.feedback = feedback;
    this.goToPrivacy = goToPrivacy;
    this.help = help;
    this.logoutlayout = logoutlayout;
    this.main = main;
    this.share = share;
    this.themeModeSummary = themeModeSummary;
    this.themeSetting = themeSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false produces layout params for that
    // parent without adding the view; the explicit add below runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error report below with its id.
    int id;
    missingId: {
      // id is assigned before every search so that the report names the view whose lookup failed;
      // the first missing one in this order wins.
      id = R.id.about;
      // The result is checked against RelativeLayout on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the report.
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.accountSecurity;
      RelativeLayout accountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurity == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      RelativeLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // The resource id is snake case while the field is goToPrivacy; a report for it ends in
      // id/go_to_privacy.
      id = R.id.go_to_privacy;
      RelativeLayout goToPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (goToPrivacy == null) {
        break missingId;
      }

      id = R.id.help;
      RelativeLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.logoutlayout;
      RelativeLayout logoutlayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutlayout == null) {
        break missingId;
      }

      // The root serves as main without a search; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.share;
      RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.themeModeSummary;
      TextView themeModeSummary = ViewBindings.findChildViewById(rootView, id);
      if (themeModeSummary == null) {
        break missingId;
      }

      id = R.id.themeSetting;
      RelativeLayout themeSetting = ViewBindings.findChildViewById(rootView, id);
      if (themeSetting == null) {
        break missingId;
      }

      // main sits between logoutlayout and share to match the constructor's parameter order.
      return new ActivitySettingBinding((RelativeLayout) rootView, about, accountSecurity, back,
          deleteAccount, feedback, goToPrivacy, help, logoutlayout, main, share, themeModeSummary,
          themeSetting);
    }
    // If all views up to share are present but themeModeSummary is not, id holds
    // R.id.themeModeSummary and the message ends in id/themeModeSummary.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
