/*
 * Holds the views of one member list item, whose root is a CardView. These are the avatar; name,
 * ID and experience texts; a VIP animation view; and a VIP text view. inflate builds one item's
 * tree, and bind looks up the six children by ID. bind returns a binding only when every lookup
 * succeeds. A missing child makes bind report that child's resource name and return null.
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
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class MemberItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView exp;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView uid;

  @NonNull
  public final TextView username;

  /**
   * bind requires both vip and vipBackup, so the layout must contain each; neither is optional.
   */
  @NonNull
  public final SVGAImageView vip;

  @NonNull
  public final TextView vipBackup;

  private MemberItemBinding(@NonNull CardView rootView, @NonNull TextView exp,
      @NonNull CircleImageView profileImage, @NonNull TextView uid, @NonNull TextView username,
      @NonNull SVGAImageView vip, @NonNull TextView vipBackup) {
    this.rootView = rootView;
    this.exp = exp;
    this.profileImage = profileImage;
    this.uid = uid;
    this.username = username;
    this.vip = vip;
    this.vipBackup = vipBackup;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the item the parent's layout
    // params, leaving attachment to the caller or to addView below.
    View root = inflater.inflate(R.layout.member_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exp;
      // A null result from any lookup breaks out of the labeled block and skips the remaining
      // lookups.
      TextView exp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vip;
      SVGAImageView vip = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vipBackup;
      TextView vipBackup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipBackup == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new MemberItemBinding((CardView) rootView, exp, profileImage, uid, username, vip,
          vipBackup);
    }
    // id still holds the ID whose lookup failed, so the reported name is for that view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
