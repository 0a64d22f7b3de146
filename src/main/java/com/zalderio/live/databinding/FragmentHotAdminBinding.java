/*
 * Wraps the fragment_hot_admin layout, whose top view is itself a RecyclerView. Because of that,
 * bind does no child lookups and only null-checks and casts the root. The recyclerAdmin field and
 * getRoot hold the same object.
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

public final class FragmentHotAdminBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerAdmin;

  private FragmentHotAdminBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerAdmin) {
    this.rootView = rootView;
    this.recyclerAdmin = recyclerAdmin;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_hot_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotAdminBinding bind(@NonNull View rootView) {
    // A null root is reported to ErrorReporter with the text rootView, and null is returned if
    // that call returns.
    if (rootView == null) {
      ErrorReporter.fail("rootView");
      return null;
    }

    // Same object as the root, so a layout whose top view is not a RecyclerView throws
    // ClassCastException on this cast.
    RecyclerView recyclerAdmin = (RecyclerView) rootView;

    return new FragmentHotAdminBinding((RecyclerView) rootView, recyclerAdmin);
  }
}
