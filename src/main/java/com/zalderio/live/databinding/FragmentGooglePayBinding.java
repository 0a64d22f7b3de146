/*
 * Inflates the fragment_google_pay layout and keeps typed references to its FrameLayout root and
 * three child views, so callers reach them without repeated lookups. Both inflate overloads pass
 * the new view tree to bind. Callers that already hold an inflated tree can call bind directly.
 * bind finds each child by id and builds the binding only when every one is present. Otherwise it
 * reports the first missing id to ErrorReporter by its resource name.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentGooglePayBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout offerContainer;

  @NonNull
  public final TextView purchaseEmptyState;

  @NonNull
  public final RecyclerView recyclerViewOffers;

  private FragmentGooglePayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout offerContainer, @NonNull TextView purchaseEmptyState,
      @NonNull RecyclerView recyclerViewOffers) {
    this.rootView = rootView;
    this.offerContainer = offerContainer;
    this.purchaseEmptyState = purchaseEmptyState;
    this.recyclerViewOffers = recyclerViewOffers;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the inflated root gets no layout parameters from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, though a non-null parent still supplies
    // layout parameters. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_google_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGooglePayBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the failure message names the missing view.
    int id;
    // Each step sets id before the lookup, so the first null breaks out with id naming that view.
    // For example, if purchaseEmptyState is absent, the message uses R.id.purchaseEmptyState and
    // recyclerViewOffers is never searched.
    missingId: {
      id = R.id.offer_container;
      LinearLayout offerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      id = R.id.purchaseEmptyState;
      TextView purchaseEmptyState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseEmptyState == null) {
        break missingId;
      }

      id = R.id.recyclerViewOffers;
      RecyclerView recyclerViewOffers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOffers == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentGooglePayBinding((FrameLayout) rootView, offerContainer,
          purchaseEmptyState, recyclerViewOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
