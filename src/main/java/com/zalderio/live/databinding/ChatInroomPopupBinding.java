/*
 * Wraps the chat_inroom_popup layout and holds its CardView root and four child views in typed
 * final fields. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child by id and builds the instance through the private constructor. If any child is
 * absent, bind reports the resource name through ErrorReporter and returns null, so callers must
 * check the result.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ChatInroomPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final ImageView inbiv;

  @NonNull
  public final LinearLayout microphone;

  @NonNull
  public final ImageView sendMassges;

  private ChatInroomPopupBinding(@NonNull CardView rootView, @NonNull EditText edComment,
      @NonNull ImageView inbiv, @NonNull LinearLayout microphone, @NonNull ImageView sendMassges) {
    this.rootView = rootView;
    this.edComment = edComment;
    this.inbiv = inbiv;
    this.microphone = microphone;
    this.sendMassges = sendMassges;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static ChatInroomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatInroomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand, so bind always gets the
    // inflated root. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_inroom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatInroomPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that failed. For
      // example, if edComment is found and inbiv is absent, the report names inbiv.
      id = R.id.edComment;
      EditText edComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.inbiv;
      ImageView inbiv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inbiv == null) {
        break missingId;
      }

      id = R.id.microphone;
      LinearLayout microphone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.sendMassges;
      ImageView sendMassges = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendMassges == null) {
        break missingId;
      }

      // The cast runs only after every child is found, and it throws ClassCastException if the
      // root is not a CardView.
      return new ChatInroomPopupBinding((CardView) rootView, edComment, inbiv, microphone,
          sendMassges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
