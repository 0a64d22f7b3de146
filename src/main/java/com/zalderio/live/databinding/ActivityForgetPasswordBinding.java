/*
 * Gives typed access to the views of the activity_forget_password layout. The two inflate methods
 * inflate that layout and pass its root to bind, which checks for each required child. bind
 * returns a binding only when all children are present; otherwise it reports the first missing id.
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

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityForgetPasswordBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final LinearLayout goOtp;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView notice;

  private ActivityForgetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull EditText emailAddress, @NonNull LinearLayout goOtp,
      @NonNull FrameLayout main, @NonNull TextView notice) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailAddress = emailAddress;
    this.goOtp = goOtp;
    this.main = main;
    this.notice = notice;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root for that container.
    // The explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backButton, email_address, go_otp, then notice, and the first null breaks here
    // with id at that entry. So a layout lacking both go_otp and notice is reported as missing
    // go_otp.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.email_address;
      EditText emailAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.go_otp;
      LinearLayout goOtp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goOtp == null) {
        break missingId;
      }

      // The root doubles as main and must be a FrameLayout, or this cast throws.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.notice;
      TextView notice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((FrameLayout) rootView, backButton, emailAddress,
          goOtp, main, notice);
    }
    // Converts the id back to its resource name for the message given to ErrorReporter.fail, then
    // returns null in place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
