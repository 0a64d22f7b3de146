/*
 * Holds typed references to the views of the activity_view_profile layout, whose root is a
 * FrameLayout, so callers reach each child through a final field instead of repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods, which hand the new
 * root to bind, or call bind directly on a root they already have. bind looks up each required
 * child in a fixed order and checks each for null. It builds the instance through the private
 * constructor only when all are present. When one is absent, it passes the missing ID's resource
 * name to ErrorReporter.report and returns null, so callers must handle a null result.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalderio.live.R;
import com.hbb20.CountryCodePicker;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances do not change after construction: every field is final and set once by the
 * constructor, and no method changes which view a field points to.
 */
public final class ActivityViewProfileBinding {
    /**
     * The layout's root; getRoot returns it, and the main field refers to the same object, since
     * bind passes rootView for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView accountTypeChip;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout basicInfoRowOne;

    @NonNull
    public final LinearLayout basicInfoRowTwo;

    @NonNull
    public final TextView basicInfoTitle;

    @NonNull
    public final FrameLayout beansCard;

    @NonNull
    public final TextView bioEmpty;

    @NonNull
    public final TextView countryChip;

    /**
     * Typed as the hbb20 CountryCodePicker, so the view under countryFlag must be that class or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final CountryCodePicker countryFlag;

    @NonNull
    public final ImageView coverPhoto;

    @NonNull
    public final FrameLayout diamondsCard;

    @NonNull
    public final TextView dobChip;

    @NonNull
    public final ImageView editProfile;

    @NonNull
    public final TextView followers;

    @NonNull
    public final TextView following;

    @NonNull
    public final LinearLayout honorContent;

    @NonNull
    public final TextView honorEmpty;

    @NonNull
    public final TextView honorLevel;

    @NonNull
    public final TextView languagesChip;

    @NonNull
    public final ImageView levelIcon;

    /**
     * bind does not look this up among the children but casts the root itself, so it is always the
     * same object as rootView and getRoot().
     */
    @NonNull
    public final FrameLayout main;

    @NonNull
    public final ImageView maleOrFemal;

    @NonNull
    public final LinearLayout momentsContent;

    @NonNull
    public final TextView momentsEmpty;

    /**
     * This is android.widget.GridLayout as imported, so the view under moments_grid must be that
     * class, not another GridLayout, or the cast in bind fails.
     */
    @NonNull
    public final GridLayout momentsGrid;

    @NonNull
    public final TextView profileBeansValue;

    @NonNull
    public final TextView profileBio;

    @NonNull
    public final TextView profileDiamondsValue;

    /**
     * A CircleImageView from the hdodenhof library; the view under profilePhoto must be of that
     * class for the cast in bind to succeed.
     */
    @NonNull
    public final CircleImageView profilePhoto;

    @NonNull
    public final LinearLayout statusContent;

    /**
     * This and the five svip fields below are SVGAImageView instances from the svgaplayer library;
     * bind checks each for presence like any other child.
     */
    @NonNull
    public final SVGAImageView svgaImageView;

    @NonNull
    public final SVGAImageView svgaProfileFram;

    @NonNull
    public final SVGAImageView svipBox;

    @NonNull
    public final SVGAImageView svipChatBubble;

    @NonNull
    public final SVGAImageView svipFrame;

    @NonNull
    public final SVGAImageView svipName;

    @NonNull
    public final TextView tabHonor;

    /**
     * Declared as plain View, so bind applies no cast and any view class with the tab_indicator ID
     * is accepted.
     */
    @NonNull
    public final View tabIndicator;

    @NonNull
    public final TextView tabMoments;

    @NonNull
    public final TextView tabProfile;

    @NonNull
    public final TextView tabStatus;

    @NonNull
    public final TextView userLevel;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userRoleBadge;

    @NonNull
    public final ImageView userRoleTag;

    @NonNull
    public final TextView userStatus;

    @NonNull
    public final TextView userUid;

    /**
     * A HorizontalScrollView, so the vip_showcase view must be that class or a subclass for the
     * cast in bind to succeed.
     */
    @NonNull
    public final HorizontalScrollView vipShowcase;

    @NonNull
    public final TextView visitory;

    private ActivityViewProfileBinding(@NonNull FrameLayout rootView,
            @NonNull TextView accountTypeChip,
            @NonNull ImageView backButton,
            @NonNull LinearLayout basicInfoRowOne,
            @NonNull LinearLayout basicInfoRowTwo,
            @NonNull TextView basicInfoTitle,
            @NonNull FrameLayout beansCard,
            @NonNull TextView bioEmpty,
            @NonNull TextView countryChip,
            @NonNull CountryCodePicker countryFlag,
            @NonNull ImageView coverPhoto,
            @NonNull FrameLayout diamondsCard,
            @NonNull TextView dobChip,
            @NonNull ImageView editProfile,
            @NonNull TextView followers,
            @NonNull TextView following,
            @NonNull LinearLayout honorContent,
            @NonNull TextView honorEmpty,
            @NonNull TextView honorLevel,
            @NonNull TextView languagesChip,
            @NonNull ImageView levelIcon,
            @NonNull FrameLayout main,
            @NonNull ImageView maleOrFemal,
            @NonNull LinearLayout momentsContent,
            @NonNull TextView momentsEmpty,
            @NonNull GridLayout momentsGrid,
            @NonNull TextView profileBeansValue,
            @NonNull TextView profileBio,
            @NonNull TextView profileDiamondsValue,
            @NonNull CircleImageView profilePhoto,
            @NonNull LinearLayout statusContent,
            @NonNull SVGAImageView svgaImageView,
            @NonNull SVGAImageView svgaProfileFram,
            @NonNull SVGAImageView svipBox,
            @NonNull SVGAImageView svipChatBubble,
            @NonNull SVGAImageView svipFrame,
            @NonNull SVGAImageView svipName,
            @NonNull TextView tabHonor,
            @NonNull View tabIndicator,
            @NonNull TextView tabMoments,
            @NonNull TextView tabProfile,
            @NonNull TextView tabStatus,
            @NonNull TextView userLevel,
            @NonNull TextView userName,
            @NonNull ImageView userRoleBadge,
            @NonNull ImageView userRoleTag,
            @NonNull TextView userStatus,
            @NonNull TextView userUid,
            @NonNull HorizontalScrollView vipShowcase,
            @NonNull TextView visitory) {
        // Plain reference copies with no checks or side effects; the views stay in the layout
        // hierarchy, and the binding only points at them.
        this.rootView = rootView;
        this.accountTypeChip = accountTypeChip;
        this.backButton = backButton;
        this.basicInfoRowOne = basicInfoRowOne;
        this.basicInfoRowTwo = basicInfoRowTwo;
        this.basicInfoTitle = basicInfoTitle;
        this.beansCard = beansCard;
        this.bioEmpty = bioEmpty;
        this.countryChip = countryChip;
        this.countryFlag = countryFlag;
        this.coverPhoto = coverPhoto;
        this.diamondsCard = diamondsCard;
        this.dobChip = dobChip;
        this.editProfile = editProfile;
        this.followers = followers;
        this.following = following;
        this.honorContent = honorContent;
        this.honorEmpty = honorEmpty;
        this.honorLevel = honorLevel;
        this.languagesChip = languagesChip;
        this.levelIcon = levelIcon;
        this.main = main;
        this.maleOrFemal = maleOrFemal;
        this.momentsContent = momentsContent;
        this.momentsEmpty = momentsEmpty;
        this.momentsGrid = momentsGrid;
        this.profileBeansValue = profileBeansValue;
        this.profileBio = profileBio;
        this.profileDiamondsValue = profileDiamondsValue;
        this.profilePhoto = profilePhoto;
        this.statusContent = statusContent;
        this.svgaImageView = svgaImageView;
        this.svgaProfileFram = svgaProfileFram;
        this.svipBox = svipBox;
        this.svipChatBubble = svipChatBubble;
        this.svipFrame = svipFrame;
        this.svipName = svipName;
        this.tabHonor = tabHonor;
        this.tabIndicator = tabIndicator;
        this.tabMoments = tabMoments;
        this.tabProfile = tabProfile;
        this.tabStatus = tabStatus;
        this.userLevel = userLevel;
        this.userName = userName;
        this.userRoleBadge = userRoleBadge;
        this.userRoleTag = userRoleTag;
        this.userStatus = userStatus;
        this.userUid = userUid;
        this.vipShowcase = vipShowcase;
        this.visitory = visitory;
    }

    /**
     * Returns the object bind received, never a copy, and never null for an instance that exists.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not build
     * LayoutParams from the root's layout attributes, so the root gets params only when it is
     * later added to a container.
     */
    public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_view_profile against an optional parent and binds the result; the return
     * value is whatever bind returns, so it is null when a required view is absent.
     */
    public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not
        // the new root, when it attaches. Passing false keeps root as the inflated layout, while a
        // non-null parent still supplies the LayoutParams type.
        View root = inflater.inflate(R.layout.activity_view_profile, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null when attachToParent
        // is true, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is already in parent when attachToParent was true, even if bind then returns
        // null.
        return bind(root);
    }

    /**
     * Binds an existing root view: rootView must be a FrameLayout holding each required child
     * under its ID, with each child of the field's declared class, or a cast throws
     * ClassCastException before any report is made.
     */
    public static ActivityViewProfileBinding bind(@NonNull View rootView) {
        // Records the ID of the lookup in progress; when a check breaks out of the block, id still
        // names the view that was not found, which the code after the block turns into a message.
        int id;
        // Labelled block used as a single exit for every failed lookup: each break skips the rest
        // of the lookups and the constructor call and lands on the error path after the block,
        // while success returns from inside it.
        missingId: {
            id = R.id.account_type_chip;
            // ViewBindings.findChildViewById searches beneath rootView for the ID; a null result
            // means that view is not in the hierarchy, and a non-null one of another class makes
            // this cast throw.
            TextView accountTypeChip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountTypeChip == null) {
                // If account_type_chip is absent, id holds R.id.account_type_chip at this break,
                // so that is the name reported. Lookups stop at the first absent view, so only one
                // missing ID is reported per call even when several are absent.
                break missingId;
            }

            // Each later block follows the same three steps: set id first, look up and cast, then
            // break on null; setting id before the lookup is what keeps the error message naming
            // the right view.
            id = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.basic_info_row_one;
            LinearLayout basicInfoRowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (basicInfoRowOne == null) {
                break missingId;
            }

            id = R.id.basic_info_row_two;
            LinearLayout basicInfoRowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (basicInfoRowTwo == null) {
                break missingId;
            }

            id = R.id.basic_info_title;
            TextView basicInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (basicInfoTitle == null) {
                break missingId;
            }

            id = R.id.beansCard;
            FrameLayout beansCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (beansCard == null) {
                break missingId;
            }

            id = R.id.bio_empty;
            TextView bioEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bioEmpty == null) {
                break missingId;
            }

            id = R.id.country_chip;
            TextView countryChip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countryChip == null) {
                break missingId;
            }

            id = R.id.countryFlag;
            CountryCodePicker countryFlag = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.coverPhoto;
            ImageView coverPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverPhoto == null) {
                break missingId;
            }

            id = R.id.diamondsCard;
            FrameLayout diamondsCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (diamondsCard == null) {
                break missingId;
            }

            id = R.id.dob_chip;
            TextView dobChip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dobChip == null) {
                break missingId;
            }

            id = R.id.edit_profile;
            ImageView editProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editProfile == null) {
                break missingId;
            }

            id = R.id.followers;
            TextView followers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followers == null) {
                break missingId;
            }

            id = R.id.following;
            TextView following = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (following == null) {
                break missingId;
            }

            id = R.id.honor_content;
            LinearLayout honorContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (honorContent == null) {
                break missingId;
            }

            id = R.id.honor_empty;
            TextView honorEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (honorEmpty == null) {
                break missingId;
            }

            id = R.id.honor_level;
            TextView honorLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (honorLevel == null) {
                break missingId;
            }

            id = R.id.languages_chip;
            TextView languagesChip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (languagesChip == null) {
                break missingId;
            }

            id = R.id.levelIcon;
            ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            // The root is cast, not searched for, so main needs no null check. If rootView is not
            // a FrameLayout, this cast throws here, after the first twenty lookups have succeeded.
            FrameLayout main = (FrameLayout) rootView;

            id = R.id.male_or_femal;
            ImageView maleOrFemal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (maleOrFemal == null) {
                break missingId;
            }

            id = R.id.moments_content;
            LinearLayout momentsContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (momentsContent == null) {
                break missingId;
            }

            id = R.id.moments_empty;
            TextView momentsEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (momentsEmpty == null) {
                break missingId;
            }

            id = R.id.moments_grid;
            GridLayout momentsGrid = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (momentsGrid == null) {
                break missingId;
            }

            id = R.id.profileBeansValue;
            TextView profileBeansValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (profileBeansValue == null) {
                break missingId;
            }

            id = R.id.profile_bio;
            TextView profileBio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (profileBio == null) {
                break missingId;
            }

            id = R.id.profileDiamondsValue;
            TextView profileDiamondsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (profileDiamondsValue == null) {
                break missingId;
            }

            id = R.id.profilePhoto;
            CircleImageView profilePhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (profilePhoto == null) {
                break missingId;
            }

            id = R.id.status_content;
            LinearLayout statusContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusContent == null) {
                break missingId;
            }

            id = R.id.svgaImageView;
            SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaImageView == null) {
                break missingId;
            }

            id = R.id.svgaProfileFram;
            SVGAImageView svgaProfileFram = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaProfileFram == null) {
                break missingId;
            }

            id = R.id.svip_box;
            SVGAImageView svipBox = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svipBox == null) {
                break missingId;
            }

            id = R.id.svip_chat_bubble;
            SVGAImageView svipChatBubble = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svipChatBubble == null) {
                break missingId;
            }

            id = R.id.svip_frame;
            SVGAImageView svipFrame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svipFrame == null) {
                break missingId;
            }

            id = R.id.svip_name;
            SVGAImageView svipName = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svipName == null) {
                break missingId;
            }

            id = R.id.tab_honor;
            TextView tabHonor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabHonor == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            // No cast is applied, so only presence is checked for the tab indicator.
            View tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tab_moments;
            TextView tabMoments = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabMoments == null) {
                break missingId;
            }

            id = R.id.tab_profile;
            TextView tabProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabProfile == null) {
                break missingId;
            }

            id = R.id.tab_status;
            TextView tabStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabStatus == null) {
                break missingId;
            }

            id = R.id.userLevel;
            TextView userLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userLevel == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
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

            id = R.id.user_status;
            TextView userStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userStatus == null) {
                break missingId;
            }

            id = R.id.userUid;
            TextView userUid = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userUid == null) {
                break missingId;
            }

            id = R.id.vip_showcase;
            HorizontalScrollView vipShowcase = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (vipShowcase == null) {
                break missingId;
            }

            id = R.id.visitory;
            // Last required view; once it is found, no break remains and control reaches the
            // constructor call.
            TextView visitory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (visitory == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view; rootView is cast again for the
            // root field, so root and main end up as the same object.
            return new ActivityViewProfileBinding((FrameLayout) rootView, accountTypeChip,
                    backButton, basicInfoRowOne, basicInfoRowTwo, basicInfoTitle, beansCard,
                    bioEmpty, countryChip, countryFlag, coverPhoto, diamondsCard, dobChip,
                    editProfile, followers, following, honorContent, honorEmpty, honorLevel,
                    languagesChip, levelIcon, main, maleOrFemal, momentsContent, momentsEmpty,
                    momentsGrid, profileBeansValue, profileBio, profileDiamondsValue, profilePhoto,
                    statusContent, svgaImageView, svgaProfileFram, svipBox, svipChatBubble,
                    svipFrame, svipName, tabHonor, tabIndicator, tabMoments, tabProfile, tabStatus,
                    userLevel, userName, userRoleBadge, userRoleTag, userStatus, userUid,
                    vipShowcase, visitory);
        }
        // getResourceName turns the numeric ID into the package:type/entry form, such as
        // com.zalderio.live:id/back_button when the back button is absent, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Builds the message by appending the resource name to a fixed prefix and hands it to
        // ErrorReporter.report.
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // A null return reaches callers of both inflate overloads unchanged, so each caller must
        // check the result before touching any field.
        return null;
    }
}
