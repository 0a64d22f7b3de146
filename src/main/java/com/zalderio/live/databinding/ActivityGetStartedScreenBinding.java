/*
 * Collects the views of the activity_get_started_screen layout into final, typed fields: a media3
 * PlayerView, email and password inputs, and several LinearLayout and TextView entries. Both
 * inflate methods inflate that layout and delegate to bind. bind looks up twelve children by id in
 * a fixed order and treats the FrameLayout root itself as main. It returns a binding only when
 * every child is found; otherwise it reports the first missing id and returns null instead.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityGetStartedScreenBinding {
  /**
   * Points to the same FrameLayout as main, since bind passes rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView continueEmail;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final LinearLayout goEmailSignIn;

  @NonNull
  public final LinearLayout goFacebook;

  @NonNull
  public final LinearLayout goHome;

  @NonNull
  public final LinearLayout lang;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final FrameLayout main;

  /**
   * Media3 player surface; this binding only holds the reference, so attaching a player is left to
   * the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout privacyPolicy;

  private ActivityGetStartedScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView continueEmail,
      @NonNull TextView createAccount, @NonNull EditText emailAddress,
      @NonNull TextView forgotPassword, @NonNull LinearLayout goEmailSignIn,
      @NonNull LinearLayout goFacebook, @NonNull LinearLayout goHome, @NonNull LinearLayout lang,
      @NonNull EditText loginPassword, @NonNull FrameLayout main, @NonNull PlayerView playerView,
      @NonNull LinearLayout privacyPolicy) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueEmail = continueEmail;
    this.createAccount = createAccount;
    this.emailAddress = emailAddress;
    this.forgotPassword = forgotPassword;
    this.goEmailSignIn = goEmailSignIn;
    this.goFacebook = goFacebook;
    this.goHome = goHome;
    this.lang = lang;
    this.loginPassword = loginPassword;
    this.main = main;
    this.playerView = playerView;
    this.privacyPolicy = privacyPolicy;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root has no container-derived layout parameters until it is
   * placed somewhere.
   */
  @NonNull
  public static ActivityGetStartedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView. The root is inflated unattached first
   * so that bind always receives the layout root rather than the parent.
   */
  @NonNull
  public static ActivityGetStartedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_started_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetStartedScreenBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the constructor to the report below, with id still holding
    // that lookup's id. For example, with login_password absent, nine lookups succeed, id stays at
    // R.id.login_password, and the message names it even if playerView is absent too.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continue_email;
      TextView continueEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (continueEmail == null) {
        break missingId;
      }

      id = R.id.create_account;
      TextView createAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.email_address;
      EditText emailAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.go_email_sign_in;
      LinearLayout goEmailSignIn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goEmailSignIn == null) {
        break missingId;
      }

      id = R.id.go_facebook;
      LinearLayout goFacebook = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goFacebook == null) {
        break missingId;
      }

      id = R.id.go_home;
      LinearLayout goHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goHome == null) {
        break missingId;
      }

      id = R.id.lang;
      LinearLayout lang = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      // The root is used directly as main with no lookup; this cast throws if the root is not a
      // FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      // A PlayerView under this id is required; a missing one sends bind to the error path like
      // any other child.
      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      return new ActivityGetStartedScreenBinding((FrameLayout) rootView, backButton, continueEmail,
          createAccount, emailAddress, forgotPassword, goEmailSignIn, goFacebook, goHome, lang,
          loginPassword, main, playerView, privacyPolicy);
    }
    // Uses the resource name of the failing id so the report reads as a name rather than a number;
    // null is returned after ErrorReporter.fail.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
