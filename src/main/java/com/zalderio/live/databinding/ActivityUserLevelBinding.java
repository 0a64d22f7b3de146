/*
 * Holds typed references to the views of the user-level layout, so callers can skip repeated
 * lookups. inflate builds the tree from R.layout.activity_user_level and hands its root to bind.
 * bind resolves fourteen child views by ID in a fixed order and passes them to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Every field is
 * final, so a binding stays tied to the one tree it was made from. The root must be a
 * RelativeLayout, and it also fills the main field.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserLevelBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView CurrentlevelNo;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView currentLeveIco;

  @NonNull
  public final TextView currntEx;

  @NonNull
  public final RecyclerView level;

  @NonNull
  public final ProgressBar levelCompliteProgressbar;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it always refers to the
   * same view as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final TextView nextLevelExp;

  @NonNull
  public final ImageView nextlevelIcon;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SVGAImageView svgaIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userexp;

  @NonNull
  public final TextView userid;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null here.
   */
  private ActivityUserLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView CurrentlevelNo, @NonNull ImageView backButton,
      @NonNull ImageView currentLeveIco, @NonNull TextView currntEx, @NonNull RecyclerView level,
      @NonNull ProgressBar levelCompliteProgressbar, @NonNull RelativeLayout main,
      @NonNull TextView nextLevel, @NonNull TextView nextLevelExp, @NonNull ImageView nextlevelIcon,
      @NonNull CircleImageView profileImage, @NonNull SVGAImageView svgaIcon,
      @NonNull TextView userName, @NonNull TextView userexp, @NonNull TextView userid) {
    this.rootView = rootView;
    this.CurrentlevelNo = CurrentlevelNo;
    this.backButton = backButton;
    this.currentLeveIco = currentLeveIco;
    this.currntEx = currntEx;
    this.level = level;
    this.levelCompliteProgressbar = levelCompliteProgressbar;
    this.main = main;
    this.nextLevel = nextLevel;
    this.nextLevelExp = nextLevelExp;
    this.nextlevelIcon = nextlevelIcon;
    this.profileImage = profileImage;
    this.svgaIcon = svgaIcon;
    this.userName = userName;
    this.userexp = userexp;
    this.userid = userid;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater derive the root's layout params from
   * parent while leaving the add to this method; addView then keeps those params. When
   * attachToParent is true, parent must be non-null for addView to be called on it.
   */
  @NonNull
  public static ActivityUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, the expected ID is stored in id, so the failure path can name the view
   * that broke the chain. The first null ends the search: if CurrentlevelNo is found but
   * back_button is absent, id still holds R.id.back_button, and the twelve later views are never
   * searched for.
   */
  @NonNull
  public static ActivityUserLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CurrentlevelNo;
      // findChildViewById searches the descendants of rootView; the cast throws ClassCastException
      // if the view carrying this ID is of another type.
      TextView CurrentlevelNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (CurrentlevelNo == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.currentLeveIco;
      ImageView currentLeveIco = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currentLeveIco == null) {
        break missingId;
      }

      id = R.id.currntEx;
      TextView currntEx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currntEx == null) {
        break missingId;
      }

      id = R.id.level;
      RecyclerView level = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.levelCompliteProgressbar;
      ProgressBar levelCompliteProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (levelCompliteProgressbar == null) {
        break missingId;
      }

      // The root fills main directly, so it needs no lookup or null check; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nextLevel;
      TextView nextLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.nextLevelExp;
      TextView nextLevelExp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextLevelExp == null) {
        break missingId;
      }

      id = R.id.nextlevelIcon;
      ImageView nextlevelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextlevelIcon == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.svgaIcon;
      SVGAImageView svgaIcon = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userexp;
      TextView userexp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userexp == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views.
      return new ActivityUserLevelBinding((RelativeLayout) rootView, CurrentlevelNo, backButton,
          currentLeveIco, currntEx, level, levelCompliteProgressbar, main, nextLevel, nextLevelExp,
          nextlevelIcon, profileImage, svgaIcon, userName, userexp, userid);
    }
    // Reached when a required child view is absent; id holds the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package-qualified form, so a missing back_button is reported
    // with a name ending in ":id/back_button" after the fixed prefix.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
