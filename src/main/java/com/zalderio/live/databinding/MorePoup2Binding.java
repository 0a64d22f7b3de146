/*
 * Binds a CardView popup menu with six option rows, each a LinearLayout: audience, mic mute, video
 * filter, daily task, lucky bag and share. inflate builds the view tree, and bind finds each row
 * by ID in declaration order. bind builds the binding only if all six are present. Otherwise it
 * reports the first missing ID's name and returns null. The rows are exposed as public final
 * fields for callers to configure.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class MorePoup2Binding {
  @NonNull
  private final CardView rootView;

  /**
   * The capitalized field name matches the resource ID R.id.Audience used in bind.
   */
  @NonNull
  public final LinearLayout Audience;

  @NonNull
  public final LinearLayout btnMuteMic;

  @NonNull
  public final LinearLayout btnVideoFilter;

  @NonNull
  public final LinearLayout daylytask;

  @NonNull
  public final LinearLayout luckyBag;

  @NonNull
  public final LinearLayout shareLive;

  /**
   * All six row parameters share one type, so a swapped argument order would still compile; the
   * order must match the field assignments below.
   */
  private MorePoup2Binding(@NonNull CardView rootView, @NonNull LinearLayout Audience,
      @NonNull LinearLayout btnMuteMic, @NonNull LinearLayout btnVideoFilter,
      @NonNull LinearLayout daylytask, @NonNull LinearLayout luckyBag,
      @NonNull LinearLayout shareLive) {
    this.rootView = rootView;
    this.Audience = Audience;
    this.btnMuteMic = btnMuteMic;
    this.btnVideoFilter = btnVideoFilter;
    this.daylytask = daylytask;
    this.luckyBag = luckyBag;
    this.shareLive = shareLive;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MorePoup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorePoup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.more_poup2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePoup2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves the failing ID in id for the
      // error report.
      id = R.id.Audience;
      LinearLayout Audience = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (Audience == null) {
        break missingId;
      }

      id = R.id.btnMuteMic;
      LinearLayout btnMuteMic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMuteMic == null) {
        break missingId;
      }

      id = R.id.btnVideoFilter;
      LinearLayout btnVideoFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnVideoFilter == null) {
        break missingId;
      }

      id = R.id.daylytask;
      LinearLayout daylytask = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (daylytask == null) {
        break missingId;
      }

      id = R.id.luckyBag;
      LinearLayout luckyBag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (luckyBag == null) {
        break missingId;
      }

      id = R.id.shareLive;
      LinearLayout shareLive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareLive == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the root is cast to CardView.
      return new MorePoup2Binding((CardView) rootView, Audience, btnMuteMic, btnVideoFilter,
          daylytask, luckyBag, shareLive);
    }
    // Converts the failing ID to its resource name for the report; null is returned after that.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
