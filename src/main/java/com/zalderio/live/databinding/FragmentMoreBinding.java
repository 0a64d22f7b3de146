/*
 * Binds the fragment_more layout, a RelativeLayout root, to an image slider, two text views and
 * two RecyclerViews. Both inflate overloads pass the new view tree to bind. Callers that already
 * hold an inflated tree can call bind directly. bind looks up the five children by id in a fixed
 * order and builds the binding only when every one is present. The first missing one is reported
 * to ErrorReporter under its resource name.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentMoreBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final TextView manu;

  @NonNull
  public final RecyclerView recyclerLiveRooms;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  @NonNull
  public final TextView shinyText;

  private FragmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageSlider imageSlider, @NonNull TextView manu,
      @NonNull RecyclerView recyclerLiveRooms, @NonNull RecyclerView recyclerViewCountry,
      @NonNull TextView shinyText) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.manu = manu;
    this.recyclerLiveRooms = recyclerLiveRooms;
    this.recyclerViewCountry = recyclerViewCountry;
    this.shinyText = shinyText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The manual addView below does it instead and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding's root is already in parent when one was
    // requested.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the failure message names the missing view.
    int id;
    // Lookups stop at the first null with id still set to that view. For example, if
    // recycler_live_rooms is absent, the message names it and neither recyclerViewCountry nor
    // shinyText is searched.
    missingId: {
      id = R.id.imageSlider;
      ImageSlider imageSlider = (ImageSlider) ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.manu;
      TextView manu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (manu == null) {
        break missingId;
      }

      id = R.id.recycler_live_rooms;
      RecyclerView recyclerLiveRooms = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerLiveRooms == null) {
        break missingId;
      }

      id = R.id.recyclerViewCountry;
      RecyclerView recyclerViewCountry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountry == null) {
        break missingId;
      }

      id = R.id.shinyText;
      TextView shinyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shinyText == null) {
        break missingId;
      }

      // Every child is non-null here. The root is cast, so a top view other than a RelativeLayout
      // throws ClassCastException.
      return new FragmentMoreBinding((RelativeLayout) rootView, imageSlider, manu,
          recyclerLiveRooms, recyclerViewCountry, shinyText);
    }
    // Turns the failed id into its resource name so the message identifies the view, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
