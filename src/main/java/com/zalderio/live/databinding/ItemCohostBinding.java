/*
 * Binds the item_cohost layout: a LinearLayout root with a cohostName TextView and an imageVew
 * CircleImageView. The inflate overloads feed their newly inflated view into bind. bind looks up
 * both IDs in turn and builds the binding only if both exist.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCohostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cohostName;

  @NonNull
  public final CircleImageView imageVew;

  private ItemCohostBinding(@NonNull LinearLayout rootView, @NonNull TextView cohostName,
      @NonNull CircleImageView imageVew) {
    this.rootView = rootView;
    this.cohostName = cohostName;
    this.imageVew = imageVew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCohostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCohostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cohost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCohostBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups: if cohostName is absent, imageVew is never searched, and cohostName's ID is the
    // one reported.
    missingId: {
      id = R.id.cohostName;
      TextView cohostName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cohostName == null) {
        break missingId;
      }

      id = R.id.imageVew;
      CircleImageView imageVew = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVew == null) {
        break missingId;
      }

      return new ItemCohostBinding((LinearLayout) rootView, cohostName, imageVew);
    }
    // Resolves the stored ID to its resource name for the report message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
