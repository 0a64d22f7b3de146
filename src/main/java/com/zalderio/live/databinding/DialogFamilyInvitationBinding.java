/*
 * Inflates the family-invitation dialog layout and keeps typed references to five named children:
 * accept and reject buttons, an image, and title and message texts. Both inflate overloads end in
 * bind, and a view that is already inflated can be passed straight to bind. bind builds the object
 * only when it finds every child. Otherwise it passes a message naming the first missing id to
 * ErrorReporter.report and returns null, so callers must check the result before they touch a
 * field.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogFamilyInvitationBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts the incoming view to
   * LinearLayout, so a layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final ImageView familyImage;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final AppCompatButton rejectBtn;

  @NonNull
  public final TextView titleTv;

  private DialogFamilyInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull ImageView familyImage,
      @NonNull TextView messageTv, @NonNull AppCompatButton rejectBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.familyImage = familyImage;
    this.messageTv = messageTv;
    this.rejectBtn = rejectBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static DialogFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFamilyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params;
    // the explicit addView below does any attaching before bind runs.
    View root = inflater.inflate(R.layout.dialog_family_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFamilyInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the first child not
    // found; a layout lacking titleTv exits after four successful lookups with id equal to
    // R.id.titleTv.
    missingId: {
      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.familyImage;
      ImageView familyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (familyImage == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      AppCompatButton rejectBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogFamilyInvitationBinding((LinearLayout) rootView, acceptBtn, familyImage,
          messageTv, rejectBtn, titleTv);
    }
    // getResourceName turns the int id into its resource name so the reported message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
