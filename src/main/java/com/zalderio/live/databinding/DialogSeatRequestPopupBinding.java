/*
 * Binds the seat-request popup layout, a CardView root, to accept and reject Buttons, a
 * CircleImageView profile image, and four TextViews for title, subtitle, user level and username.
 * inflate creates the view tree and calls bind, which resolves the seven ids in a fixed order. The
 * binding is constructed only when every lookup succeeds. Otherwise the first missing id is
 * reported by resource name and null is returned, so callers cannot use any field without
 * checking.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogSeatRequestPopupBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  /**
   * Comes from the circleimageview library; bind casts the found view to CircleImageView, so the
   * layout must use that class or a subclass for this id.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView username;

  private DialogSeatRequestPopupBinding(@NonNull CardView rootView, @NonNull Button btnAccept,
      @NonNull Button btnReject, @NonNull CircleImageView profileImage,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView userLevel,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.profileImage = profileImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.userLevel = userLevel;
    this.username = username;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no container layout params are applied and nothing is
   * attached.
   */
  public static DialogSeatRequestPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSeatRequestPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only layout params; addView performs the attaching
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_seat_request_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSeatRequestPopupBinding bind(@NonNull View rootView) {
    int id;
    // Search order is btnAccept, btnReject, profileImage, tvSubTitle, tvTitle, userLevel,
    // username; a missing userLevel, for example, stops after five successful lookups, username is
    // never searched, and id is left at R.id.userLevel.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userLevel;
      TextView userLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // All seven views are non-null here, and the cast requires the root to be a CardView.
      return new DialogSeatRequestPopupBinding((CardView) rootView, btnAccept, btnReject,
          profileImage, tvSubTitle, tvTitle, userLevel, username);
    }
    // getResourceName gives the reported message a readable id; the caller receives null instead
    // of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
