/*
 * Gives typed access to the views of the activity_support layout, so callers do not have to look
 * views up one by one. Callers build the layout with inflate, or use bind when they already hold
 * its root, and both inflate overloads end in bind. bind looks up each required child id in a
 * fixed order and builds the binding only when every one is found. The first missing id stops the
 * lookups and is reported by its resource name.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivitySupportBinding {
  /**
   * bind stores the same object here and in main, so getRootLayout() and main always refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final TextView stateMessage;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final RecyclerView support;

  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull AppCompatButton btnRetry, @NonNull LinearLayout main,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout stateContainer,
      @NonNull TextView stateMessage, @NonNull TextView stateTitle,
      @NonNull RecyclerView support) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.main = main;
    this.progressBar = progressBar;
    this.stateContainer = stateContainer;
    this.stateMessage = stateMessage;
    this.stateTitle = stateTitle;
    this.support = support;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than the parent, while a
    // non-null parent still supplies its layout params; attaching happens by hand below so that
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, which the
    // error message below then names.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root doubles as main; the cast throws ClassCastException for a non-LinearLayout root
      // before any later id is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      LinearLayout stateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.stateMessage;
      TextView stateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateMessage == null) {
        break missingId;
      }

      id = R.id.stateTitle;
      TextView stateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.support;
      RecyclerView support = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      return new ActivitySupportBinding((LinearLayout) rootView, btnBack, btnRetry, main,
          progressBar, stateContainer, stateMessage, stateTitle, support);
    }
    // Example: if btnBack is found but btnRetry is not, id is R.id.btnRetry here and
    // getResourceName yields a name of the form package:id/btnRetry; if ErrorReporter.fail
    // returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
