/*
 * Binds the audioroom_profile_bottom_sheet_tow layout, a LinearLayout root with twenty-one
 * descendants held in final public fields. Many of its ids are the same R.id constants that
 * AudioroomProfileBottomSheetBinding uses, and each lookup resolves inside whichever root is
 * passed in. inflate creates the root, attaches it to parent when asked, and calls bind. bind
 * checks each id in field order, building the binding only if all are present; otherwise it
 * reports the first missing id through ErrorReporter and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class AudioroomProfileBottomSheetTowBinding {
  /**
   * Same object given to bind; every field below refers to a view in its subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionChat;

  @NonNull
  public final LinearLayout actionFollow;

  @NonNull
  public final ImageView actionGift;

  @NonNull
  public final ImageView actionMic;

  @NonNull
  public final TextView adminText;

  @NonNull
  public final LinearLayout adminstarot;

  @NonNull
  public final LinearLayout coHostTOSeat;

  @NonNull
  public final TextView country;

  @NonNull
  public final LinearLayout cpHorizontalContainer;

  @NonNull
  public final TextView followingTextview;

  @NonNull
  public final CircleImageView hostImage;

  @NonNull
  public final CircleImageView hostImageFreind;

  @NonNull
  public final LinearLayout kickRoom;

  @NonNull
  public final LinearLayout leaveNow;

  /**
   * levelIocn, myPro and userlevel have no counterpart in the other profile binding, while that
   * binding's menu rows, mute and report views and giveAdmin are absent here.
   */
  @NonNull
  public final ImageView levelIocn;

  @NonNull
  public final LinearLayout micLayout;

  /**
   * myPro is a RelativeLayout, so its element in the layout must be that class or the cast in bind
   * throws.
   */
  @NonNull
  public final RelativeLayout myPro;

  @NonNull
  public final TextView userUidTextview;

  @NonNull
  public final TextView userlevel;

  @NonNull
  public final TextView usernameTextview;

  @NonNull
  public final SVGAImageView vipIcon;

  /**
   * Stores the views as given with no checks; bind, the only caller, passes only non-null views it
   * has already looked up.
   */
  private AudioroomProfileBottomSheetTowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionChat, @NonNull LinearLayout actionFollow,
      @NonNull ImageView actionGift, @NonNull ImageView actionMic, @NonNull TextView adminText,
      @NonNull LinearLayout adminstarot, @NonNull LinearLayout coHostTOSeat,
      @NonNull TextView country, @NonNull LinearLayout cpHorizontalContainer,
      @NonNull TextView followingTextview, @NonNull CircleImageView hostImage,
      @NonNull CircleImageView hostImageFreind, @NonNull LinearLayout kickRoom,
      @NonNull LinearLayout leaveNow, @NonNull ImageView levelIocn,
      @NonNull LinearLayout micLayout, @NonNull RelativeLayout myPro,
      @NonNull TextView userUidTextview, @NonNull TextView userlevel,
      @NonNull TextView usernameTextview, @NonNull SVGAImageView vipIcon) {
    this.rootView = rootView;
    this.actionChat = actionChat;
    this.actionFollow = actionFollow;
    this.actionGift = actionGift;
    this.actionMic = actionMic;
    this.adminText = adminText;
    this.adminstarot = adminstarot;
    this.coHostTOSeat = coHostTOSeat;
    this.country = country;
    this.cpHorizontalContainer = cpHorizontalContainer;
    this.followingTextview = followingTextview;
    this.hostImage = hostImage;
    this.hostImageFreind = hostImageFreind;
    this.kickRoom = kickRoom;
    this.leaveNow = leaveNow;
    this.levelIocn = levelIocn;
    this.micLayout = micLayout;
    this.myPro = myPro;
    this.userUidTextview = userUidTextview;
    this.userlevel = userlevel;
    this.usernameTextview = usernameTextview;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioroomProfileBottomSheetTowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioroomProfileBottomSheetTowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and addView below attaches,
    // which throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.audioroom_profile_bottom_sheet_tow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioroomProfileBottomSheetTowBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the report code after this block, with id still naming the lookup
    // that failed.
    missingId: {
      id = R.id.action_chat;
      LinearLayout actionChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionChat == null) {
        break missingId;
      }

      id = R.id.action_follow;
      LinearLayout actionFollow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_gift;
      ImageView actionGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionGift == null) {
        break missingId;
      }

      id = R.id.action_mic;
      ImageView actionMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionMic == null) {
        break missingId;
      }

      id = R.id.adminText;
      TextView adminText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminText == null) {
        break missingId;
      }

      id = R.id.adminstarot;
      LinearLayout adminstarot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminstarot == null) {
        break missingId;
      }

      id = R.id.coHostTOSeat;
      LinearLayout coHostTOSeat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (coHostTOSeat == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.cp_horizontal_container;
      LinearLayout cpHorizontalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cpHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.following_textview;
      TextView followingTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followingTextview == null) {
        break missingId;
      }

      // A view with this id but of another class throws ClassCastException here, rather than being
      // reported as missing.
      id = R.id.hostImage;
      CircleImageView hostImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (hostImage == null) {
        break missingId;
      }

      id = R.id.hostImageFreind;
      CircleImageView hostImageFreind = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (hostImageFreind == null) {
        break missingId;
      }

      id = R.id.kickRoom;
      LinearLayout kickRoom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kickRoom == null) {
        break missingId;
      }

      id = R.id.leaveNow;
      LinearLayout leaveNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaveNow == null) {
        break missingId;
      }

      // levelIocn is used exactly as spelled in the layout id; renaming either side alone makes
      // the lookup fail or the code stop compiling.
      id = R.id.levelIocn;
      ImageView levelIocn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelIocn == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      LinearLayout micLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.myPro;
      RelativeLayout myPro = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (myPro == null) {
        break missingId;
      }

      id = R.id.userUid_textview;
      TextView userUidTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userUidTextview == null) {
        break missingId;
      }

      id = R.id.userlevel;
      TextView userlevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userlevel == null) {
        break missingId;
      }

      id = R.id.username_textview;
      TextView usernameTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameTextview == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      // Final lookup; a layout lacking only vip_icon reaches the report with this id.
      SVGAImageView vipIcon = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all
      // twenty-one lookups have already succeeded.
      return new AudioroomProfileBottomSheetTowBinding((LinearLayout) rootView, actionChat,
          actionFollow, actionGift, actionMic, adminText, adminstarot, coHostTOSeat, country,
          cpHorizontalContainer, followingTextview, hostImage, hostImageFreind, kickRoom, leaveNow,
          levelIocn, micLayout, myPro, userUidTextview, userlevel, usernameTextview, vipIcon);
    }
    // For example, if myPro is absent, id holds R.id.myPro and the report text ends in id/myPro,
    // which pinpoints the layout element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The missing view is reported rather than thrown, so every caller must handle a null binding.
    return null;
  }
}
