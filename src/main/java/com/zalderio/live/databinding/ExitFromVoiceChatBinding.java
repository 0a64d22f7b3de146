/*
 * Binds the exit_from_voice_chat layout, a FrameLayout root holding a cancel area, a dialog panel
 * and two MaterialButtons named no and yess. inflate creates the tree and calls bind. bind looks
 * up four children by ID and exposes the root a second time as exitPopupRoot.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ExitFromVoiceChatBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cancelExit;

  @NonNull
  public final LinearLayout exitDialogPanel;

  /**
   * Refers to the same FrameLayout as rootView. Both are set from the view passed to bind.
   */
  @NonNull
  public final FrameLayout exitPopupRoot;

  @NonNull
  public final MaterialButton no;

  @NonNull
  public final MaterialButton yess;

  private ExitFromVoiceChatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cancelExit, @NonNull LinearLayout exitDialogPanel,
      @NonNull FrameLayout exitPopupRoot, @NonNull MaterialButton no,
      @NonNull MaterialButton yess) {
    this.rootView = rootView;
    this.cancelExit = cancelExit;
    this.exitDialogPanel = exitDialogPanel;
    this.exitPopupRoot = exitPopupRoot;
    this.no = no;
    this.yess = yess;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitFromVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitFromVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent, if given, supplies layout params, and
    // addView below attaches only on request.
    View root = inflater.inflate(R.layout.exit_from_voice_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitFromVoiceChatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view not found. The lookup order is
    // cancel_exit, exit_dialog_panel, no, yess.
    missingId: {
      id = R.id.cancel_exit;
      LinearLayout cancelExit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelExit == null) {
        break missingId;
      }

      id = R.id.exit_dialog_panel;
      LinearLayout exitDialogPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exitDialogPanel == null) {
        break missingId;
      }

      // No lookup is done for this field because it is the root itself. It cannot reach the error
      // path, and id keeps the previous value until the next lookup overwrites it.
      FrameLayout exitPopupRoot = (FrameLayout) rootView;

      id = R.id.no;
      MaterialButton no = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yess;
      MaterialButton yess = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (yess == null) {
        break missingId;
      }

      return new ExitFromVoiceChatBinding((FrameLayout) rootView, cancelExit, exitDialogPanel,
          exitPopupRoot, no, yess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
