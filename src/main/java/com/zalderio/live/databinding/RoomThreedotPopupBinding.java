/*
 * Binds the room_threedot_popup layout, a FrameLayout root holding ten LinearLayout entries, so
 * callers can reach each entry through a named field. inflate creates the tree and passes it to
 * bind. bind checks all ten ids in a fixed order and constructs the binding only when every one
 * resolves. A single missing entry makes bind report that id's resource name and return null, so
 * the whole popup binding is unusable rather than partly filled.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Every child field is typed LinearLayout, so each matching element in the layout must be a
 * LinearLayout, or bind fails with a cast error.
 */
public final class RoomThreedotPopupBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAdminRecords;

  @NonNull
  public final LinearLayout btnChangeSeats;

  @NonNull
  public final LinearLayout btnCleanChat;

  @NonNull
  public final LinearLayout btnLockChat;

  @NonNull
  public final LinearLayout btnLockRoom;

  @NonNull
  public final LinearLayout btnRoomCaption;

  @NonNull
  public final LinearLayout btnRoomProfile;

  @NonNull
  public final LinearLayout btnScoreboard;

  @NonNull
  public final LinearLayout btnTheme;

  @NonNull
  public final LinearLayout btnVoiceEffect;

  /**
   * The private constructor takes the ten entries in the same order bind finds them. Adding a
   * field means extending both the constructor and bind.
   */
  private RoomThreedotPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAdminRecords, @NonNull LinearLayout btnChangeSeats,
      @NonNull LinearLayout btnCleanChat, @NonNull LinearLayout btnLockChat,
      @NonNull LinearLayout btnLockRoom, @NonNull LinearLayout btnRoomCaption,
      @NonNull LinearLayout btnRoomProfile, @NonNull LinearLayout btnScoreboard,
      @NonNull LinearLayout btnTheme, @NonNull LinearLayout btnVoiceEffect) {
    this.rootView = rootView;
    this.btnAdminRecords = btnAdminRecords;
    this.btnChangeSeats = btnChangeSeats;
    this.btnCleanChat = btnCleanChat;
    this.btnLockChat = btnLockChat;
    this.btnLockRoom = btnLockRoom;
    this.btnRoomCaption = btnRoomCaption;
    this.btnRoomProfile = btnRoomProfile;
    this.btnScoreboard = btnScoreboard;
    this.btnTheme = btnTheme;
    this.btnVoiceEffect = btnVoiceEffect;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the popup root is detached and has no parent-derived layout params.
   */
  public static RoomThreedotPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomThreedotPopupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the FrameLayout root the return value for bind. When
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.room_threedot_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomThreedotPopupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // The ten lookups run from btn_admin_records to btn_voice_effect. The first null breaks out,
    // so later ids are never checked.
    missingId: {
      // Layout ids use underscores, and the fields carry camel-case forms of the same names.
      id = R.id.btn_admin_records;
      LinearLayout btnAdminRecords = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAdminRecords == null) {
        break missingId;
      }

      id = R.id.btn_change_seats;
      LinearLayout btnChangeSeats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSeats == null) {
        break missingId;
      }

      id = R.id.btn_clean_chat;
      LinearLayout btnCleanChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCleanChat == null) {
        break missingId;
      }

      id = R.id.btn_lock_chat;
      LinearLayout btnLockChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLockChat == null) {
        break missingId;
      }

      id = R.id.btn_lock_room;
      LinearLayout btnLockRoom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLockRoom == null) {
        break missingId;
      }

      id = R.id.btn_room_caption;
      LinearLayout btnRoomCaption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRoomCaption == null) {
        break missingId;
      }

      id = R.id.btn_room_profile;
      LinearLayout btnRoomProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRoomProfile == null) {
        break missingId;
      }

      id = R.id.btn_scoreboard;
      LinearLayout btnScoreboard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnScoreboard == null) {
        break missingId;
      }

      id = R.id.btn_theme;
      LinearLayout btnTheme = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.btn_voice_effect;
      LinearLayout btnVoiceEffect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceEffect == null) {
        break missingId;
      }

      // Reached only when all ten entries exist. The root cast requires the layout to start with a
      // FrameLayout.
      return new RoomThreedotPopupBinding((FrameLayout) rootView, btnAdminRecords, btnChangeSeats,
          btnCleanChat, btnLockChat, btnLockRoom, btnRoomCaption, btnRoomProfile, btnScoreboard,
          btnTheme, btnVoiceEffect);
    }
    // Example: if btn_lock_room is missing, the four earlier entries were found, id equals
    // R.id.btn_lock_room, that name is reported, and null is returned.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
