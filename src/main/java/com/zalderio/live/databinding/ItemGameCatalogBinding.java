/*
 * Inflates or binds the item_game_catalog layout, a CardView holding an image and a name text
 * view. Both inflate overloads route through bind, which finds the two children and constructs the
 * binding. A child that cannot be found is reported by resource name through ErrorReporter.report.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemGameCatalogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameName;

  private ItemGameCatalogBinding(@NonNull CardView rootView, @NonNull ImageView gameImage,
      @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the CardView itself; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.item_game_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCatalogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The layout ids are game_image and game_name, while the fields use the camel-case names
      // gameImage and gameName.
      id = R.id.game_image;
      ImageView gameImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // Casting requires item_game_catalog's root to be a CardView.
      return new ItemGameCatalogBinding((CardView) rootView, gameImage, gameName);
    }
    // If game_image is missing, game_name is never looked up, and the message names game_image.
    ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
