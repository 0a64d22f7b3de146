/*
 * Binds the apply-for-family layout. inflate builds R.layout.activity_apply_for_family and passes
 * the root to bind. bind looks up five child views in order, casts the root itself to
 * RelativeLayout for main, and returns a binding only when every lookup succeeds. If one is
 * missing, the resource name of the first absent id is passed to ErrorReporter.report and null is
 * returned.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ActivityApplyForFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This type comes from the de.hdodenhof circleimageview library, and the cast in bind succeeds
   * only if the layout declares that class under the chosedImaged id.
   */
  @NonNull
  public final CircleImageView chosedImaged;

  @NonNull
  public final LinearLayout createFamily;

  @NonNull
  public final EditText familyName;

  @NonNull
  public final EditText familyNote;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout openImageChoser;

  /**
   * bind passes the cast root here as both rootView and main.
   */
  private ActivityApplyForFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView chosedImaged, @NonNull LinearLayout createFamily,
      @NonNull EditText familyName, @NonNull EditText familyNote, @NonNull RelativeLayout main,
      @NonNull LinearLayout openImageChoser) {
    this.rootView = rootView;
    this.chosedImaged = chosedImaged;
    this.createFamily = createFamily;
    this.familyName = familyName;
    this.familyNote = familyNote;
    this.main = main;
    this.openImageChoser = openImageChoser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyForFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, then added to parent by hand only when attachToParent
   * is true; passing true with a null parent has nothing to add to.
   */
  @NonNull
  public static ActivityApplyForFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_for_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyForFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is chosedImaged, createFamily, familyName, familyNote, then
    // openImageChoser. The first null breaks out with id still holding that entry, so if
    // familyNote and openImageChoser are both missing, only familyNote is named.
    missingId: {
      id = R.id.chosedImaged;
      CircleImageView chosedImaged = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (chosedImaged == null) {
        break missingId;
      }

      id = R.id.createFamily;
      LinearLayout createFamily = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createFamily == null) {
        break missingId;
      }

      id = R.id.familyName;
      EditText familyName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.familyNote;
      EditText familyNote = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (familyNote == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a non-RelativeLayout root throws
      // ClassCastException here instead of being reported.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.openImageChoser;
      LinearLayout openImageChoser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (openImageChoser == null) {
        break missingId;
      }

      // All five children were found; main is passed for both root slots.
      return new ActivityApplyForFamilyBinding(main, chosedImaged,
          createFamily, familyName, familyNote, main, openImageChoser);
    }
    // getResourceName gives the package:id/entry form of the failed id; an id with no resource
    // entry makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
