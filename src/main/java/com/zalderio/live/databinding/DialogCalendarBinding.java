/*
 * Wraps the dialog_calendar layout, whose LinearLayout root holds one RecyclerView exposed as
 * recyclerViewCalendar. inflate passes the new root to bind. bind returns a binding when the
 * RecyclerView is found; otherwise it reports the resource name through ErrorReporter and returns
 * null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCalendar;

  private DialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCalendar) {
    this.rootView = rootView;
    this.recyclerViewCalendar = recyclerViewCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.recyclerViewCalendar;
      // Casting a null result does not throw, so the null check below is what catches a missing
      // RecyclerView.
      RecyclerView recyclerViewCalendar = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCalendar == null) {
        break missingId;
      }

      // Only the root cast can throw here: it throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new DialogCalendarBinding((LinearLayout) rootView, recyclerViewCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
