/*
 * Binds the seat_aleart_dialouge layout: a CardView root holding cancel and OK buttons, a title
 * TextView and a size Spinner. inflate inflates the layout unattached, adds it to the parent on
 * request, and hands the root to bind. bind looks up each child by ID in a fixed order and builds
 * the binding only when all four are found.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class SeatAleartDialougeBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Spinner sizeSpinner;

  private SeatAleartDialougeBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnOk, @NonNull TextView dialogTitle, @NonNull Spinner sizeSpinner) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogTitle = dialogTitle;
    this.sizeSpinner = sizeSpinner;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatAleartDialougeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatAleartDialougeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the CardView itself and not the parent;
    // adding it afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.seat_aleart_dialouge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatAleartDialougeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the ID that failed. For
    // example, a layout without size_spinner leaves id equal to R.id.size_spinner.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.size_spinner;
      Spinner sizeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (sizeSpinner == null) {
        break missingId;
      }

      return new SeatAleartDialougeBinding((CardView) rootView, btnCancel, btnOk, dialogTitle,
          sizeSpinner);
    }
    // This is reached only through a break. The resource name of the failing ID is sent to
    // ErrorReporter.report, and null is returned if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
