/*
 * Inflates or binds the item_gift layout and holds its LinearLayout root together with a plain
 * image, an SVGA image and two text views. Both inflate overloads call bind, which resolves the
 * four children by id in order and then calls the private constructor. When a child is absent,
 * lookup stops and its resource name is handed to ErrorReporter.report.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView txtGiftCoin;

  @NonNull
  public final TextView txtGiftName;

  /**
   * Only bind calls this, after all four children were found.
   */
  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull SVGAImageView svgaImageView, @NonNull TextView txtGiftCoin,
      @NonNull TextView txtGiftName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.svgaImageView = svgaImageView;
    this.txtGiftCoin = txtGiftCoin;
    this.txtGiftName = txtGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding it happens below so that bind still
    // receives the item root.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // The order is imageView, svgaImageView, txtGiftCoin, txtGiftName, and id tracks the current
    // one.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.txtGiftCoin;
      TextView txtGiftCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCoin == null) {
        break missingId;
      }

      id = R.id.txtGiftName;
      TextView txtGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGiftName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemGiftBinding((LinearLayout) rootView, imageView, svgaImageView, txtGiftCoin,
          txtGiftName);
    }
    // For example, if txtGiftCoin is missing, id equals R.id.txtGiftCoin here and txtGiftName is
    // not searched.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
