/*
 * Binds the loading dialog layout, rooted in a CardView, to its message TextView and its
 * ProgressBar. inflate creates the view tree and calls bind, which finds both children by id. If
 * either cannot be found, the id's name is reported and null is returned.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final ProgressBar progressBar;

  private DialogLoadingBinding(@NonNull CardView rootView, @NonNull TextView dialogMessage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.progressBar = progressBar;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching happens on the next
    // line, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // dialogMessage is checked before progressBar, so when both are missing the report names only
    // R.id.dialogMessage.
    missingId: {
      id = R.id.dialogMessage;
      TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both children are non-null by now, and the root must be a CardView for the cast.
      return new DialogLoadingBinding((CardView) rootView, dialogMessage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Callers get null here rather than an exception, so they must test the result.
    return null;
  }
}
