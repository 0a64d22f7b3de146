/*
 * Binds the fragment_officail_saler layout, a FrameLayout root, to a RecyclerView and a status
 * TextView. Both inflate overloads pass the new view tree to bind. bind looks up rvSellers, then
 * sellerStatus, and builds the binding only when both are found. Otherwise it reports the first
 * missing id to ErrorReporter under its resource name.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentOfficailSalerBinding {
  /**
   * Returned by getRoot as the view to hand back as the fragment's content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSellers;

  @NonNull
  public final TextView sellerStatus;

  private FragmentOfficailSalerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSellers, @NonNull TextView sellerStatus) {
    this.rootView = rootView;
    this.rvSellers = rvSellers;
    this.sellerStatus = sellerStatus;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficailSalerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficailSalerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because attach is false. The addView below attaches
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_officail_saler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficailSalerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the failure message names the missing view.
    int id;
    // Lookup order fixes which id is reported. If both views are absent, rvSellers is named and
    // sellerStatus is not searched.
    missingId: {
      id = R.id.rvSellers;
      RecyclerView rvSellers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSellers == null) {
        break missingId;
      }

      id = R.id.sellerStatus;
      TextView sellerStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellerStatus == null) {
        break missingId;
      }

      // Both children are non-null here. The root is cast, so a top view that is not a FrameLayout
      // throws ClassCastException.
      return new FragmentOfficailSalerBinding((FrameLayout) rootView, rvSellers, sellerStatus);
    }
    // Maps the id of the failed lookup to its resource name for the ErrorReporter message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    // Returned only if ErrorReporter.fail returns normally after reporting.
    return null;
  }
}
