/*
 * Wraps the lucky-bag claimed layout and exposes its two text views. inflate builds the tree, and
 * bind finds the bottom-action and claimed-info views by ID. If either is absent, bind reports the
 * first missing one and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LuckyBagYouGotBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBottomAction;

  @NonNull
  public final TextView tvClaimedInfo;

  private LuckyBagYouGotBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBottomAction, @NonNull TextView tvClaimedInfo) {
    this.rootView = rootView;
    this.tvBottomAction = tvBottomAction;
    this.tvClaimedInfo = tvClaimedInfo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyBagYouGotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyBagYouGotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.lucky_bag_you_got, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyBagYouGotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported when both views are missing: tvBottomAction is
      // checked first.
      id = R.id.tvBottomAction;
      TextView tvBottomAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAction == null) {
        break missingId;
      }

      id = R.id.tvClaimedInfo;
      TextView tvClaimedInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaimedInfo == null) {
        break missingId;
      }

      // The root is stored through a cast, so the layout root must be a RelativeLayout.
      return new LuckyBagYouGotBinding((RelativeLayout) rootView, tvBottomAction, tvClaimedInfo);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
