/*
 * Binds the item_participant layout, whose root is a LinearLayout, so a participant row's avatar,
 * name, status, action container and two buttons are reached through final fields. Each inflate
 * overload inflates the layout and delegates to bind. bind resolves six ids in sequence, and the
 * private constructor is called only if none of them comes back null. The first absent id stops
 * the sequence; its resource name is sent to ErrorReporter.report, and bind returns null. getRoot
 * hands back the LinearLayout so callers can attach or measure the whole row.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemParticipantBinding {
  /**
   * Private so callers go through getRoot; all six public views are located beneath this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInviteAdmin;

  @NonNull
  public final Button invaitToCall;

  @NonNull
  public final LinearLayout participantActionContainer;

  @NonNull
  public final CircleImageView participantAvatar;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final TextView participantStatus;

  /**
   * Called only from bind, after each of the six views has been found, so no field here is ever
   * set to null.
   */
  private ItemParticipantBinding(@NonNull LinearLayout rootView, @NonNull Button btnInviteAdmin,
      @NonNull Button invaitToCall, @NonNull LinearLayout participantActionContainer,
      @NonNull CircleImageView participantAvatar, @NonNull TextView participantName,
      @NonNull TextView participantStatus) {
    this.rootView = rootView;
    this.btnInviteAdmin = btnInviteAdmin;
    this.invaitToCall = invaitToCall;
    this.participantActionContainer = participantActionContainer;
    this.participantAvatar = participantAvatar;
    this.participantName = participantName;
    this.participantStatus = participantStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the row has no
   * container-derived layout params.
   */
  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens once, through the addView that
    // follows, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any of the six checks break to the shared reporting code while id
    // keeps the value of the failed lookup.
    missingId: {
      id = R.id.btnInviteAdmin;
      Button btnInviteAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteAdmin == null) {
        break missingId;
      }

      id = R.id.invaitToCall;
      Button invaitToCall = ViewBindings.findChildViewById(rootView, id);
      if (invaitToCall == null) {
        break missingId;
      }

      id = R.id.participantActionContainer;
      LinearLayout participantActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantActionContainer == null) {
        break missingId;
      }

      id = R.id.participantAvatar;
      CircleImageView participantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (participantAvatar == null) {
        break missingId;
      }

      id = R.id.participantName;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.participantStatus;
      TextView participantStatus = ViewBindings.findChildViewById(rootView, id);
      if (participantStatus == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here instead of producing a binding.
      return new ItemParticipantBinding((LinearLayout) rootView, btnInviteAdmin, invaitToCall,
          participantActionContainer, participantAvatar, participantName, participantStatus);
    }
    // If, say, participantStatus is the only absent view, the first five lookups succeed and the
    // report names participantStatus by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
