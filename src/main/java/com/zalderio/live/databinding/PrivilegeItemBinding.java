/*
 * Binds the privilege_item layout, a RelativeLayout root with one TextView and one ImageView, so
 * that row-style code can reach both children through fields. inflate creates the tree and
 * delegates to bind. bind resolves privilegeName, then privilegeStatus. If either is absent, bind
 * reports the missing id's resource name and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class PrivilegeItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView privilegeName;

  @NonNull
  public final ImageView privilegeStatus;

  private PrivilegeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView privilegeName, @NonNull ImageView privilegeStatus) {
    this.rootView = rootView;
    this.privilegeName = privilegeName;
    this.privilegeStatus = privilegeStatus;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the RelativeLayout root. parent is only
    // used for layout params unless attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.privilege_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrivilegeItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // Exits early to the error report on the first id that has no matching child.
    missingId: {
      id = R.id.privilegeName;
      TextView privilegeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privilegeName == null) {
        break missingId;
      }

      id = R.id.privilegeStatus;
      ImageView privilegeStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (privilegeStatus == null) {
        break missingId;
      }

      // Needs the layout's root to be a RelativeLayout.
      return new PrivilegeItemBinding((RelativeLayout) rootView, privilegeName, privilegeStatus);
    }
    // Reached only by a break, with id still naming the child that was not found.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
