/*
 * Binds the not-admin dialog, a CardView root holding one view with id btnOk. inflate inflates the
 * layout and calls bind. bind returns null after reporting the id's name when btnOk is not found.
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

public final class DialogNotAdminBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared and cast as a TextView rather than a Button, so the layout can use any TextView
   * subtype for it.
   */
  @NonNull
  public final TextView btnOk;

  private DialogNotAdminBinding(@NonNull CardView rootView, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static DialogNotAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNotAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_not_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNotAdminBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failed search always reports R.id.btnOk.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Requires the root to be a CardView.
      return new DialogNotAdminBinding((CardView) rootView, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
