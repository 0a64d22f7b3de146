/*
 * Holds typed references to the views of item_layout_level: a LinearLayout root with text views
 * for level, coin amount and level name, plus a level image. inflate creates the layout and hands
 * the root to bind. bind finds the four children in order and constructs the binding only after
 * all are present; the first absent one is reported by resource name through ErrorReporter.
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

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemLayoutLevelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView levelCoin;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView levelName;

  private ItemLayoutLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView level,
      @NonNull TextView levelCoin, @NonNull ImageView levelImage, @NonNull TextView levelName) {
    this.rootView = rootView;
    this.level = level;
    this.levelCoin = levelCoin;
    this.levelImage = levelImage;
    this.levelName = levelName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // level is looked up first, so a layout missing several of these views reports level before
      // the others.
      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // The layout ids use underscores (level_coin, level_image, level_name) while the fields use
      // camel case. Renaming an id in the XML requires updating the matching R.id reference here.
      id = R.id.level_coin;
      TextView levelCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelCoin == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.level_name;
      TextView levelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      return new ItemLayoutLevelBinding((LinearLayout) rootView, level, levelCoin, levelImage,
          levelName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
