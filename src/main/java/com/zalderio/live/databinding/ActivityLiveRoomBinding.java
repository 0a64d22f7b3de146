/*
 * Gives the live room screen typed, non-null references to the views of the activity_live_room
 * layout. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * 45 child views by ID in a fixed order and, only when every one is found, passes them with the
 * root to the private constructor. If a lookup returns null, bind stops there, sends the resource
 * name of that ID to ErrorReporter.report and returns null. All fields are final and set once, so
 * a binding stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.zalderio.live.R;
import com.zalderio.live.liveroom.views.SeatRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityLiveRoomBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public field main holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout HostSections;

  @NonNull
  public final TextView audienceSectionCount;

  @NonNull
  public final LinearLayout audincList;

  @NonNull
  public final ImageView audioActionEmoji;

  @NonNull
  public final ImageView audioActionGame;

  @NonNull
  public final ImageView audioActionMore;

  @NonNull
  public final ImageView audioActionSpeaker;

  @NonNull
  public final LinearLayout audioQuickActions;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView call;

  @NonNull
  public final LinearLayout chatInputShell;

  @NonNull
  public final CircleProgressBar circularProgress;

  @NonNull
  public final RelativeLayout comboLayout;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final FrameLayout frameMusicControl;

  @NonNull
  public final ImageView goChat;

  @NonNull
  public final TextView hostDiamondText;

  @NonNull
  public final TextView hostFamilyBadge;

  @NonNull
  public final CircleImageView hostImage;

  @NonNull
  public final LinearLayout hostInfoLayout;

  @NonNull
  public final TextView hostLevelText;

  @NonNull
  public final TextView hostViewerText;

  @NonNull
  public final LinearLayout hosterReward;

  @NonNull
  public final SVGAImageView hosterVip;

  @NonNull
  public final TextView hostid;

  @NonNull
  public final TextView hostprofileName;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final RelativeLayout luckyBagBannerContainer;

  /**
   * Not a looked-up child: bind fills it by casting the root itself, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView microphone;

  @NonNull
  public final ImageView profileImage;

  /**
   * Typed as SeatRecyclerView, so the view under R.id.recyclerCohost must be that class or a
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final SeatRecyclerView recyclerCohost;

  @NonNull
  public final ImageView roomTheme;

  @NonNull
  public final LinearLayout setEmoji;

  @NonNull
  public final ImageView shareRoom;

  @NonNull
  public final ImageView showGift;

  @NonNull
  public final ImageView showThreedotMenu;

  @NonNull
  public final ImageView soundCaste;

  @NonNull
  public final TextView titile;

  @NonNull
  public final FrameLayout topBannerContainer;

  @NonNull
  public final LinearLayout topRoomActions;

  @NonNull
  public final TextView totalAudince;

  @NonNull
  public final TextView txtCombo;

  @NonNull
  public final LottieAnimationView voicePulseAnimation;

  @NonNull
  public final ImageView wantToExit;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Argument order must match the call at the end of bind: many neighbouring parameters share a
   * type, such as the run of ImageViews, so a swap would still compile and silently bind the wrong
   * view.
   */
  private ActivityLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout HostSections, @NonNull TextView audienceSectionCount,
      @NonNull LinearLayout audincList, @NonNull ImageView audioActionEmoji,
      @NonNull ImageView audioActionGame, @NonNull ImageView audioActionMore,
      @NonNull ImageView audioActionSpeaker, @NonNull LinearLayout audioQuickActions,
      @NonNull RelativeLayout bottom, @NonNull ImageView call, @NonNull LinearLayout chatInputShell,
      @NonNull CircleProgressBar circularProgress, @NonNull RelativeLayout comboLayout,
      @NonNull RecyclerView comments, @NonNull FrameLayout frameMusicControl,
      @NonNull ImageView goChat, @NonNull TextView hostDiamondText,
      @NonNull TextView hostFamilyBadge, @NonNull CircleImageView hostImage,
      @NonNull LinearLayout hostInfoLayout, @NonNull TextView hostLevelText,
      @NonNull TextView hostViewerText, @NonNull LinearLayout hosterReward,
      @NonNull SVGAImageView hosterVip, @NonNull TextView hostid, @NonNull TextView hostprofileName,
      @NonNull ImageSlider imageSlider, @NonNull FrameLayout localVideoViewContainer,
      @NonNull RelativeLayout luckyBagBannerContainer, @NonNull RelativeLayout main,
      @NonNull ImageView microphone, @NonNull ImageView profileImage,
      @NonNull SeatRecyclerView recyclerCohost, @NonNull ImageView roomTheme,
      @NonNull LinearLayout setEmoji, @NonNull ImageView shareRoom, @NonNull ImageView showGift,
      @NonNull ImageView showThreedotMenu, @NonNull ImageView soundCaste, @NonNull TextView titile,
      @NonNull FrameLayout topBannerContainer, @NonNull LinearLayout topRoomActions,
      @NonNull TextView totalAudince, @NonNull TextView txtCombo,
      @NonNull LottieAnimationView voicePulseAnimation, @NonNull ImageView wantToExit) {
    this.rootView = rootView;
    this.HostSections = HostSections;
    this.audienceSectionCount = audienceSectionCount;
    this.audincList = audincList;
    this.audioActionEmoji = audioActionEmoji;
    this.audioActionGame = audioActionGame;
    this.audioActionMore = audioActionMore;
    this.audioActionSpeaker = audioActionSpeaker;
    this.audioQuickActions = audioQuickActions;
    this.bottom = bottom;
    this.call = call;
    this.chatInputShell = chatInputShell;
    this.circularProgress = circularProgress;
    this.comboLayout = comboLayout;
    this.comments = comments;
    this.frameMusicControl = frameMusicControl;
    this.goChat = goChat;
    this.hostDiamondText = hostDiamondText;
    this.hostFamilyBadge = hostFamilyBadge;
    this.hostImage = hostImage;
    this.hostInfoLayout = hostInfoLayout;
    this.hostLevelText = hostLevelText;
    this.hostViewerText = hostViewerText;
    this.hosterReward = hosterReward;
    this.hosterVip = hosterVip;
    this.hostid = hostid;
    this.hostprofileName = hostprofileName;
    this.imageSlider = imageSlider;
    this.localVideoViewContainer = localVideoViewContainer;
    this.luckyBagBannerContainer = luckyBagBannerContainer;
    this.main = main;
    this.microphone = microphone;
    this.profileImage = profileImage;
    this.recyclerCohost = recyclerCohost;
    this.roomTheme = roomTheme;
    this.setEmoji = setEmoji;
    this.shareRoom = shareRoom;
    this.showGift = showGift;
    this.showThreedotMenu = showThreedotMenu;
    this.soundCaste = soundCaste;
    this.titile = titile;
    this.topBannerContainer = topBannerContainer;
    this.topRoomActions = topRoomActions;
    this.totalAudince = totalAudince;
    this.txtCombo = txtCombo;
    this.voicePulseAnimation = voicePulseAnimation;
    this.wantToExit = wantToExit;
  }

  /**
   * Same object as main; since the binding itself is not a View, this is what gets handed to
   * whatever displays the layout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and is not added anywhere; the caller must attach it.
   */
  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the inflated root rather than
    // parent, which is the view bind needs; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_live_room, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A null result from bind, for a layout lacking a required ID, is returned unchanged to the
    // caller.
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry the expected IDs, not only one made by inflate. A
   * view found under an expected ID but of another class makes its cast throw ClassCastException
   * rather than producing null.
   */
  @Nullable
  public static ActivityLiveRoomBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Each step sets id before its lookup and leaves this labeled block on null, so after the
    // block id still names the view that was missing. The block only exits normally through the
    // return at its end.
    missingId: {
      // Lookups run in this order and stop at the first null, so with both HostSections and titile
      // absent only HostSections is reported.
      id = R.id.HostSections;
      RelativeLayout HostSections = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (HostSections == null) {
        break missingId;
      }

      id = R.id.audienceSectionCount;
      // findChildViewById searches only below rootView, child by child in index order, so if the
      // layout repeated an ID the first match in that order would be bound.
      TextView audienceSectionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audienceSectionCount == null) {
        break missingId;
      }

      id = R.id.audincList;
      // Example: if audincList is absent, HostSections and audienceSectionCount are found and
      // discarded, the break leaves id equal to R.id.audincList, and the reported name ends with
      // id/audincList.
      LinearLayout audincList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audincList == null) {
        break missingId;
      }

      id = R.id.audio_action_emoji;
      ImageView audioActionEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioActionEmoji == null) {
        break missingId;
      }

      id = R.id.audio_action_game;
      ImageView audioActionGame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioActionGame == null) {
        break missingId;
      }

      id = R.id.audio_action_more;
      ImageView audioActionMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioActionMore == null) {
        break missingId;
      }

      id = R.id.audio_action_speaker;
      ImageView audioActionSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioActionSpeaker == null) {
        break missingId;
      }

      id = R.id.audio_quick_actions;
      LinearLayout audioQuickActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioQuickActions == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.chat_input_shell;
      LinearLayout chatInputShell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatInputShell == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      // Casting a null reference is legal in Java, so a missing view reaches the null check below
      // instead of failing at this cast.
      CircleProgressBar circularProgress = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.combo_layout;
      RelativeLayout comboLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (comboLayout == null) {
        break missingId;
      }

      id = R.id.comments;
      RecyclerView comments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.frameMusicControl;
      FrameLayout frameMusicControl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameMusicControl == null) {
        break missingId;
      }

      id = R.id.go_chat;
      ImageView goChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goChat == null) {
        break missingId;
      }

      id = R.id.hostDiamondText;
      TextView hostDiamondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostDiamondText == null) {
        break missingId;
      }

      id = R.id.hostFamilyBadge;
      TextView hostFamilyBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostFamilyBadge == null) {
        break missingId;
      }

      id = R.id.hostImage;
      CircleImageView hostImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (hostImage == null) {
        break missingId;
      }

      id = R.id.hostInfoLayout;
      LinearLayout hostInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hostInfoLayout == null) {
        break missingId;
      }

      id = R.id.hostLevelText;
      TextView hostLevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostLevelText == null) {
        break missingId;
      }

      id = R.id.hostViewerText;
      TextView hostViewerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostViewerText == null) {
        break missingId;
      }

      id = R.id.hosterReward;
      LinearLayout hosterReward = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hosterReward == null) {
        break missingId;
      }

      id = R.id.hosterVip;
      // Each ID constant comes from the app's R class, so removing an ID from the resources breaks
      // compilation here rather than failing at run time.
      SVGAImageView hosterVip = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (hosterVip == null) {
        break missingId;
      }

      id = R.id.hostid;
      TextView hostid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostid == null) {
        break missingId;
      }

      id = R.id.hostprofileName;
      TextView hostprofileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostprofileName == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = (ImageSlider) ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.luckyBagBannerContainer;
      RelativeLayout luckyBagBannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (luckyBagBannerContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never matches rootView
      // itself. If the root is not a RelativeLayout this throws ClassCastException after the first
      // 29 lookups have already succeeded, instead of returning null.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.microphone;
      ImageView microphone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recyclerCohost;
      // Only a SeatRecyclerView or a subclass passes this cast; a plain RecyclerView under this ID
      // throws here.
      SeatRecyclerView recyclerCohost = (SeatRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCohost == null) {
        break missingId;
      }

      id = R.id.roomTheme;
      ImageView roomTheme = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomTheme == null) {
        break missingId;
      }

      id = R.id.set_emoji;
      LinearLayout setEmoji = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (setEmoji == null) {
        break missingId;
      }

      id = R.id.share_room;
      ImageView shareRoom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareRoom == null) {
        break missingId;
      }

      id = R.id.showGift;
      ImageView showGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showGift == null) {
        break missingId;
      }

      id = R.id.show_threedot_menu;
      ImageView showThreedotMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showThreedotMenu == null) {
        break missingId;
      }

      id = R.id.soundCaste;
      ImageView soundCaste = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (soundCaste == null) {
        break missingId;
      }

      id = R.id.titile;
      TextView titile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titile == null) {
        break missingId;
      }

      id = R.id.topBannerContainer;
      FrameLayout topBannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBannerContainer == null) {
        break missingId;
      }

      id = R.id.top_room_actions;
      LinearLayout topRoomActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRoomActions == null) {
        break missingId;
      }

      id = R.id.totalAudince;
      TextView totalAudince = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAudince == null) {
        break missingId;
      }

      id = R.id.txtCombo;
      TextView txtCombo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCombo == null) {
        break missingId;
      }

      id = R.id.voicePulseAnimation;
      LottieAnimationView voicePulseAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (voicePulseAnimation == null) {
        break missingId;
      }

      // Last lookup; getting past its check means all 45 children were found.
      id = R.id.want_to_exit;
      ImageView wantToExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wantToExit == null) {
        break missingId;
      }

      // Arguments go in constructor order, with main passed on its own even though it is the same
      // object as the cast rootView.
      return new ActivityLiveRoomBinding((RelativeLayout) rootView, HostSections,
          audienceSectionCount, audincList, audioActionEmoji, audioActionGame, audioActionMore,
          audioActionSpeaker, audioQuickActions, bottom, call, chatInputShell, circularProgress,
          comboLayout, comments, frameMusicControl, goChat, hostDiamondText, hostFamilyBadge,
          hostImage, hostInfoLayout, hostLevelText, hostViewerText, hosterReward, hosterVip, hostid,
          hostprofileName, imageSlider, localVideoViewContainer, luckyBagBannerContainer, main,
          microphone, profileImage, recyclerCohost, roomTheme, setEmoji, shareRoom, showGift,
          showThreedotMenu, soundCaste, titile, topBannerContainer, topRoomActions, totalAudince,
          txtCombo, voicePulseAnimation, wantToExit);
    }
    // Runs only after a break; getResourceName turns the stored int into its package:type/entry
    // name so the report is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Reached only when ErrorReporter.report returns normally; callers of bind or inflate have to
    // handle this null.
    return null;
  }
}
