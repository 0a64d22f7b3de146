/*
 * Binds the fragment_home layout, whose root is a SwipeRefreshLayout, to twenty typed view fields
 * covering category tiles, glow views, banner slider, feed containers, loader, scroll view,
 * search, see-all text and tabs. Both inflate overloads pass the new view tree to bind. bind finds
 * the children one by one in a fixed order and constructs the binding only when all are found. The
 * first absent id is reported through ErrorReporter by its resource name. The root appears twice:
 * as the private rootView returned by getRoot, and as the public swipeRefreshHome field.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;
import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout categoryAudio;

  /**
   * Declared as a plain View, so bind applies no cast and any view type carrying this id is
   * accepted. The same holds for the other three glow fields.
   */
  @NonNull
  public final View categoryAudioGlow;

  @NonNull
  public final LinearLayout categoryGame;

  @NonNull
  public final LinearLayout categoryParty;

  @NonNull
  public final View categoryPartyGlow;

  @NonNull
  public final LinearLayout categoryPk;

  @NonNull
  public final View categoryPkGlow;

  @NonNull
  public final LinearLayout categoryVideo;

  @NonNull
  public final View categoryVideoGlow;

  /**
   * Typed as LottieAnimationView, so the layout must declare that class under go_to_buy_gift or
   * the cast in bind fails.
   */
  @NonNull
  public final LottieAnimationView goToBuyGift;

  @NonNull
  public final LinearLayout headerActions;

  @NonNull
  public final ImageSlider homeBannerSlider;

  @NonNull
  public final FrameLayout homeFeedContainer;

  @NonNull
  public final FrameLayout homeFeedSection;

  @NonNull
  public final ProgressBar homeLoader;

  @NonNull
  public final NestedScrollView nestedScrollViewHome;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView seeAllRooms;

  /**
   * Not a child: bind casts rootView itself into this field, so it and getRoot refer to one
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout categoryAudio, @NonNull View categoryAudioGlow,
      @NonNull LinearLayout categoryGame, @NonNull LinearLayout categoryParty,
      @NonNull View categoryPartyGlow, @NonNull LinearLayout categoryPk,
      @NonNull View categoryPkGlow, @NonNull LinearLayout categoryVideo,
      @NonNull View categoryVideoGlow, @NonNull LottieAnimationView goToBuyGift,
      @NonNull LinearLayout headerActions, @NonNull ImageSlider homeBannerSlider,
      @NonNull FrameLayout homeFeedContainer, @NonNull FrameLayout homeFeedSection,
      @NonNull ProgressBar homeLoader, @NonNull NestedScrollView nestedScrollViewHome,
      @NonNull ImageView search, @NonNull TextView seeAllRooms,
      @NonNull SwipeRefreshLayout swipeRefreshHome, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.categoryAudio = categoryAudio;
    this.categoryAudioGlow = categoryAudioGlow;
    this.categoryGame = categoryGame;
    this.categoryParty = categoryParty;
    this.categoryPartyGlow = categoryPartyGlow;
    this.categoryPk = categoryPk;
    this.categoryPkGlow = categoryPkGlow;
    this.categoryVideo = categoryVideo;
    this.categoryVideoGlow = categoryVideoGlow;
    this.goToBuyGift = goToBuyGift;
    this.headerActions = headerActions;
    this.homeBannerSlider = homeBannerSlider;
    this.homeFeedContainer = homeFeedContainer;
    this.homeFeedSection = homeFeedSection;
    this.homeLoader = homeLoader;
    this.nestedScrollViewHome = nestedScrollViewHome;
    this.search = search;
    this.seeAllRooms = seeAllRooms;
    this.swipeRefreshHome = swipeRefreshHome;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the layout parameters. The
    // addView below does the attaching, so attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object already sits in parent when one was
    // requested.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the failure message names the missing view.
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view. For example,
    // if both category_game and see_all_rooms are missing, only category_game is named in the
    // message.
    missingId: {
      id = R.id.category_audio;
      LinearLayout categoryAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryAudio == null) {
        break missingId;
      }

      id = R.id.categoryAudioGlow;
      // No cast on this lookup, matching the plain View field type.
      View categoryAudioGlow = ViewBindings.findChildViewById(rootView, id);
      if (categoryAudioGlow == null) {
        break missingId;
      }

      id = R.id.category_game;
      LinearLayout categoryGame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryGame == null) {
        break missingId;
      }

      id = R.id.category_party;
      LinearLayout categoryParty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryParty == null) {
        break missingId;
      }

      id = R.id.categoryPartyGlow;
      View categoryPartyGlow = ViewBindings.findChildViewById(rootView, id);
      if (categoryPartyGlow == null) {
        break missingId;
      }

      id = R.id.category_pk;
      LinearLayout categoryPk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryPk == null) {
        break missingId;
      }

      id = R.id.categoryPkGlow;
      View categoryPkGlow = ViewBindings.findChildViewById(rootView, id);
      if (categoryPkGlow == null) {
        break missingId;
      }

      id = R.id.category_video;
      LinearLayout categoryVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryVideo == null) {
        break missingId;
      }

      id = R.id.categoryVideoGlow;
      View categoryVideoGlow = ViewBindings.findChildViewById(rootView, id);
      if (categoryVideoGlow == null) {
        break missingId;
      }

      id = R.id.go_to_buy_gift;
      LottieAnimationView goToBuyGift = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (goToBuyGift == null) {
        break missingId;
      }

      id = R.id.header_actions;
      LinearLayout headerActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerActions == null) {
        break missingId;
      }

      id = R.id.homeBannerSlider;
      ImageSlider homeBannerSlider = (ImageSlider) ViewBindings.findChildViewById(rootView, id);
      if (homeBannerSlider == null) {
        break missingId;
      }

      id = R.id.home_feed_container;
      FrameLayout homeFeedContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeFeedContainer == null) {
        break missingId;
      }

      id = R.id.home_feed_section;
      FrameLayout homeFeedSection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeFeedSection == null) {
        break missingId;
      }

      id = R.id.home_loader;
      ProgressBar homeLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (homeLoader == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewHome;
      NestedScrollView nestedScrollViewHome = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewHome == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.see_all_rooms;
      TextView seeAllRooms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeAllRooms == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so no id check is needed. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, before tabLayout is looked up.
      SwipeRefreshLayout swipeRefreshHome = (SwipeRefreshLayout) rootView;

      // Reassigning id here matters because the swipeRefreshHome step above left it on
      // see_all_rooms.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // All twenty children are non-null at this point, which upholds the @NonNull promise on
      // every public field.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, categoryAudio,
          categoryAudioGlow, categoryGame, categoryParty, categoryPartyGlow, categoryPk,
          categoryPkGlow, categoryVideo, categoryVideoGlow, goToBuyGift, headerActions,
          homeBannerSlider, homeFeedContainer, homeFeedSection, homeLoader, nestedScrollViewHome,
          search, seeAllRooms, swipeRefreshHome, tabLayout);
    }
    // Turns the numeric id into its resource name, such as the package, type and entry of the
    // missing view, for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    // Reached only after ErrorReporter.fail. A null comes back only if that call returns normally.
    return null;
  }
}
