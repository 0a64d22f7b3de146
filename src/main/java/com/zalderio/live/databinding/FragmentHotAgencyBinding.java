/*
 * Wraps the fragment_hot_agency layout, whose top view is a RecyclerView used both as the root and
 * as recyclerAgency. Both inflate overloads pass the new view tree to bind. bind only checks for
 * null and casts, with no id lookups.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class FragmentHotAgencyBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final RecyclerView recyclerAgency;

  private FragmentHotAgencyBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerAgency) {
    this.rootView = rootView;
    this.recyclerAgency = recyclerAgency;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. Attachment happens afterwards, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotAgencyBinding bind(@NonNull View rootView) {
    // A null root goes to ErrorReporter with the text rootView. Null is returned if that call
    // comes back.
    if (rootView == null) {
      ErrorReporter.fail("rootView");
      return null;
    }

    // Casting the root twice yields one object for both constructor arguments. A non-RecyclerView
    // root fails with ClassCastException.
    RecyclerView recyclerAgency = (RecyclerView) rootView;

    return new FragmentHotAgencyBinding((RecyclerView) rootView, recyclerAgency);
  }
}
