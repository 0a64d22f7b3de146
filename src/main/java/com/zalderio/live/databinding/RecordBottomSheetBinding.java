/*
 * Binds the record_bottom_sheet layout, whose root is a LinearLayout, to five typed children: four
 * TextViews and one ImageView. inflate creates the tree and delegates to bind. bind looks the
 * children up in declaration order and builds the binding only after all five succeed. The first
 * missing id is reported by resource name, and null is returned so no partially filled binding
 * exists.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the private constructor, so a returned binding never
 * changes which views it refers to.
 */
public final class RecordBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView recordingStatus;

  @NonNull
  public final TextView recordingTimer;

  private RecordBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSend, @NonNull ImageView micIcon,
      @NonNull TextView recordingStatus, @NonNull TextView recordingTimer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.micIcon = micIcon;
    this.recordingStatus = recordingStatus;
    this.recordingTimer = recordingTimer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created with no parent, so it is not attached and gets no parent-derived layout
   * params.
   */
  public static RecordBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the LinearLayout root, not the parent. attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.record_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup below sets id before searching, so a break always leaves the missing child's id
    // behind.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The view with id micIcon must be an ImageView, or this cast throws.
      id = R.id.micIcon;
      ImageView micIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.recordingStatus;
      TextView recordingStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordingStatus == null) {
        break missingId;
      }

      id = R.id.recordingTimer;
      TextView recordingTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordingTimer == null) {
        break missingId;
      }

      // The root cast requires record_bottom_sheet to start with a LinearLayout.
      return new RecordBottomSheetBinding((LinearLayout) rootView, btnCancel, btnSend, micIcon,
          recordingStatus, recordingTimer);
    }
    // Example: with recordingStatus absent, the three earlier lookups succeed, recordingTimer is
    // never tried, and the report names recordingStatus.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
