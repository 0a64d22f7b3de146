/*
 * Binds the item_post layout, whose root is a CardView, to typed references for its eighteen child
 * views: seven text views, six image views, two linear layouts, a nested CardView, a circular
 * profile image and an SVGA animation view. Callers either use one of the two inflate overloads or
 * hand an already-inflated view to bind, and both routes end in bind. bind looks up every id in a
 * fixed order and calls the private constructor only when all of them are found. If any child is
 * absent, bind reports the first missing resource name through ErrorReporter.fail and returns null
 * if that call comes back.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * set once, so a binding keeps pointing at the same view objects for its whole life.
 */
public final class ItemPostBinding implements ViewBinding {
    /**
     * Typed as CardView rather than View so getRoot can return the narrower type through a
     * covariant override of the ViewBinding method.
     */
    @NonNull
    private final CardView rootView;

    /**
     * A second CardView reference found by id lookup under the root, held separately from
     * rootView, which is the inflated root itself.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView commentsCount;

    @NonNull
    public final TextView followingTest;

    @NonNull
    public final LinearLayout followlayout;

    @NonNull
    public final ImageView goChat;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final LinearLayout likedLayout;

    @NonNull
    public final TextView likesCount;

    @NonNull
    public final ImageView postImage;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView sharesCount;

    @NonNull
    public final ImageView sharesIconStatic;

    @NonNull
    public final TextView textText;

    @NonNull
    public final TextView userLevel;

    @NonNull
    public final ImageView userRoleBadge;

    @NonNull
    public final ImageView userRoleTag;

    @NonNull
    public final TextView usernameText;

    /**
     * The only SVGA animation view in this layout; the layout must declare this exact class for
     * the id, or the cast in bind fails.
     */
    @NonNull
    public final SVGAImageView yellowFrame;

    /**
     * Takes the views in the same order bind finds them and only stores them, with no checks,
     * because bind has already rejected nulls.
     */
    private ItemPostBinding(@NonNull CardView rootView, @NonNull CardView cardView,
        @NonNull TextView commentsCount, @NonNull TextView followingTest,
        @NonNull LinearLayout followlayout, @NonNull ImageView goChat,
        @NonNull ImageView levelIcon, @NonNull LinearLayout likedLayout,
        @NonNull TextView likesCount, @NonNull ImageView postImage,
        @NonNull CircleImageView profileImage, @NonNull TextView sharesCount,
        @NonNull ImageView sharesIconStatic, @NonNull TextView textText,
        @NonNull TextView userLevel, @NonNull ImageView userRoleBadge,
        @NonNull ImageView userRoleTag, @NonNull TextView usernameText,
        @NonNull SVGAImageView yellowFrame) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.commentsCount = commentsCount;
      this.followingTest = followingTest;
      this.followlayout = followlayout;
      this.goChat = goChat;
      this.levelIcon = levelIcon;
      this.likedLayout = likedLayout;
      this.likesCount = likesCount;
      this.postImage = postImage;
      this.profileImage = profileImage;
      this.sharesCount = sharesCount;
      this.sharesIconStatic = sharesIconStatic;
      this.textText = textText;
      this.userLevel = userLevel;
      this.userRoleBadge = userRoleBadge;
      this.userRoleTag = userRoleTag;
      this.usernameText = usernameText;
      this.yellowFrame = yellowFrame;
    }

    @Override
    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    /**
     * Leaves the new view detached and without parent layout params, because a null parent is
     * passed on.
     */
    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false lets the inflater build layout params from the
      // parent while still returning the layout's own root, which bind expects to cast; attaching
      // is then done by hand.
      View root = inflater.inflate(R.layout.item_post, parent, false);
      // parent must be non-null whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static ItemPostBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing child view.
      int id;
      // Each step stores the id before its lookup, so a break leaves id naming the view that
      // failed. For example, if comments_count is absent, cardView is found, id becomes
      // R.id.comments_count, the break skips the sixteen later lookups, and that id reaches the
      // error path.
      missingId: {
        id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = R.id.comments_count;
        TextView commentsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (commentsCount == null) {
          break missingId;
        }

        id = R.id.following_test;
        TextView followingTest = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (followingTest == null) {
          break missingId;
        }

        id = R.id.followlayout;
        LinearLayout followlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (followlayout == null) {
          break missingId;
        }

        id = R.id.go_chat;
        ImageView goChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (goChat == null) {
          break missingId;
        }

        id = R.id.levelIcon;
        ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (levelIcon == null) {
          break missingId;
        }

        id = R.id.likedLayout;
        LinearLayout likedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (likedLayout == null) {
          break missingId;
        }

        id = R.id.likes_count;
        TextView likesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (likesCount == null) {
          break missingId;
        }

        id = R.id.post_image;
        ImageView postImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (postImage == null) {
          break missingId;
        }

        id = R.id.profile_image;
        CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (profileImage == null) {
          break missingId;
        }

        id = R.id.shares_count;
        TextView sharesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sharesCount == null) {
          break missingId;
        }

        id = R.id.shares_icon_static;
        ImageView sharesIconStatic = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (sharesIconStatic == null) {
          break missingId;
        }

        id = R.id.text_text;
        TextView textText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textText == null) {
          break missingId;
        }

        id = R.id.userLevel;
        TextView userLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (userLevel == null) {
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

        id = R.id.username_text;
        TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (usernameText == null) {
          break missingId;
        }

        id = R.id.yellow_frame;
        SVGAImageView yellowFrame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
        if (yellowFrame == null) {
          break missingId;
        }

        // Reached only when all eighteen lookups succeed; the root cast throws a
        // ClassCastException if the layout's top element is not a CardView.
        return new ItemPostBinding((CardView) rootView, cardView, commentsCount,
            followingTest, followlayout, goChat, levelIcon, likedLayout, likesCount, postImage,
            profileImage, sharesCount, sharesIconStatic, textText, userLevel, userRoleBadge,
            userRoleTag, usernameText, yellowFrame);
      }
      // Converts the numeric id into its resource name, of the form package:type/entry, so the
      // message names the view instead of a number.
      String missingId = rootView.getResources().getResourceName(id);
      ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
      // Reached only if ErrorReporter.fail returns normally, in which case the caller gets null
      // instead of a binding.
      return null;
    }
}
