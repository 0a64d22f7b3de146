/*
 * Binds the views of the fragment_profile layout to typed fields so callers can reach them without
 * repeated id lookups. The inflate overloads inflate the layout and pass its root to bind. Callers
 * can also call bind directly with a tree that is already inflated. bind looks up every required
 * child id in a fixed order and casts each to its widget type. Only if all are found does it call
 * the private constructor, which stores the references in final fields. The root must itself be a
 * SwipeRefreshLayout, and it is kept both as the private root and as the public swipeRefreshLayout
 * field.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required view. Instances are created only inside bind after every
 * lookup has returned non-null, so no field of a constructed binding is null.
 */
public final class FragmentProfileBinding {
  @NonNull
  public final CardView MyStore;

  @NonNull
  public final CardView appverstionsview;

  @NonNull
  public final LinearLayout fllowingLayout;

  @NonNull
  public final LinearLayout followers;

  @NonNull
  public final CardView goGameZone;

  @NonNull
  public final CardView goSvip;

  @NonNull
  public final CardView goToApplyAgency;

  @NonNull
  public final CardView goToFamily;

  @NonNull
  public final CardView goToFeedback;

  @NonNull
  public final CardView goToMall;

  @NonNull
  public final ImageView goToSetting;

  @NonNull
  public final CardView goToVerify;

  @NonNull
  public final CardView goUserLevel;

  @NonNull
  public final CardView goVip;

  @NonNull
  public final CardView gotoCoinSellerPanel;

  @NonNull
  public final ImageView headPhone;

  @NonNull
  public final RelativeLayout profileAvatarContainer;

  @NonNull
  public final ImageView profileBackButton;

  @NonNull
  public final FrameLayout profileBeansCard;

  @NonNull
  public final TextView profileBeansValue;

  @NonNull
  public final TextView profileCoinPill;

  @NonNull
  public final LinearLayout profileCoinPillContainer;

  @NonNull
  public final FrameLayout profileDiamondsCard;

  @NonNull
  public final TextView profileDiamondsValue;

  @NonNull
  public final TextView profileLevelLabel;

  @NonNull
  public final GridLayout profileMenuGrid;

  @NonNull
  public final RelativeLayout profileVipBanner;

  @NonNull
  public final CardView setings;

  @NonNull
  public final SVGAImageView svgaImageView;

  /**
   * The layout's top-level view, returned by getRoot. bind passes the same object here and as
   * swipeRefreshLayout, so these two fields always refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Unlike the other fields, this is not found by id. bind obtains it by casting the root, so it
   * is the root view itself rather than one of its children.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userProfileImage;

  @NonNull
  public final TextView userTotalFollowings;

  @NonNull
  public final TextView userTotalVisitor;

  @NonNull
  public final TextView userTotalfollower;

  @NonNull
  public final TextView userUid;

  @NonNull
  public final RelativeLayout viewProfile;

  @NonNull
  public final LinearLayout visitorLayout;

  @NonNull
  public final CardView wallet;

  /**
   * Private, so the only way to get an instance is through bind once all lookups have succeeded.
   * The parameters are copied into their fields with no further checks.
   */
  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView MyStore,
      @NonNull CardView appverstionsview, @NonNull LinearLayout fllowingLayout,
      @NonNull LinearLayout followers, @NonNull CardView goGameZone, @NonNull CardView goSvip,
      @NonNull CardView goToApplyAgency, @NonNull CardView goToFamily,
      @NonNull CardView goToFeedback, @NonNull CardView goToMall, @NonNull ImageView goToSetting,
      @NonNull CardView goToVerify, @NonNull CardView goUserLevel, @NonNull CardView goVip,
      @NonNull CardView gotoCoinSellerPanel, @NonNull ImageView headPhone,
      @NonNull RelativeLayout profileAvatarContainer, @NonNull ImageView profileBackButton,
      @NonNull FrameLayout profileBeansCard, @NonNull TextView profileBeansValue,
      @NonNull TextView profileCoinPill, @NonNull LinearLayout profileCoinPillContainer,
      @NonNull FrameLayout profileDiamondsCard, @NonNull TextView profileDiamondsValue,
      @NonNull TextView profileLevelLabel, @NonNull GridLayout profileMenuGrid,
      @NonNull RelativeLayout profileVipBanner, @NonNull CardView setings,
      @NonNull SVGAImageView svgaImageView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView userName, @NonNull CircleImageView userProfileImage,
      @NonNull TextView userTotalFollowings, @NonNull TextView userTotalVisitor,
      @NonNull TextView userTotalfollower, @NonNull TextView userUid,
      @NonNull RelativeLayout viewProfile, @NonNull LinearLayout visitorLayout,
      @NonNull CardView wallet) {
    this.rootView = rootView;
    this.MyStore = MyStore;
    this.appverstionsview = appverstionsview;
    this.fllowingLayout = fllowingLayout;
    this.followers = followers;
    this.goGameZone = goGameZone;
    this.goSvip = goSvip;
    this.goToApplyAgency = goToApplyAgency;
    this.goToFamily = goToFamily;
    this.goToFeedback = goToFeedback;
    this.goToMall = goToMall;
    this.goToSetting = goToSetting;
    this.goToVerify = goToVerify;
    this.goUserLevel = goUserLevel;
    this.goVip = goVip;
    this.gotoCoinSellerPanel = gotoCoinSellerPanel;
    this.headPhone = headPhone;
    this.profileAvatarContainer = profileAvatarContainer;
    this.profileBackButton = profileBackButton;
    this.profileBeansCard = profileBeansCard;
    this.profileBeansValue = profileBeansValue;
    this.profileCoinPill = profileCoinPill;
    this.profileCoinPillContainer = profileCoinPillContainer;
    this.profileDiamondsCard = profileDiamondsCard;
    this.profileDiamondsValue = profileDiamondsValue;
    this.profileLevelLabel = profileLevelLabel;
    this.profileMenuGrid = profileMenuGrid;
    this.profileVipBanner = profileVipBanner;
    this.setings = setings;
    this.svgaImageView = svgaImageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
    this.userTotalFollowings = userTotalFollowings;
    this.userTotalVisitor = userTotalVisitor;
    this.userTotalfollower = userTotalfollower;
    this.userUid = userUid;
    this.viewProfile = viewProfile;
    this.visitorLayout = visitorLayout;
    this.wallet = wallet;
  }

  /**
   * Gives callers the top view of the bound tree, typed as SwipeRefreshLayout: the very object
   * that bind received.
   */
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the inflated root
   * through addView.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, and bind needs that root. A parent that is given still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching is done by hand after inflation, so the binding returned below wraps the layout
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must contain every id looked up below, and each found view must have the type it is
   * cast to. Otherwise the cast throws ClassCastException. The root must also be a
   * SwipeRefreshLayout, or the cast further down fails the same way.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block stands in for a chain of nested ifs. Any failed lookup leaves the block,
    // which skips the return, and control falls through to the error path after the closing brace.
    missingId: {
      // id is assigned before each lookup rather than passed inline, so after a break it still
      // holds the id that was not found. Lookups stop at the first miss: if both go_vip and wallet
      // were absent, only go_vip would be reported.
      id = R.id.MyStore;
      CardView MyStore = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (MyStore == null) {
        break missingId;
      }

      id = R.id.appverstionsview;
      CardView appverstionsview = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (appverstionsview == null) {
        break missingId;
      }

      id = R.id.fllowingLayout;
      LinearLayout fllowingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fllowingLayout == null) {
        break missingId;
      }

      id = R.id.followers;
      LinearLayout followers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.go_game_zone;
      CardView goGameZone = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goGameZone == null) {
        break missingId;
      }

      id = R.id.go_svip;
      CardView goSvip = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goSvip == null) {
        break missingId;
      }

      id = R.id.go_to_apply_agency;
      CardView goToApplyAgency = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goToApplyAgency == null) {
        break missingId;
      }

      id = R.id.go_to_family;
      CardView goToFamily = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goToFamily == null) {
        break missingId;
      }

      id = R.id.go_to_feedback;
      CardView goToFeedback = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goToFeedback == null) {
        break missingId;
      }

      id = R.id.go_to_mall;
      CardView goToMall = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goToMall == null) {
        break missingId;
      }

      id = R.id.go_to_setting;
      ImageView goToSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goToSetting == null) {
        break missingId;
      }

      id = R.id.go_to_verify;
      CardView goToVerify = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goToVerify == null) {
        break missingId;
      }

      id = R.id.go_user_level;
      CardView goUserLevel = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goUserLevel == null) {
        break missingId;
      }

      id = R.id.go_vip;
      CardView goVip = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goVip == null) {
        break missingId;
      }

      id = R.id.gotoCoinSellerPanel;
      CardView gotoCoinSellerPanel = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (gotoCoinSellerPanel == null) {
        break missingId;
      }

      id = R.id.headPhone;
      ImageView headPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headPhone == null) {
        break missingId;
      }

      // The cast spans two lines, but the step follows the same pattern as the rest: set id, look
      // up, and break on null.
      id = R.id.profile_avatar_container;
      RelativeLayout profileAvatarContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarContainer == null) {
        break missingId;
      }

      id = R.id.profileBackButton;
      ImageView profileBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileBackButton == null) {
        break missingId;
      }

      id = R.id.profileBeansCard;
      FrameLayout profileBeansCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileBeansCard == null) {
        break missingId;
      }

      id = R.id.profileBeansValue;
      TextView profileBeansValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileBeansValue == null) {
        break missingId;
      }

      id = R.id.profileCoinPill;
      TextView profileCoinPill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileCoinPill == null) {
        break missingId;
      }

      id = R.id.profileCoinPillContainer;
      LinearLayout profileCoinPillContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileCoinPillContainer == null) {
        break missingId;
      }

      id = R.id.profileDiamondsCard;
      FrameLayout profileDiamondsCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileDiamondsCard == null) {
        break missingId;
      }

      id = R.id.profileDiamondsValue;
      TextView profileDiamondsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileDiamondsValue == null) {
        break missingId;
      }

      id = R.id.profileLevelLabel;
      TextView profileLevelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileLevelLabel == null) {
        break missingId;
      }

      id = R.id.profileMenuGrid;
      GridLayout profileMenuGrid = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileMenuGrid == null) {
        break missingId;
      }

      id = R.id.profileVipBanner;
      RelativeLayout profileVipBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileVipBanner == null) {
        break missingId;
      }

      id = R.id.setings;
      CardView setings = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (setings == null) {
        break missingId;
      }

      // The final lookup before the root cast. If it fails, id names svgaImageView, and the root's
      // type is never checked.
      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      // No lookup here. The root is cast directly, so a root of any other type throws
      // ClassCastException at this point, after the 29 earlier child lookups have already
      // succeeded. id is not updated, which is harmless because a cast failure does not reach the
      // error path.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      CircleImageView userProfileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.userTotalFollowings;
      TextView userTotalFollowings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userTotalFollowings == null) {
        break missingId;
      }

      id = R.id.userTotalVisitor;
      TextView userTotalVisitor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userTotalVisitor == null) {
        break missingId;
      }

      id = R.id.userTotalfollower;
      TextView userTotalfollower = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userTotalfollower == null) {
        break missingId;
      }

      id = R.id.userUid;
      TextView userUid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userUid == null) {
        break missingId;
      }

      id = R.id.view_profile;
      RelativeLayout viewProfile = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.visitor_layout;
      LinearLayout visitorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (visitorLayout == null) {
        break missingId;
      }

      // The last of the 38 child lookups. Passing this check means every required view was found.
      id = R.id.wallet;
      CardView wallet = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Reached only when no break fired. The arguments must follow the constructor's parameter
      // order exactly. Many neighbouring parameters share a type, such as CardView or TextView, so
      // a swap would still compile but bind the wrong views.
      return new FragmentProfileBinding((SwipeRefreshLayout) rootView, MyStore, appverstionsview,
          fllowingLayout, followers, goGameZone, goSvip, goToApplyAgency, goToFamily, goToFeedback,
          goToMall, goToSetting, goToVerify, goUserLevel, goVip, gotoCoinSellerPanel, headPhone,
          profileAvatarContainer, profileBackButton, profileBeansCard, profileBeansValue,
          profileCoinPill, profileCoinPillContainer, profileDiamondsCard, profileDiamondsValue,
          profileLevelLabel, profileMenuGrid, profileVipBanner, setings, svgaImageView,
          swipeRefreshLayout, userName, userProfileImage, userTotalFollowings, userTotalVisitor,
          userTotalfollower, userUid, viewProfile, visitorLayout, wallet);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure goes to ErrorReporter.fail, with the resolved name appended to a fixed prefix.
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    // Runs only if ErrorReporter.fail returns normally, and the caller then receives null instead
    // of a binding.
    return null;
  }
}
