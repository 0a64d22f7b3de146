/*
 * Binds the fragment_myposts layout, a NestedScrollView root, to an edit icon, an upload button, a
 * circular profile photo, a RecyclerView and an SVGA image view. Both inflate overloads pass the
 * new view tree to bind. Callers holding an inflated tree can call bind directly. bind finds the
 * five children by id in a fixed order and constructs the binding only when all are found. The
 * first absent id is reported to ErrorReporter by its resource name.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentMypostsBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final LinearLayout goUploadPost;

  /**
   * Typed as CircleImageView, so the view with id profilePhoto must be of that class or the cast
   * in bind fails.
   */
  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SVGAImageView. bind casts the view found under svgaProfileFram to this type.
   */
  @NonNull
  public final SVGAImageView svgaProfileFram;

  private FragmentMypostsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView editProfile, @NonNull LinearLayout goUploadPost,
      @NonNull CircleImageView profilePhoto, @NonNull RecyclerView recyclerView,
      @NonNull SVGAImageView svgaProfileFram) {
    this.rootView = rootView;
    this.editProfile = editProfile;
    this.goUploadPost = goUploadPost;
    this.profilePhoto = profilePhoto;
    this.recyclerView = recyclerView;
    this.svgaProfileFram = svgaProfileFram;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The addView below does it afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_myposts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypostsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the failure message names the missing view.
    int id;
    // The first null lookup breaks out with id on that view. If edit_profile is missing, that name
    // is reported and the other four lookups never run.
    missingId: {
      id = R.id.edit_profile;
      ImageView editProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.go_upload_post;
      LinearLayout goUploadPost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goUploadPost == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      CircleImageView profilePhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svgaProfileFram;
      // Last lookup. Passing it means all five children were found.
      SVGAImageView svgaProfileFram = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaProfileFram == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a NestedScrollView or a
      // ClassCastException is thrown.
      return new FragmentMypostsBinding((NestedScrollView) rootView, editProfile, goUploadPost,
          profilePhoto, recyclerView, svgaProfileFram);
    }
    // Resolves the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    // A null comes back only if ErrorReporter.fail returns instead of ending the call.
    return null;
  }
}
