/*
 * Binds the item_user_earning layout, a LinearLayout root with an SVGAImageView, a
 * CircleImageView, a nested LinearLayout and four TextViews, to typed final fields. The inflate
 * overloads create the tree and pass it to bind. bind resolves the seven IDs in a fixed order and
 * either builds the binding or reports the first ID it could not find and returns null. The
 * instance only holds references and does not change the views.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemUserEarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field and its ID are both spelled SvgaImageView, with the type name in a different case;
   * renaming one without the other breaks the lookup.
   */
  @NonNull
  public final SVGAImageView SvgaImageView;

  @NonNull
  public final TextView earnings;

  @NonNull
  public final LinearLayout end;

  @NonNull
  public final TextView listNo;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView vipName;

  private ItemUserEarningBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView SvgaImageView, @NonNull TextView earnings, @NonNull LinearLayout end,
      @NonNull TextView listNo, @NonNull CircleImageView profileImage, @NonNull TextView username,
      @NonNull TextView vipName) {
    this.rootView = rootView;
    this.SvgaImageView = SvgaImageView;
    this.earnings = earnings;
    this.end = end;
    this.listNo = listNo;
    this.profileImage = profileImage;
    this.username = username;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the check below adds it to parent only when asked, and
    // parent then must not be null.
    View root = inflater.inflate(R.layout.item_user_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUserEarningBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup share one exit, and id carries the failing ID out
    // of it.
    int id;
    missingId: {
      id = R.id.SvgaImageView;
      SVGAImageView SvgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (SvgaImageView == null) {
        break missingId;
      }

      id = R.id.earnings;
      TextView earnings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.end;
      // end is looked up like any other child, so it may sit at any depth below the root, not only
      // as a direct child.
      LinearLayout end = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.listNo;
      TextView listNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listNo == null) {
        break missingId;
      }

      // The ID is profile_image while the field is profileImage; the field depends on this exact
      // resource name.
      id = R.id.profile_image;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vipName;
      TextView vipName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView must be the layout's LinearLayout
      // root or the cast throws.
      return new ItemUserEarningBinding((LinearLayout) rootView, SvgaImageView, earnings, end,
          listNo, profileImage, username, vipName);
    }
    // With the earnings row lacking, say, username, the message names username's resource and the
    // method returns null instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
