/*
 * Wraps the fullscreen dialog layout, whose root is a CardView, and exposes a close button and a
 * WebView found by id. The inflate overloads inflate the layout and hand the root to bind. bind
 * checks the button first and then the web view. If either is absent it reports that id's resource
 * name and returns null instead of a binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogFullscreenBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton closeDialogBtn;

  @NonNull
  public final WebView dialogWebView;

  private DialogFullscreenBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton closeDialogBtn, @NonNull WebView dialogWebView) {
    this.rootView = rootView;
    this.closeDialogBtn = closeDialogBtn;
    this.dialogWebView = dialogWebView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent supplies only layout params; it is added to
    // parent here only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit: every null lookup breaks to the reporting code
    // below with id still set to the view that was missing.
    missingId: {
      id = R.id.closeDialogBtn;
      AppCompatButton closeDialogBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (closeDialogBtn == null) {
        break missingId;
      }

      id = R.id.dialogWebView;
      WebView dialogWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (dialogWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; both children have already been found
      // non-null at this point.
      return new DialogFullscreenBinding((CardView) rootView, closeDialogBtn, dialogWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
