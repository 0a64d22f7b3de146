/*
 * Gives the main screen typed references to the views of the activity_main layout: a fragment
 * container plus create, home, live, message and profile controls in a bottom area. The inflate
 * overloads create the view tree and pass its root to bind, which looks up 15 children by ID in a
 * fixed order and builds the binding only when all are found. A missing ID stops bind at that
 * point; its resource name goes to ErrorReporter.report and null is returned. main and getRoot
 * refer to the same root RelativeLayout.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  /**
   * Root view returned by getRoot; the field main points at this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView navCreateButton;

  @NonNull
  public final LinearLayout navHomeButton;

  @NonNull
  public final ImageView navHomeIcon;

  @NonNull
  public final TextView navHomeLabel;

  @NonNull
  public final LinearLayout navLiveButton;

  @NonNull
  public final ImageView navLiveIcon;

  @NonNull
  public final TextView navLiveLabel;

  @NonNull
  public final LinearLayout navMessageButton;

  @NonNull
  public final ImageView navMessageIcon;

  @NonNull
  public final TextView navMessageLabel;

  @NonNull
  public final LinearLayout navProfileButton;

  @NonNull
  public final ImageView navProfileIcon;

  @NonNull
  public final TextView navProfileLabel;

  /**
   * Private so only bind creates instances after its null checks. Arguments must stay in the order
   * bind passes them, since adjacent icon, label and button parameters share types and a swap
   * would compile.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottom,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout main,
      @NonNull ImageView navCreateButton, @NonNull LinearLayout navHomeButton,
      @NonNull ImageView navHomeIcon, @NonNull TextView navHomeLabel,
      @NonNull LinearLayout navLiveButton, @NonNull ImageView navLiveIcon,
      @NonNull TextView navLiveLabel, @NonNull LinearLayout navMessageButton,
      @NonNull ImageView navMessageIcon, @NonNull TextView navMessageLabel,
      @NonNull LinearLayout navProfileButton, @NonNull ImageView navProfileIcon,
      @NonNull TextView navProfileLabel) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
    this.navCreateButton = navCreateButton;
    this.navHomeButton = navHomeButton;
    this.navHomeIcon = navHomeIcon;
    this.navHomeLabel = navHomeLabel;
    this.navLiveButton = navLiveButton;
    this.navLiveIcon = navLiveIcon;
    this.navLiveLabel = navLiveLabel;
    this.navMessageButton = navMessageButton;
    this.navMessageIcon = navMessageIcon;
    this.navMessageLabel = navMessageLabel;
    this.navProfileButton = navProfileButton;
    this.navProfileIcon = navProfileIcon;
    this.navProfileLabel = navProfileLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and is attached
    // nowhere until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Adds the root by hand; attachToParent true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // id is set before each lookup, so after a break out of this block it holds the ID that was
    // not found.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken from the root by a cast, since child lookups never match rootView; a root of another
      // type throws ClassCastException here after two lookups succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nav_create_button;
      ImageView navCreateButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navCreateButton == null) {
        break missingId;
      }

      // Example: if nav_home_button is absent, id holds R.id.nav_home_button after the break and
      // only that name is reported, even if later nav IDs are missing too.
      id = R.id.nav_home_button;
      LinearLayout navHomeButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navHomeButton == null) {
        break missingId;
      }

      id = R.id.nav_home_icon;
      ImageView navHomeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navHomeIcon == null) {
        break missingId;
      }

      id = R.id.nav_home_label;
      TextView navHomeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navHomeLabel == null) {
        break missingId;
      }

      id = R.id.nav_live_button;
      LinearLayout navLiveButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navLiveButton == null) {
        break missingId;
      }

      id = R.id.nav_live_icon;
      ImageView navLiveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navLiveIcon == null) {
        break missingId;
      }

      id = R.id.nav_live_label;
      TextView navLiveLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navLiveLabel == null) {
        break missingId;
      }

      id = R.id.nav_message_button;
      LinearLayout navMessageButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navMessageButton == null) {
        break missingId;
      }

      id = R.id.nav_message_icon;
      ImageView navMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navMessageIcon == null) {
        break missingId;
      }

      id = R.id.nav_message_label;
      TextView navMessageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navMessageLabel == null) {
        break missingId;
      }

      id = R.id.nav_profile_button;
      LinearLayout navProfileButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navProfileButton == null) {
        break missingId;
      }

      id = R.id.nav_profile_icon;
      ImageView navProfileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navProfileIcon == null) {
        break missingId;
      }

      id = R.id.nav_profile_label;
      TextView navProfileLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navProfileLabel == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, bottom, fragmentContainer, main,
          navCreateButton, navHomeButton, navHomeIcon, navHomeLabel, navLiveButton, navLiveIcon,
          navLiveLabel, navMessageButton, navMessageIcon, navMessageLabel, navProfileButton,
          navProfileIcon, navProfileLabel);
    }
    // Reached only through a break; the int id is turned into its package:type/entry resource name
    // for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Returned when a required view is missing, so callers must check for null.
    return null;
  }
}
