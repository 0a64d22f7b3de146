/*
 * Gives typed access to the ten views of the activity_upload_photos layout, whose root is a
 * ScrollView. The views include a CircleImageView and an SVGAImageView from outside libraries.
 * inflate builds the views and passes the root to bind, which looks up nine child ids in order.
 * bind returns a binding only when all nine ids resolve. Otherwise it reports the first missing
 * one by resource name.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityUploadPhotosBinding {
  /**
   * Same object as main, because bind passes the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ChossedImage;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final CardView selectImage;

  @NonNull
  public final SVGAImageView svgaProfileFram;

  @NonNull
  public final ImageView uploadPost;

  @NonNull
  public final TextView userName;

  private ActivityUploadPhotosBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ChossedImage, @NonNull EditText inputText, @NonNull TextView level,
      @NonNull ImageView levelIcon, @NonNull ScrollView main,
      @NonNull CircleImageView profileImage, @NonNull CardView selectImage,
      @NonNull SVGAImageView svgaProfileFram, @NonNull ImageView uploadPost,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.ChossedImage = ChossedImage;
    this.inputText = inputText;
    this.level = level;
    this.levelIcon = levelIcon;
    this.main = main;
    this.profileImage = profileImage;
    this.selectImage = selectImage;
    this.svgaProfileFram = svgaProfileFram;
    this.uploadPost = uploadPost;
    this.userName = userName;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ScrollView getRootLayout() {
    return rootView;
  }

  public static ActivityUploadPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUploadPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated ScrollView, not parent, since attachToRoot is false;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_upload_photos, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUploadPhotosBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, the break leaves id holding the missing view's id for the message below.
    missingId: {
      id = R.id.ChossedImage;
      ImageView ChossedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ChossedImage == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      // The ScrollView cast happens after ChossedImage, inputText, level and levelIcon are found;
      // a root of another type throws ClassCastException here, before profileImage is looked up.
      ScrollView main = (ScrollView) rootView;

      id = R.id.profileImage;
      // The cast succeeds only if the view with this id is a CircleImageView; an id that exists on
      // a view of another type throws ClassCastException rather than being reported as missing.
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.selectImage;
      CardView selectImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.svgaProfileFram;
      // The same rule applies to the SVGAImageView: a missing id is reported, but a wrong view
      // type throws.
      SVGAImageView svgaProfileFram = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaProfileFram == null) {
        break missingId;
      }

      id = R.id.uploadPost;
      ImageView uploadPost = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadPost == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityUploadPhotosBinding((ScrollView) rootView, ChossedImage, inputText, level,
          levelIcon, main, profileImage, selectImage, svgaProfileFram, uploadPost, userName);
    }
    // Example: if selectImage is absent, id is R.id.selectImage, and svgaProfileFram, uploadPost
    // and userName are never searched; null is returned if ErrorReporter.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
