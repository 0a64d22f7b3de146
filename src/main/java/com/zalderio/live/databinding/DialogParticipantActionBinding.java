/*
 * Binds the participant-action dialog, a CardView root holding two TextViews whose ids are btnBan
 * and btnInviteAdmin. The inflate overloads inflate dialog_participant_action and hand the root to
 * bind. bind finds btnBan and then btnInviteAdmin, and returns null after reporting the first one
 * it cannot find.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogParticipantActionBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Like btnInviteAdmin, this is typed as TextView, so bind's cast accepts any TextView subtype
   * placed under this id.
   */
  @NonNull
  public final TextView btnBan;

  @NonNull
  public final TextView btnInviteAdmin;

  private DialogParticipantActionBinding(@NonNull CardView rootView, @NonNull TextView btnBan,
      @NonNull TextView btnInviteAdmin) {
    this.rootView = rootView;
    this.btnBan = btnBan;
    this.btnInviteAdmin = btnInviteAdmin;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static DialogParticipantActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogParticipantActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it is attached afterwards only when requested.
    View root = inflater.inflate(R.layout.dialog_participant_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogParticipantActionBinding bind(@NonNull View rootView) {
    int id;
    // If btnBan is missing, btnInviteAdmin is never searched and the report names R.id.btnBan.
    missingId: {
      id = R.id.btnBan;
      TextView btnBan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBan == null) {
        break missingId;
      }

      id = R.id.btnInviteAdmin;
      TextView btnInviteAdmin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnInviteAdmin == null) {
        break missingId;
      }

      // Both children were found non-null; the cast needs a CardView root.
      return new DialogParticipantActionBinding((CardView) rootView, btnBan, btnInviteAdmin);
    }
    // The numeric id becomes a resource name for the report, and null replaces the binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
