/*
 * Wraps the item_commnet layout, whose root is the app's own CommentBubbleLayout, and keeps typed
 * final references to its nineteen required children of mixed types, including four SVGAImageView
 * instances and a CircleImageView. Inflation goes through inflate, which always delegates to bind.
 * Bind resolves the children one by one in a fixed order and creates the holder only when every
 * lookup succeeded. A missing child stops the chain at that point, its resource name is reported
 * through ErrorReporter and null is returned, so callers of inflate and bind must handle a null
 * result rather than expect an exception.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.zalderio.live.liveroom.views.CommentBubbleLayout;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ItemCommnetBinding implements ViewBinding {
  /**
   * Typed as CommentBubbleLayout rather than a plain ViewGroup, so getRoot hands callers the
   * custom layout without a cast.
   */
  @NonNull
  private final CommentBubbleLayout rootView;

  /**
   * The public child fields are final and set only by the constructor, so each one stays tied to
   * the view found in this one tree for the holder's lifetime.
   */
  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final SVGAImageView commentBubbleBg;

  @NonNull
  public final RelativeLayout commentContent;

  @NonNull
  public final FrameLayout commentEmojiContainer;

  @NonNull
  public final LinearLayout commentTextContainer;

  @NonNull
  public final LinearLayout giftContent;

  @NonNull
  public final ImageView imgCommentEmoji;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView levelicon;

  @NonNull
  public final TextView levels;

  @NonNull
  public final SVGAImageView profileFrame;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final SVGAImageView svgaCommentEmoji;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final ImageView userRoleBadge;

  @NonNull
  public final ImageView userRoleTag;

  @NonNull
  public final LinearLayout usernameRow;

  @NonNull
  public final TextView usernameText;

  /**
   * Private, so instances come only from bind, which passes the children in the same order as
   * these parameters. Adding a view means extending the parameter list, this assignment block and
   * the constructor call in bind together.
   */
  private ItemCommnetBinding(@NonNull CommentBubbleLayout rootView,
      @NonNull RelativeLayout avatarContainer, @NonNull SVGAImageView commentBubbleBg,
      @NonNull RelativeLayout commentContent, @NonNull FrameLayout commentEmojiContainer,
      @NonNull LinearLayout commentTextContainer, @NonNull LinearLayout giftContent,
      @NonNull ImageView imgCommentEmoji, @NonNull ImageView imgGift, @NonNull ImageView levelicon,
      @NonNull TextView levels, @NonNull SVGAImageView profileFrame,
      @NonNull CircleImageView profileImage, @NonNull SVGAImageView svgaCommentEmoji,
      @NonNull SVGAImageView svgaImageView, @NonNull TextView txtComment,
      @NonNull ImageView userRoleBadge, @NonNull ImageView userRoleTag,
      @NonNull LinearLayout usernameRow, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.commentBubbleBg = commentBubbleBg;
    this.commentContent = commentContent;
    this.commentEmojiContainer = commentEmojiContainer;
    this.commentTextContainer = commentTextContainer;
    this.giftContent = giftContent;
    this.imgCommentEmoji = imgCommentEmoji;
    this.imgGift = imgGift;
    this.levelicon = levelicon;
    this.levels = levels;
    this.profileFrame = profileFrame;
    this.profileImage = profileImage;
    this.svgaCommentEmoji = svgaCommentEmoji;
    this.svgaImageView = svgaImageView;
    this.txtComment = txtComment;
    this.userRoleBadge = userRoleBadge;
    this.userRoleTag = userRoleTag;
    this.usernameRow = usernameRow;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public CommentBubbleLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ItemCommnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, so the root is
    // inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ItemCommnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params while
    // leaving the addView to the check below. Parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_commnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ItemCommnetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child that
    // could not be found. For example, if the first eleven lookups succeed and profile_image is
    // absent, id equals R.id.profile_image when control reaches the report.
    missingId: {
      // Ids follow the layout's own spelling, some with underscores such as avatar_container,
      // gift_content and username_text, while the fields use camel case.
      id = R.id.avatar_container;
      RelativeLayout avatarContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.commentBubbleBg;
      // Each cast assumes the view under that id has the expected type. The four SVGAImageView
      // lookups and the CircleImageView one depend on the layout declaring those exact classes; a
      // different class throws ClassCastException here rather than taking the missing-view path.
      SVGAImageView commentBubbleBg = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentBubbleBg == null) {
        break missingId;
      }

      id = R.id.commentContent;
      RelativeLayout commentContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentEmojiContainer;
      FrameLayout commentEmojiContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentEmojiContainer == null) {
        break missingId;
      }

      id = R.id.commentTextContainer;
      LinearLayout commentTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentTextContainer == null) {
        break missingId;
      }

      id = R.id.gift_content;
      LinearLayout giftContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.imgCommentEmoji;
      ImageView imgCommentEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCommentEmoji == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.levelicon;
      ImageView levelicon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelicon == null) {
        break missingId;
      }

      id = R.id.levels;
      TextView levels = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levels == null) {
        break missingId;
      }

      id = R.id.profileFrame;
      SVGAImageView profileFrame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileFrame == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.svgaCommentEmoji;
      SVGAImageView svgaCommentEmoji = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaCommentEmoji == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.userRoleBadge;
      ImageView userRoleBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userRoleBadge == null) {
        break missingId;
      }

      id = R.id.userRoleTag;
      ImageView userRoleTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userRoleTag == null) {
        break missingId;
      }

      id = R.id.usernameRow;
      LinearLayout usernameRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameRow == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups found a view; the root cast assumes the inflated
      // layout's root is a CommentBubbleLayout.
      return new ItemCommnetBinding((CommentBubbleLayout) rootView, avatarContainer,
          commentBubbleBg, commentContent, commentEmojiContainer, commentTextContainer, giftContent,
          imgCommentEmoji, imgGift, levelicon, levels, profileFrame, profileImage,
          svgaCommentEmoji, svgaImageView, txtComment, userRoleBadge, userRoleTag, usernameRow,
          usernameText);
    }
    // A required child view is missing: report its resource name
    String missingId = rootView.getResources().getResourceName(id);
    // GetResourceName yields the package-qualified name, so the message identifies the id by name
    // rather than by its integer value.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Null is the only failure signal; callers that skip the check will meet a
    // NullPointerException on first field access.
    return null;
  }
}
