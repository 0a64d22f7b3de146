/*
 * Wraps the cp_item_layout layout and holds its RelativeLayout root, a CircleImageView and a
 * TextView in final fields. inflate builds the tree and calls bind, which finds both children by
 * id. If either child is missing, bind reports it through ErrorReporter and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class CpItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cpfriendImage;

  @NonNull
  public final TextView cpfriendLevel;

  private CpItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cpfriendImage, @NonNull TextView cpfriendLevel) {
    this.rootView = rootView;
    this.cpfriendImage = cpfriendImage;
    this.cpfriendLevel = cpfriendLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens in the next step, only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.cp_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CpItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Lookups run in order with the image first, so when both children are missing only
      // cpfriend_image is named in the report.
      id = R.id.cpfriend_image;
      CircleImageView cpfriendImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (cpfriendImage == null) {
        break missingId;
      }

      id = R.id.cpfriend_level;
      TextView cpfriendLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cpfriendLevel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CpItemLayoutBinding((RelativeLayout) rootView, cpfriendImage, cpfriendLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
