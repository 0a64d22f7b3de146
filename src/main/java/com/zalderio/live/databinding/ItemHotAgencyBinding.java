/*
 * Holds typed references to the views of the item_hot_agency layout under a CardView root: an
 * agency image and text views for agency code, agency name and member count. inflate builds the
 * layout and feeds its root to bind. bind finds the four children by id one after another and
 * constructs the binding only after the last is found. The first id that finds no view is reported
 * by resource name through ErrorReporter.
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

public final class ItemHotAgencyBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgAgency;

  @NonNull
  public final TextView txtAgencyCode;

  @NonNull
  public final TextView txtAgencyName;

  @NonNull
  public final TextView txtMembers;

  private ItemHotAgencyBinding(@NonNull CardView rootView, @NonNull CircleImageView imgAgency,
      @NonNull TextView txtAgencyCode, @NonNull TextView txtAgencyName,
      @NonNull TextView txtMembers) {
    this.rootView = rootView;
    this.imgAgency = imgAgency;
    this.txtAgencyCode = txtAgencyCode;
    this.txtAgencyName = txtAgencyName;
    this.txtMembers = txtMembers;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater honor the root's layout_
    // attributes. Attaching happens only in the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotAgencyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was absent. For
    // instance, a missing txtAgencyName leaves id equal to R.id.txtAgencyName.
    missingId: {
      id = R.id.imgAgency;
      CircleImageView imgAgency = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAgency == null) {
        break missingId;
      }

      id = R.id.txtAgencyCode;
      TextView txtAgencyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAgencyCode == null) {
        break missingId;
      }

      id = R.id.txtAgencyName;
      TextView txtAgencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAgencyName == null) {
        break missingId;
      }

      id = R.id.txtMembers;
      TextView txtMembers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMembers == null) {
        break missingId;
      }

      return new ItemHotAgencyBinding((CardView) rootView, imgAgency, txtAgencyCode, txtAgencyName,
          txtMembers);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
