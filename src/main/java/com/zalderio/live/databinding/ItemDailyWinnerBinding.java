/*
 * Binds the item_daily_winner layout, rooted in a CardView, to a holder with a CircleImageView and
 * two TextViews as final fields. Inflate produces the tree and delegates to bind, which looks the
 * three children up in order and builds the holder only if each is present. A missing child is
 * named by resource through ErrorReporter and bind returns null, so every caller of inflate or
 * bind must check for null.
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

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ItemDailyWinnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field name matches the id R.id.winnderImage used in bind; keep them in step when editing
   * the layout.
   */
  @NonNull
  public final CircleImageView winnderImage;

  @NonNull
  public final TextView winnerUidText;

  @NonNull
  public final TextView winningsText;

  private ItemDailyWinnerBinding(@NonNull CardView rootView, @NonNull CircleImageView winnderImage,
      @NonNull TextView winnerUidText, @NonNull TextView winningsText) {
    this.rootView = rootView;
    this.winnderImage = winnderImage;
    this.winnerUidText = winnerUidText;
    this.winningsText = winningsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemDailyWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemDailyWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemDailyWinnerBinding bind(@NonNull View rootView) {
    int id;
    // For instance, if winnderImage and winnerUidText are found but winningsText is not, the break
    // leaves id at R.id.winningsText and that name is reported.
    missingId: {
      id = R.id.winnderImage;
      CircleImageView winnderImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (winnderImage == null) {
        break missingId;
      }

      id = R.id.winnerUidText;
      TextView winnerUidText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winnerUidText == null) {
        break missingId;
      }

      id = R.id.winningsText;
      TextView winningsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winningsText == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a CardView.
      return new ItemDailyWinnerBinding((CardView) rootView, winnderImage, winnerUidText,
          winningsText);
    }
    // A required child view is missing: report its resource name
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
