/*
 * Wraps the dialog_contact_options layout: a CardView root with two LinearLayouts and a TextView,
 * exposed as final fields. inflate defers to bind, which looks up btnEmail, btnLiveChat and
 * tvTitle by id. If one is absent, bind reports it through ErrorReporter and returns null. The
 * dialogRoot field is not looked up at all: bind fills it from the root view, so it is the same
 * object that getRoot returns.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogContactOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final LinearLayout btnLiveChat;

  @NonNull
  public final CardView dialogRoot;

  @NonNull
  public final TextView tvTitle;

  private DialogContactOptionsBinding(@NonNull CardView rootView, @NonNull LinearLayout btnEmail,
      @NonNull LinearLayout btnLiveChat, @NonNull CardView dialogRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnLiveChat = btnLiveChat;
    this.dialogRoot = dialogRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static DialogContactOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_contact_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogContactOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.btnEmail;
      LinearLayout btnEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnLiveChat;
      LinearLayout btnLiveChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLiveChat == null) {
        break missingId;
      }

      // This field is assigned from rootView rather than found by id, so this step cannot take the
      // null path and id keeps its previous value. The cast throws ClassCastException if the root
      // is not a CardView, before tvTitle is searched.
      CardView dialogRoot = (CardView) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as dialogRoot, so both refer to one
      // view.
      return new DialogContactOptionsBinding((CardView) rootView, btnEmail, btnLiveChat, dialogRoot,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
