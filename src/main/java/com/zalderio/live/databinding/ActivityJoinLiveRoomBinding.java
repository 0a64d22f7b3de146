/*
 * Holds typed references to the views of the activity_join_live_room layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload creates the view tree and
 * passes it to bind, and bind also accepts a root that was inflated elsewhere. bind looks up each
 * required id in a fixed order inside a labeled block. The first lookup that returns null jumps
 * out with id still set to that resource, whose name is reported before null is returned. The
 * private constructor runs only when every lookup succeeds, so a non-null binding has every field
 * filled.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.zalderio.live.R;
import com.zalderio.live.liveroom.views.SeatRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityJoinLiveRoomBinding {
  /**
   * Root of the inflated tree. The same object is also exposed through the public main field,
   * because bind uses the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and assigned once by the constructor. After a successful bind
   * none of them is null, so callers need no null checks, but all of them belong to this one
   * inflated tree.
   */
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
  public final ImageView audioActionMessage;

  @NonNull
  public final ImageView audioActionMore;

  @NonNull
  public final LinearLayout audioQuickActions;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout bottomRightActions;

  @NonNull
  public final LinearLayout chatInputShell;

  @NonNull
  public final CircleProgressBar circularProgress;

  @NonNull
  public final RelativeLayout comboLayout;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final TextView followHost;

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
  public final LottieAnimationView hostPulse;

  @NonNull
  public final TextView hostViewerText;

  @NonNull
  public final SVGAImageView hosterVipSVGA;

  @NonNull
  public final TextView hostid;

  @NonNull
  public final TextView hostprofileName;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final LinearLayout leaveCohost;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final RelativeLayout luckyBagBannerContainer;

  /**
   * Not looked up by id: bind sets it to the root view itself, so main and getRootLayout() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView massages;

  @NonNull
  public final ImageView microphoneImage;

  @NonNull
  public final LinearLayout microphoneImageLayout;

  @NonNull
  public final CardView movabaleContain;

  @NonNull
  public final ImageView profileImage;

  /**
   * Typed as SeatRecyclerView rather than a plain RecyclerView, so the layout must declare that
   * class at this id or the cast in bind throws.
   */
  @NonNull
  public final SeatRecyclerView recyclerCohost;

  @NonNull
  public final LinearLayout roomHeaderActions;

  @NonNull
  public final ImageView roomTheme;

  @NonNull
  public final ImageView shareRoom;

  @NonNull
  public final ImageView showEmoji;

  @NonNull
  public final ImageView showGift;

  @NonNull
  public final ImageView showMore;

  @NonNull
  public final ImageView showThreedotMenu;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView titile;

  @NonNull
  public final FrameLayout topBannerContainer;

  @NonNull
  public final TextView totalAudince;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView txtCombo;

  @NonNull
  public final ImageView wantToExit;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. Each
   * parameter is stored unchanged in the field of the same name.
   */
  private ActivityJoinLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout HostSections, @NonNull TextView audienceSectionCount,
      @NonNull LinearLayout audincList, @NonNull ImageView audioActionEmoji,
      @NonNull ImageView audioActionGame, @NonNull ImageView audioActionMessage,
      @NonNull ImageView audioActionMore, @NonNull LinearLayout audioQuickActions,
      @NonNull RelativeLayout bottom, @NonNull LinearLayout bottomRightActions,
      @NonNull LinearLayout chatInputShell, @NonNull CircleProgressBar circularProgress,
      @NonNull RelativeLayout comboLayout, @NonNull RecyclerView comments,
      @NonNull TextView followHost, @NonNull ImageView goChat, @NonNull TextView hostDiamondText,
      @NonNull TextView hostFamilyBadge, @NonNull CircleImageView hostImage,
      @NonNull LinearLayout hostInfoLayout, @NonNull TextView hostLevelText,
      @NonNull LottieAnimationView hostPulse, @NonNull TextView hostViewerText,
      @NonNull SVGAImageView hosterVipSVGA, @NonNull TextView hostid,
      @NonNull TextView hostprofileName, @NonNull ImageSlider imageSlider,
      @NonNull LinearLayout leaveCohost, @NonNull FrameLayout localVideoViewContainer,
      @NonNull RelativeLayout luckyBagBannerContainer, @NonNull RelativeLayout main,
      @NonNull ImageView massages, @NonNull ImageView microphoneImage,
      @NonNull LinearLayout microphoneImageLayout, @NonNull CardView movabaleContain,
      @NonNull ImageView profileImage, @NonNull SeatRecyclerView recyclerCohost,
      @NonNull LinearLayout roomHeaderActions, @NonNull ImageView roomTheme,
      @NonNull ImageView shareRoom, @NonNull ImageView showEmoji, @NonNull ImageView showGift,
      @NonNull ImageView showMore, @NonNull ImageView showThreedotMenu,
      @NonNull ImageView speaker, @NonNull TextView titile,
      @NonNull FrameLayout topBannerContainer, @NonNull TextView totalAudince,
      @NonNull TextView tvPolicy, @NonNull TextView txtCombo, @NonNull ImageView wantToExit,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.HostSections = HostSections;
    this.audienceSectionCount = audienceSectionCount;
    this.audincList = audincList;
    this.audioActionEmoji = audioActionEmoji;
    this.audioActionGame = audioActionGame;
    this.audioActionMessage = audioActionMessage;
    this.audioActionMore = audioActionMore;
    this.audioQuickActions = audioQuickActions;
    this.bottom = bottom;
    this.bottomRightActions = bottomRightActions;
    this.chatInputShell = chatInputShell;
    this.circularProgress = circularProgress;
    this.comboLayout = comboLayout;
    this.comments = comments;
    this.followHost = followHost;
    this.goChat = goChat;
    this.hostDiamondText = hostDiamondText;
    this.hostFamilyBadge = hostFamilyBadge;
    this.hostImage = hostImage;
    this.hostInfoLayout = hostInfoLayout;
    this.hostLevelText = hostLevelText;
    this.hostPulse = hostPulse;
    this.hostViewerText = hostViewerText;
    this.hosterVipSVGA = hosterVipSVGA;
    this.hostid = hostid;
    this.hostprofileName = hostprofileName;
    this.imageSlider = imageSlider;
    this.leaveCohost = leaveCohost;
    this.localVideoViewContainer = localVideoViewContainer;
    this.luckyBagBannerContainer = luckyBagBannerContainer;
    this.main = main;
    this.massages = massages;
    this.microphoneImage = microphoneImage;
    this.microphoneImageLayout = microphoneImageLayout;
    this.movabaleContain = movabaleContain;
    this.profileImage = profileImage;
    this.recyclerCohost = recyclerCohost;
    this.roomHeaderActions = roomHeaderActions;
    this.roomTheme = roomTheme;
    this.shareRoom = shareRoom;
    this.showEmoji = showEmoji;
    this.showGift = showGift;
    this.showMore = showMore;
    this.showThreedotMenu = showThreedotMenu;
    this.speaker = speaker;
    this.titile = titile;
    this.topBannerContainer = topBannerContainer;
    this.totalAudince = totalAudince;
    this.tvPolicy = tvPolicy;
    this.txtCombo = txtCombo;
    this.wantToExit = wantToExit;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Returns the root typed as View by delegating to getRootLayout, so both accessors always yield
   * the same object.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Nullable
  public static ActivityJoinLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only when attachToParent is true. Even when it is false, a non-null parent
   * is still used during inflation to build the root's layout params.
   */
  @Nullable
  public static ActivityJoinLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind needs that root. Attaching is therefore done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_join_live_room, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException. The view is added before bind runs, so it stays attached even if
    // bind then returns null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree matches the layout. The root itself must be a RelativeLayout,
   * otherwise the casts for main and for the constructor argument throw ClassCastException once
   * they are reached.
   */
  @Nullable
  public static ActivityJoinLiveRoomBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup, so after a break it still
    // names the view that was not found.
    int id;
    // Every break jumps past the return at the end of the block to the reporting code. The block
    // cannot end any other way, because its last statement returns.
    missingId: {
      id = R.id.HostSections;
      // findChildViewById searches the root's descendants for the id. If the match is of a
      // different class, this cast throws ClassCastException instead of yielding null.
      RelativeLayout HostSections = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first absent view, so only that one is reported even if several are
      // missing. For example, if only R.id.bottom were absent, the eight lookups before it
      // succeed, id is left as R.id.bottom, and the report names that entry.
      if (HostSections == null) {
        break missingId;
      }

      id = R.id.audienceSectionCount;
      TextView audienceSectionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audienceSectionCount == null) {
        break missingId;
      }

      id = R.id.audincList;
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

      id = R.id.audio_action_message;
      ImageView audioActionMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioActionMessage == null) {
        break missingId;
      }

      id = R.id.audio_action_more;
      ImageView audioActionMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioActionMore == null) {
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

      id = R.id.bottom_right_actions;
      LinearLayout bottomRightActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRightActions == null) {
        break missingId;
      }

      id = R.id.chat_input_shell;
      LinearLayout chatInputShell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatInputShell == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      // CircleProgressBar comes from a third-party library. The layout must declare that same
      // class at circularProgress for the cast to succeed.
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

      id = R.id.follow_host;
      TextView followHost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followHost == null) {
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

      id = R.id.hostPulse;
      // hostPulse must be a LottieAnimationView, and hosterVipSVGA below it an SVGAImageView. Any
      // other class at these ids makes the cast throw.
      LottieAnimationView hostPulse = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (hostPulse == null) {
        break missingId;
      }

      id = R.id.hostViewerText;
      TextView hostViewerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hostViewerText == null) {
        break missingId;
      }

      id = R.id.hosterVipSVGA;
      SVGAImageView hosterVipSVGA = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (hosterVipSVGA == null) {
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

      id = R.id.leaveCohost;
      LinearLayout leaveCohost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaveCohost == null) {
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

      // No lookup or null check here: main is the root itself, so it cannot be missing. Unlike the
      // other views, it is not searched for among the descendants.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.massages;
      ImageView massages = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (massages == null) {
        break missingId;
      }

      id = R.id.microphoneImage;
      ImageView microphoneImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (microphoneImage == null) {
        break missingId;
      }

      id = R.id.microphoneImageLayout;
      LinearLayout microphoneImageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (microphoneImageLayout == null) {
        break missingId;
      }

      id = R.id.movabaleContain;
      CardView movabaleContain = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (movabaleContain == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recyclerCohost;
      // The cast needs the layout to declare SeatRecyclerView at recyclerCohost; a plain
      // RecyclerView there would throw ClassCastException.
      SeatRecyclerView recyclerCohost = (SeatRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCohost == null) {
        break missingId;
      }

      id = R.id.room_header_actions;
      LinearLayout roomHeaderActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomHeaderActions == null) {
        break missingId;
      }

      id = R.id.roomTheme;
      ImageView roomTheme = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomTheme == null) {
        break missingId;
      }

      id = R.id.share_room;
      ImageView shareRoom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareRoom == null) {
        break missingId;
      }

      id = R.id.show_emoji;
      ImageView showEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showEmoji == null) {
        break missingId;
      }

      id = R.id.showGift;
      ImageView showGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showGift == null) {
        break missingId;
      }

      id = R.id.show_more;
      ImageView showMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.show_threedot_menu;
      ImageView showThreedotMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showThreedotMenu == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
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

      id = R.id.totalAudince;
      TextView totalAudince = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAudince == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.txtCombo;
      TextView txtCombo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCombo == null) {
        break missingId;
      }

      id = R.id.want_to_exit;
      ImageView wantToExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wantToExit == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // This is the last required view, so passing this check means every lookup has succeeded.
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and main hold the same
      // object. Arguments must follow the constructor's parameter order exactly: many neighbouring
      // parameters share a type, so a swap would still compile but bind the wrong views.
      return new ActivityJoinLiveRoomBinding((RelativeLayout) rootView, HostSections,
          audienceSectionCount, audincList, audioActionEmoji, audioActionGame, audioActionMessage,
          audioActionMore, audioQuickActions, bottom, bottomRightActions, chatInputShell,
          circularProgress, comboLayout, comments, followHost, goChat, hostDiamondText,
          hostFamilyBadge, hostImage, hostInfoLayout, hostLevelText, hostPulse, hostViewerText,
          hosterVipSVGA, hostid, hostprofileName, imageSlider, leaveCohost, localVideoViewContainer,
          luckyBagBannerContainer, main, massages, microphoneImage, microphoneImageLayout,
          movabaleContain, profileImage, recyclerCohost, roomHeaderActions, roomTheme, shareRoom,
          showEmoji, showGift, showMore, showThreedotMenu, speaker, titile, topBannerContainer,
          totalAudince, tvPolicy, txtCombo, wantToExit, youtubePlayerView);
    }
    // Turns the numeric id of the first missing view into its resource name, in the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The problem is passed to ErrorReporter.report instead of being thrown. When report returns,
    // the caller receives null and must check for it before using any field.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
