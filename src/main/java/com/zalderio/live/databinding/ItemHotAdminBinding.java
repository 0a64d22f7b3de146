/*
 * Holds typed references to the four views of the item_hot_admin layout, whose root is a CardView:
 * an admin image and text views for admin name, agency code and member count. inflate creates the
 * layout and passes its root to bind. bind resolves the four ids in order and builds an instance
 * only when each one is found; otherwise it reports the missing id's name through ErrorReporter.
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

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemHotAdminBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgAdmin;

  @NonNull
  public final TextView txtAdminName;

  @NonNull
  public final TextView txtAgencyCode;

  @NonNull
  public final TextView txtMembers;

  private ItemHotAdminBinding(@NonNull CardView rootView, @NonNull CircleImageView imgAdmin,
      @NonNull TextView txtAdminName, @NonNull TextView txtAgencyCode,
      @NonNull TextView txtMembers) {
    this.rootView = rootView;
    this.imgAdmin = imgAdmin;
    this.txtAdminName = txtAdminName;
    this.txtAgencyCode = txtAgencyCode;
    this.txtMembers = txtMembers;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout_ attributes, and the view
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotAdminBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is imgAdmin, txtAdminName, txtAgencyCode, txtMembers. If both of the last two
    // are missing, only txtAgencyCode is reported, because the break leaves at the first null.
    missingId: {
      id = R.id.imgAdmin;
      CircleImageView imgAdmin = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdmin == null) {
        break missingId;
      }

      id = R.id.txtAdminName;
      TextView txtAdminName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAdminName == null) {
        break missingId;
      }

      id = R.id.txtAgencyCode;
      TextView txtAgencyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAgencyCode == null) {
        break missingId;
      }

      id = R.id.txtMembers;
      TextView txtMembers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMembers == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the top element of item_hot_admin is not
      // a CardView.
      return new ItemHotAdminBinding((CardView) rootView, imgAdmin, txtAdminName, txtAgencyCode,
          txtMembers);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
