/*
 * Binds the item_coin_profile layout, whose root is a CardView, to its five children: TextViews
 * amount, date, hosterName and uid, and the CircleImageView profileImage. inflate passes the new
 * tree to bind. bind searches for each ID in turn and, only when all five are found, wraps them
 * together with the CardView root.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCoinProfileBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself and callers can use CardView methods on
   * it without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView hosterName;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView uid;

  private ItemCoinProfileBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView hosterName,
      @NonNull CircleImageView profileImage, @NonNull TextView uid) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.hosterName = hosterName;
    this.profileImage = profileImage;
    this.uid = uid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the card layout params suited to that container. Attachment is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.item_coin_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor call with id still naming the missing view.
    // Example: if amount and date resolve but hosterName does not, profileImage and uid are never
    // searched and hosterName is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hosterName;
      TextView hosterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hosterName == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // The profileImage ID must be declared on a CircleImageView here, unlike layouts that use a
      // plain ImageView for the same ID name.
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout's root element
      // to be a CardView.
      return new ItemCoinProfileBinding((CardView) rootView, amount, date, hosterName, profileImage,
          uid);
    }
    // Converts the numeric ID to a readable resource name before reporting it.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
