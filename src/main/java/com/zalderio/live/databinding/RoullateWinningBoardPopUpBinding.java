/*
 * Binds the roullate_winning_board_pop_up layout, a RelativeLayout root with six children: a
 * CircleImageView, four TextViews and an ImageView. inflate builds the tree and delegates to bind.
 * bind resolves the children in declaration order and creates the binding only when all six exist.
 * The first missing id is reported by resource name and null is returned, so callers must check
 * for null before using any field.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class RoullateWinningBoardPopUpBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the circle-image widget from the hdodenhof library, so the layout element with this
   * id must be that class for the cast in bind.
   */
  @NonNull
  public final CircleImageView friendImage;

  @NonNull
  public final TextView tvRoundId;

  @NonNull
  public final TextView tvTotalBets;

  @NonNull
  public final TextView tvTotalWins;

  @NonNull
  public final TextView tvWinningNumber;

  @NonNull
  public final ImageView wheelImage;

  private RoullateWinningBoardPopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView friendImage, @NonNull TextView tvRoundId,
      @NonNull TextView tvTotalBets, @NonNull TextView tvTotalWins,
      @NonNull TextView tvWinningNumber, @NonNull ImageView wheelImage) {
    this.rootView = rootView;
    this.friendImage = friendImage;
    this.tvRoundId = tvRoundId;
    this.tvTotalBets = tvTotalBets;
    this.tvTotalWins = tvTotalWins;
    this.tvWinningNumber = tvWinningNumber;
    this.wheelImage = wheelImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the popup root comes back detached and without layout params from a
   * container.
   */
  public static RoullateWinningBoardPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoullateWinningBoardPopUpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root bind needs. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.roullate_winning_board_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoullateWinningBoardPopUpBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    // The block is left either by a break on a missing child or by the return at its end, never by
    // falling through.
    missingId: {
      id = R.id.friendImage;
      CircleImageView friendImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (friendImage == null) {
        break missingId;
      }

      id = R.id.tvRoundId;
      TextView tvRoundId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoundId == null) {
        break missingId;
      }

      id = R.id.tvTotalBets;
      TextView tvTotalBets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBets == null) {
        break missingId;
      }

      id = R.id.tvTotalWins;
      TextView tvTotalWins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWins == null) {
        break missingId;
      }

      id = R.id.tvWinningNumber;
      TextView tvWinningNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinningNumber == null) {
        break missingId;
      }

      // wheelImage is a plain ImageView, unlike friendImage, so the two ids need different widget
      // types in the layout.
      id = R.id.wheelImage;
      ImageView wheelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wheelImage == null) {
        break missingId;
      }

      // Every child lookup has succeeded by this point. The layout root must be a RelativeLayout
      // for this cast.
      return new RoullateWinningBoardPopUpBinding((RelativeLayout) rootView, friendImage, tvRoundId,
          tvTotalBets, tvTotalWins, tvWinningNumber, wheelImage);
    }
    // Example: if tvTotalWins is absent, friendImage, tvRoundId and tvTotalBets are already found,
    // id equals R.id.tvTotalWins, and only that name is reported.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
