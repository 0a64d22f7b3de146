/*
 * Binds the item_entery_effect layout, a CardView root with one SVGAImageView and five TextViews,
 * into a holder whose fields are final and set once by the private constructor. Inflate builds the
 * view tree and always hands it to bind, which walks the six ids in a fixed order and constructs
 * the holder only when every child is found. A gap ends the walk at that id, whose resource name
 * goes to ErrorReporter before null is returned, so callers of inflate and bind need a null check.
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
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ItemEnteryEffectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final SVGAImageView ivEffect;

  @NonNull
  public final TextView testware;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvValidity;

  /**
   * Parameter order matches the call in bind; adding a child view means changing both together.
   */
  private ItemEnteryEffectBinding(@NonNull CardView rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnSend, @NonNull SVGAImageView ivEffect, @NonNull TextView testware,
      @NonNull TextView tvDiamonds, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSend = btnSend;
    this.ivEffect = ivEffect;
    this.testware = testware;
    this.tvDiamonds = tvDiamonds;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemEnteryEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemEnteryEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent can supply layout params while the attach
    // decision stays with the check below. AttachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_entery_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemEnteryEffectBinding bind(@NonNull View rootView) {
    int id;
    // The first null among the six lookups decides the report. For example, with btnBuy, btnSend
    // and ivEffect found and testware missing, id is R.id.testware when control leaves the block.
    missingId: {
      id = R.id.btnBuy;
      TextView btnBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ivEffect;
      SVGAImageView ivEffect = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.testware;
      TextView testware = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testware == null) {
        break missingId;
      }

      id = R.id.tvDiamonds;
      TextView tvDiamonds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Reached only when all six children exist; the root cast assumes a CardView root.
      return new ItemEnteryEffectBinding((CardView) rootView, btnBuy, btnSend, ivEffect, testware,
          tvDiamonds, tvValidity);
    }
    // A required child view is missing: report its resource name
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
