/*
 * Binds the audioroom_profile_bottom_sheet layout, a LinearLayout root whose thirty descendants
 * are exposed as final public fields. These include linear and relative layouts, image and text
 * views, two CircleImageViews and an SVGAImageView. Either inflate overload produces the root and
 * hands it to bind, which runs thirty findChildViewById lookups in a fixed order and casts each
 * result to its field type. Only when every lookup succeeds does it call the private constructor,
 * which stores each view unchanged. Otherwise the first missing id is reported by resource name
 * through ErrorReporter, and null is returned instead.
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

public final class AudioroomProfileBottomSheetBinding {
  /**
   * Same object that was given to bind; each child field below refers to a view found inside this
   * root's subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The action fields mix LinearLayout, ImageView and TextView types; each must match its element
   * in the layout, because bind casts without checking and a mismatch throws ClassCastException.
   */
  @NonNull
  public final LinearLayout actionChat;

  @NonNull
  public final LinearLayout actionFollow;

  @NonNull
  public final ImageView actionGift;

  @NonNull
  public final ImageView actionMic;

  @NonNull
  public final TextView actionMicLabel;

  @NonNull
  public final ImageView actionMuteCommentIcon;

  @NonNull
  public final TextView actionMuteCommentLabel;

  @NonNull
  public final LinearLayout actionReport;

  @NonNull
  public final ImageView actionReportIcon;

  @NonNull
  public final TextView actionReportLabel;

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
  public final LinearLayout giveAdmin;

  /**
   * hostImage and hostImageFreind use CircleImageView from the hdodenhof library, so the layout
   * must declare that class for both ids or the casts in bind fail.
   */
  @NonNull
  public final CircleImageView hostImage;

  @NonNull
  public final CircleImageView hostImageFreind;

  @NonNull
  public final RelativeLayout imgPro;

  @NonNull
  public final RelativeLayout imvOtherPro;

  @NonNull
  public final LinearLayout kickRoom;

  @NonNull
  public final LinearLayout leaveNow;

  @NonNull
  public final LinearLayout menuRow1;

  @NonNull
  public final LinearLayout menuRow2;

  @NonNull
  public final LinearLayout micLayout;

  @NonNull
  public final LinearLayout muteComment;

  @NonNull
  public final TextView userUidTextview;

  @NonNull
  public final TextView usernameTextview;

  /**
   * vipIcon is an SVGAImageView from the svgaplayer library, a view that plays SVGA animations
   * rather than only showing a still image.
   */
  @NonNull
  public final SVGAImageView vipIcon;

  /**
   * Stores each argument unchanged with no null checks; bind is the only caller and passes only
   * views it has already checked, which is what backs the NonNull annotations on the fields.
   */
  private AudioroomProfileBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionChat, @NonNull LinearLayout actionFollow,
      @NonNull ImageView actionGift, @NonNull ImageView actionMic,
      @NonNull TextView actionMicLabel, @NonNull ImageView actionMuteCommentIcon,
      @NonNull TextView actionMuteCommentLabel, @NonNull LinearLayout actionReport,
      @NonNull ImageView actionReportIcon, @NonNull TextView actionReportLabel,
      @NonNull TextView adminText, @NonNull LinearLayout adminstarot,
      @NonNull LinearLayout coHostTOSeat, @NonNull TextView country,
      @NonNull LinearLayout cpHorizontalContainer, @NonNull TextView followingTextview,
      @NonNull LinearLayout giveAdmin, @NonNull CircleImageView hostImage,
      @NonNull CircleImageView hostImageFreind, @NonNull RelativeLayout imgPro,
      @NonNull RelativeLayout imvOtherPro, @NonNull LinearLayout kickRoom,
      @NonNull LinearLayout leaveNow, @NonNull LinearLayout menuRow1,
      @NonNull LinearLayout menuRow2, @NonNull LinearLayout micLayout,
      @NonNull LinearLayout muteComment, @NonNull TextView userUidTextview,
      @NonNull TextView usernameTextview, @NonNull SVGAImageView vipIcon) {
    this.rootView = rootView;
    this.actionChat = actionChat;
    this.actionFollow = actionFollow;
    this.actionGift = actionGift;
    this.actionMic = actionMic;
    this.actionMicLabel = actionMicLabel;
    this.actionMuteCommentIcon = actionMuteCommentIcon;
    this.actionMuteCommentLabel = actionMuteCommentLabel;
    this.actionReport = actionReport;
    this.actionReportIcon = actionReportIcon;
    this.actionReportLabel = actionReportLabel;
    this.adminText = adminText;
    this.adminstarot = adminstarot;
    this.coHostTOSeat = coHostTOSeat;
    this.country = country;
    this.cpHorizontalContainer = cpHorizontalContainer;
    this.followingTextview = followingTextview;
    this.giveAdmin = giveAdmin;
    this.hostImage = hostImage;
    this.hostImageFreind = hostImageFreind;
    this.imgPro = imgPro;
    this.imvOtherPro = imvOtherPro;
    this.kickRoom = kickRoom;
    this.leaveNow = leaveNow;
    this.menuRow1 = menuRow1;
    this.menuRow2 = menuRow2;
    this.micLayout = micLayout;
    this.muteComment = muteComment;
    this.userUidTextview = userUidTextview;
    this.usernameTextview = usernameTextview;
    this.vipIcon = vipIcon;
  }

  /**
   * Returns the root typed as LinearLayout, a type that the cast in bind guarantees.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioroomProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag: the root is built without container layout params and is
    // never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioroomProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params; attaching is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.audioroom_profile_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever bind returns, including null when a view is missing, is passed straight back to the
    // caller.
    return bind(root);
  }

  @NonNull
  public static AudioroomProfileBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed null check breaks out of this labelled block to the reporting code after it,
    // skipping the constructor; lookups run top to bottom in the same order as the fields.
    missingId: {
      // findChildViewById searches all descendants of rootView, not only its direct children, so
      // views nested inside the menu rows or other containers are still found.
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

      id = R.id.action_mic_label;
      TextView actionMicLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionMicLabel == null) {
        break missingId;
      }

      id = R.id.action_mute_comment_icon;
      ImageView actionMuteCommentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionMuteCommentIcon == null) {
        break missingId;
      }

      id = R.id.action_mute_comment_label;
      TextView actionMuteCommentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionMuteCommentLabel == null) {
        break missingId;
      }

      id = R.id.action_report;
      LinearLayout actionReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionReport == null) {
        break missingId;
      }

      id = R.id.action_report_icon;
      ImageView actionReportIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionReportIcon == null) {
        break missingId;
      }

      id = R.id.action_report_label;
      TextView actionReportLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionReportLabel == null) {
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

      id = R.id.giveAdmin;
      LinearLayout giveAdmin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (giveAdmin == null) {
        break missingId;
      }

      id = R.id.hostImage;
      // If the view exists but has another type, the cast throws ClassCastException instead of
      // yielding null; only a view that is absent reaches the report below.
      CircleImageView hostImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (hostImage == null) {
        break missingId;
      }

      id = R.id.hostImageFreind;
      CircleImageView hostImageFreind = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (hostImageFreind == null) {
        break missingId;
      }

      id = R.id.imgPro;
      RelativeLayout imgPro = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.imvOtherPro;
      RelativeLayout imvOtherPro = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imvOtherPro == null) {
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

      // Ids with underscores map to camelCase fields, as menu_row_1 becomes menuRow1 and
      // userUid_textview becomes userUidTextview; the field name and the id can differ, so search
      // for the id when editing the layout.
      id = R.id.menu_row_1;
      LinearLayout menuRow1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuRow1 == null) {
        break missingId;
      }

      id = R.id.menu_row_2;
      LinearLayout menuRow2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuRow2 == null) {
        break missingId;
      }

      id = R.id.mic_layout;
      LinearLayout micLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.muteComment;
      LinearLayout muteComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (muteComment == null) {
        break missingId;
      }

      id = R.id.userUid_textview;
      TextView userUidTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userUidTextview == null) {
        break missingId;
      }

      id = R.id.username_textview;
      TextView usernameTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameTextview == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      // This is the last lookup; if every earlier one succeeded and this one fails, the report
      // names vip_icon.
      SVGAImageView vipIcon = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new AudioroomProfileBottomSheetBinding((LinearLayout) rootView, actionChat,
          actionFollow, actionGift, actionMic, actionMicLabel, actionMuteCommentIcon,
          actionMuteCommentLabel, actionReport, actionReportIcon, actionReportLabel, adminText,
          adminstarot, coHostTOSeat, country, cpHorizontalContainer, followingTextview, giveAdmin,
          hostImage, hostImageFreind, imgPro, imvOtherPro, kickRoom, leaveNow, menuRow1, menuRow2,
          micLayout, muteComment, userUidTextview, usernameTextview, vipIcon);
    }
    // For example, if leaveNow is absent, id still holds R.id.leaveNow, getResourceName yields a
    // string ending in id/leaveNow, and that text is what ErrorReporter receives.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The failure is reported rather than thrown, so callers of bind or inflate have to test the
    // result for null before using any field.
    return null;
  }
}
