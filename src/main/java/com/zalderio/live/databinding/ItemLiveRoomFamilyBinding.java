/*
 * Wraps the root of the item_live_room_family layout, a LinearLayout, and has no child view
 * fields. inflate creates the layout and passes its root to bind, which checks only that the root
 * is non-null before building the binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class ItemLiveRoomFamilyBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLiveRoomFamilyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_room_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomFamilyBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so a null root is the only case reported, with the message
    // "rootView".
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // The cast requires the root of the layout to be a LinearLayout.
    return new ItemLiveRoomFamilyBinding((LinearLayout) rootView);
  }
}
