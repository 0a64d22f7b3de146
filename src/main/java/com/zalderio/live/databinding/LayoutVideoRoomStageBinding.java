/*
 * Gives typed, final fields for the views of the layout_video_room_stage layout, so callers reach
 * each view without looking it up again. inflate adds the layout's views straight into a given
 * parent and then passes that same parent to bind, so the parent becomes the binding's root. bind
 * looks up each required ID under the root in a fixed order and casts each result to its declared
 * type. It builds the binding only when every view is found. The first absent ID ends the search
 * and is reported by resource name through ErrorReporter.fail, and if that call returns, bind
 * returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view. The constructor is private, so instances come only from
 * bind, and every field is set once and points at a view that bind actually found.
 */
public final class LayoutVideoRoomStageBinding {

    /**
     * The view passed to bind. For a binding built through inflate this is the caller's parent,
     * not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * Each field is filled in bind from the ID of the same spelling, except that underscored IDs
     * map to camel-case fields, for example btn_request_seat to btnRequestSeat and go_chat to
     * goChat.
     */
    @NonNull
    public final LinearLayout audincList;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final ImageView btnRequestSeat;
    @NonNull
    public final ImageView btnViewersList;
    @NonNull
    public final ImageView call;
    @NonNull
    public final LinearLayout chatCapsuleContainer;
    /**
     * Typed as CircleProgressBar from the dinuscxj progressbar library, so the layout must place
     * that class or a subclass under circularProgress for bind's cast to pass.
     */
    @NonNull
    public final CircleProgressBar circularProgress;
    @NonNull
    public final RelativeLayout comboLayout;
    @NonNull
    public final LinearLayout commentLayout;
    /**
     * This class sets no adapter or layout manager on any RecyclerView field, including comments,
     * recyclerCohost and recyclerFilter. The caller must attach those before the lists show
     * anything.
     */
    @NonNull
    public final RecyclerView comments;
    @NonNull
    public final LinearLayout emojiActionLayout;
    @NonNull
    public final TextView filterBeautyTab;
    @NonNull
    public final ImageView filterClose;
    /**
     * bind only finds this SeekBar. Its range and progress come from the layout or from whoever
     * uses the binding.
     */
    @NonNull
    public final SeekBar filterIntensity;
    @NonNull
    public final TextView filterLooksTab;
    @NonNull
    public final TextView filterReset;
    @NonNull
    public final TextView filterToneTab;
    @NonNull
    public final FrameLayout frameMusicControl;
    @NonNull
    public final ImageView goChat;
    @NonNull
    public final TextView hostDiamondText;
    @NonNull
    public final TextView hostFamilyBadge;
    @NonNull
    public final LinearLayout hostInfoLayout;
    @NonNull
    public final TextView hostLevelText;
    @NonNull
    public final ImageView hostMicrophoneImage;
    @NonNull
    public final FrameLayout hostVideoContainer;
    /**
     * This is a separate FrameLayout from hostVideoContainer. bind looks it up under its own ID,
     * hostVideoContainergift, and both must be present.
     */
    @NonNull
    public final FrameLayout hostVideoContainergift;
    @NonNull
    public final TextView hostViewerText;
    @NonNull
    public final TextView hostid;
    @NonNull
    public final TextView hostprofileName;
    @NonNull
    public final ImageSlider imageSlider;
    @NonNull
    public final LinearLayout inboxActionLayout;
    @NonNull
    public final LinearLayout invitedVideoColumn;
    @NonNull
    public final ScrollView invitedVideoScroll;
    @NonNull
    public final LinearLayout leaveCohost;
    /**
     * Filled from R.id.local_video_view_container, with the underscores dropped in the field name.
     */
    @NonNull
    public final FrameLayout localVideoViewContainer;
    @NonNull
    public final ImageView massages;
    @NonNull
    public final ImageView microphone;
    @NonNull
    public final LinearLayout microphoneImageLayout;
    @NonNull
    public final TextView moreOrMicLabel;
    @NonNull
    public final CardView movabaleContain;
    /**
     * CircleImageView comes from the hdodenhof library. bind casts to it, so a plain ImageView
     * under profileImage would not pass.
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final RecyclerView recyclerCohost;
    @NonNull
    public final RecyclerView recyclerFilter;
    @NonNull
    public final LinearLayout requestSeatActionLayout;
    @NonNull
    public final ImageView roomTheme;
    @NonNull
    public final TextView secondaryActionLabel;
    @NonNull
    public final ImageView shareRoom;
    @NonNull
    public final ImageView showEmoji;
    @NonNull
    public final ImageView showGift;
    @NonNull
    public final ImageView showMore;
    /**
     * This is a TextView, unlike the show_ fields around it, which are ImageViews. bind casts to
     * TextView, so changing the element class in the layout means changing this type as well.
     */
    @NonNull
    public final TextView showThreedotMenu;
    @NonNull
    public final ImageView showVideoFilters;
    @NonNull
    public final ImageView soundCaste;
    @NonNull
    public final ImageView speaker;
    @NonNull
    public final LinearLayout stageHeader;
    @NonNull
    public final TextView titile;
    @NonNull
    public final TextView totalAudince;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvSayHi;
    @NonNull
    public final TextView txtCombo;
    @NonNull
    public final LinearLayout videoFilterPanel;
    /**
     * Declared as TextView even though the name ends in Button. A Button still passes bind's cast,
     * because Button extends TextView.
     */
    @NonNull
    public final TextView videoFollowButton;
    @NonNull
    public final LinearLayout videoParticipantRail;
    /**
     * Declared as plain View, and bind applies no cast for it, so any view class under
     * video_room_overlay satisfies the lookup.
     */
    @NonNull
    public final View videoRoomOverlay;
    @NonNull
    public final LinearLayout videoSideActions;
    @NonNull
    public final LinearLayout viewersActionLayout;
    /**
     * This is the last lookup in bind. A missing entry here is detected only after every earlier
     * ID has been found.
     */
    @NonNull
    public final ImageView wantToExit;

    /**
     * Stores the views found by bind and runs no checks of its own. The non-null guarantee
     * therefore rests on bind rejecting a missing view before this point. Many neighbouring
     * parameters share a type, such as the ImageView and TextView runs. If the parameter order and
     * the call in bind drift apart, the compiler cannot catch it, and the views end up silently
     * swapped.
     */
    private LayoutVideoRoomStageBinding(@NonNull View rootView, @NonNull LinearLayout audincList,
            @NonNull LinearLayout bottom,
            @NonNull ImageView btnRequestSeat, @NonNull ImageView btnViewersList,
            @NonNull ImageView call, @NonNull LinearLayout chatCapsuleContainer,
            @NonNull CircleProgressBar circularProgress, @NonNull RelativeLayout comboLayout,
            @NonNull LinearLayout commentLayout, @NonNull RecyclerView comments,
            @NonNull LinearLayout emojiActionLayout, @NonNull TextView filterBeautyTab,
            @NonNull ImageView filterClose, @NonNull SeekBar filterIntensity,
            @NonNull TextView filterLooksTab, @NonNull TextView filterReset,
            @NonNull TextView filterToneTab, @NonNull FrameLayout frameMusicControl,
            @NonNull ImageView goChat, @NonNull TextView hostDiamondText,
            @NonNull TextView hostFamilyBadge, @NonNull LinearLayout hostInfoLayout,
            @NonNull TextView hostLevelText, @NonNull ImageView hostMicrophoneImage,
            @NonNull FrameLayout hostVideoContainer, @NonNull FrameLayout hostVideoContainergift,
            @NonNull TextView hostViewerText, @NonNull TextView hostid,
            @NonNull TextView hostprofileName, @NonNull ImageSlider imageSlider,
            @NonNull LinearLayout inboxActionLayout, @NonNull LinearLayout invitedVideoColumn,
            @NonNull ScrollView invitedVideoScroll, @NonNull LinearLayout leaveCohost,
            @NonNull FrameLayout localVideoViewContainer, @NonNull ImageView massages,
            @NonNull ImageView microphone, @NonNull LinearLayout microphoneImageLayout,
            @NonNull TextView moreOrMicLabel, @NonNull CardView movabaleContain,
            @NonNull CircleImageView profileImage, @NonNull RecyclerView recyclerCohost,
            @NonNull RecyclerView recyclerFilter, @NonNull LinearLayout requestSeatActionLayout,
            @NonNull ImageView roomTheme, @NonNull TextView secondaryActionLabel,
            @NonNull ImageView shareRoom, @NonNull ImageView showEmoji,
            @NonNull ImageView showGift, @NonNull ImageView showMore,
            @NonNull TextView showThreedotMenu, @NonNull ImageView showVideoFilters,
            @NonNull ImageView soundCaste, @NonNull ImageView speaker,
            @NonNull LinearLayout stageHeader, @NonNull TextView titile,
            @NonNull TextView totalAudince, @NonNull TextView tvPolicy, @NonNull TextView tvSayHi,
            @NonNull TextView txtCombo, @NonNull LinearLayout videoFilterPanel,
            @NonNull TextView videoFollowButton, @NonNull LinearLayout videoParticipantRail,
            @NonNull View videoRoomOverlay, @NonNull LinearLayout videoSideActions,
            @NonNull LinearLayout viewersActionLayout, @NonNull ImageView wantToExit) {
        // Kept so that getRoot returns the very view bind received.
        this.rootView = rootView;
        this.audincList = audincList;
        this.bottom = bottom;
        this.btnRequestSeat = btnRequestSeat;
        this.btnViewersList = btnViewersList;
        this.call = call;
        this.chatCapsuleContainer = chatCapsuleContainer;
        this.circularProgress = circularProgress;
        this.comboLayout = comboLayout;
        this.commentLayout = commentLayout;
        this.comments = comments;
        this.emojiActionLayout = emojiActionLayout;
        this.filterBeautyTab = filterBeautyTab;
        this.filterClose = filterClose;
        this.filterIntensity = filterIntensity;
        this.filterLooksTab = filterLooksTab;
        this.filterReset = filterReset;
        this.filterToneTab = filterToneTab;
        this.frameMusicControl = frameMusicControl;
        this.goChat = goChat;
        this.hostDiamondText = hostDiamondText;
        this.hostFamilyBadge = hostFamilyBadge;
        this.hostInfoLayout = hostInfoLayout;
        this.hostLevelText = hostLevelText;
        this.hostMicrophoneImage = hostMicrophoneImage;
        this.hostVideoContainer = hostVideoContainer;
        this.hostVideoContainergift = hostVideoContainergift;
        this.hostViewerText = hostViewerText;
        this.hostid = hostid;
        this.hostprofileName = hostprofileName;
        this.imageSlider = imageSlider;
        this.inboxActionLayout = inboxActionLayout;
        this.invitedVideoColumn = invitedVideoColumn;
        this.invitedVideoScroll = invitedVideoScroll;
        this.leaveCohost = leaveCohost;
        this.localVideoViewContainer = localVideoViewContainer;
        this.massages = massages;
        this.microphone = microphone;
        this.microphoneImageLayout = microphoneImageLayout;
        this.moreOrMicLabel = moreOrMicLabel;
        this.movabaleContain = movabaleContain;
        this.profileImage = profileImage;
        this.recyclerCohost = recyclerCohost;
        this.recyclerFilter = recyclerFilter;
        this.requestSeatActionLayout = requestSeatActionLayout;
        this.roomTheme = roomTheme;
        this.secondaryActionLabel = secondaryActionLabel;
        this.shareRoom = shareRoom;
        this.showEmoji = showEmoji;
        this.showGift = showGift;
        this.showMore = showMore;
        this.showThreedotMenu = showThreedotMenu;
        this.showVideoFilters = showVideoFilters;
        this.soundCaste = soundCaste;
        this.speaker = speaker;
        this.stageHeader = stageHeader;
        this.titile = titile;
        this.totalAudince = totalAudince;
        this.tvPolicy = tvPolicy;
        this.tvSayHi = tvSayHi;
        this.txtCombo = txtCombo;
        this.videoFilterPanel = videoFilterPanel;
        this.videoFollowButton = videoFollowButton;
        this.videoParticipantRail = videoParticipantRail;
        this.videoRoomOverlay = videoRoomOverlay;
        this.videoSideActions = videoSideActions;
        this.viewersActionLayout = viewersActionLayout;
        this.wantToExit = wantToExit;
    }

    /**
     * Returns the view given to bind. For a binding made by inflate this is the parent the caller
     * passed in, which the caller already owns and has placed.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates layout_video_room_stage into parent and then binds against parent. There is no
     * attach flag, because the views must end up inside parent for bind to find them.
     */
    @NonNull
    public static LayoutVideoRoomStageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checks for a null parent despite the annotation. With no parent, the inflated views
        // would have nowhere to go and bind would have nothing to search.
        if (parent == null) {
            ErrorReporter.fail("parent");
            // Reached only if ErrorReporter.fail returns. The caller then gets null instead of a
            // binding.
            return null;
        }
        // The two-argument LayoutInflater.inflate attaches the new views to parent when parent is
        // non-null. Calling inflate twice on the same parent therefore adds a second set of these
        // views.
        inflater.inflate(R.layout.layout_video_room_stage, parent);
        // Searches parent, not the view returned by the inflater. ViewBindings.findChildViewById
        // walks parent's children in order and returns the first match. After a repeated inflate,
        // the new binding therefore points at the earlier set of views.
        return bind(parent);
    }

    /**
     * Looks up every required view beneath rootView and returns a binding only when all exist.
     * rootView must be a ViewGroup, because ViewBindings.findChildViewById returns null for any
     * other view. In that case bind would stop at the very first ID. Only descendants are
     * searched, so an ID on rootView itself does not count.
     */
    @NonNull
    public static LayoutVideoRoomStageBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it still names the view that was
        // not found, and the error path after the block depends on this.
        int id;
        // A failed lookup breaks out of this labeled block. That skips the constructor call and
        // falls through to the error report, and any later IDs are never checked.
        missingId:
        {
            // The order of lookups decides which view is reported when several are missing: the
            // earliest one in this sequence wins.
            id = R.id.audincList;
            // If a view of another class carries this ID, the cast throws ClassCastException here
            // instead of being treated as missing.
            LinearLayout audincList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (audincList == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // Worked example: audincList and bottom are found but btn_request_seat is not. The
            // break then happens with id equal to R.id.btn_request_seat, so the report names that
            // view, and btn_viewers_list and everything after it are never looked up.
            id = R.id.btn_request_seat;
            ImageView btnRequestSeat = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnRequestSeat == null) {
                break missingId;
            }

            id = R.id.btn_viewers_list;
            ImageView btnViewersList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnViewersList == null) {
                break missingId;
            }

            id = R.id.call;
            ImageView call = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }

            id = R.id.chatCapsuleContainer;
            LinearLayout chatCapsuleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chatCapsuleContainer == null) {
                break missingId;
            }

            id = R.id.circularProgress;
            CircleProgressBar circularProgress = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (circularProgress == null) {
                break missingId;
            }

            // The layout ID is combo_layout, while the field is comboLayout. The R.id name must be
            // copied exactly as the layout spells it.
            id = R.id.combo_layout;
            RelativeLayout comboLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (comboLayout == null) {
                break missingId;
            }

            id = R.id.commentLayout;
            LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.comments;
            RecyclerView comments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (comments == null) {
                break missingId;
            }

            id = R.id.emojiActionLayout;
            LinearLayout emojiActionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emojiActionLayout == null) {
                break missingId;
            }

            id = R.id.filterBeautyTab;
            TextView filterBeautyTab = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterBeautyTab == null) {
                break missingId;
            }

            id = R.id.filterClose;
            ImageView filterClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (filterClose == null) {
                break missingId;
            }

            // A missing filterIntensity stops bind even when the rest of the filter panel views
            // are present; none of these views is optional.
            id = R.id.filterIntensity;
            SeekBar filterIntensity = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (filterIntensity == null) {
                break missingId;
            }

            id = R.id.filterLooksTab;
            TextView filterLooksTab = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterLooksTab == null) {
                break missingId;
            }

            id = R.id.filterReset;
            TextView filterReset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterReset == null) {
                break missingId;
            }

            id = R.id.filterToneTab;
            TextView filterToneTab = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterToneTab == null) {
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

            id = R.id.hostMicrophoneImage;
            ImageView hostMicrophoneImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (hostMicrophoneImage == null) {
                break missingId;
            }

            id = R.id.hostVideoContainer;
            FrameLayout hostVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (hostVideoContainer == null) {
                break missingId;
            }

            id = R.id.hostVideoContainergift;
            FrameLayout hostVideoContainergift = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (hostVideoContainergift == null) {
                break missingId;
            }

            id = R.id.hostViewerText;
            TextView hostViewerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hostViewerText == null) {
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

            // ImageSlider comes from the denzcoskun imageslider library. The layout must use that
            // class under imageSlider for the cast to succeed.
            id = R.id.imageSlider;
            ImageSlider imageSlider = (ImageSlider) ViewBindings.findChildViewById(rootView, id);
            if (imageSlider == null) {
                break missingId;
            }

            id = R.id.inboxActionLayout;
            LinearLayout inboxActionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inboxActionLayout == null) {
                break missingId;
            }

            id = R.id.invitedVideoColumn;
            LinearLayout invitedVideoColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (invitedVideoColumn == null) {
                break missingId;
            }

            id = R.id.invitedVideoScroll;
            ScrollView invitedVideoScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (invitedVideoScroll == null) {
                break missingId;
            }

            id = R.id.leaveCohost;
            LinearLayout leaveCohost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leaveCohost == null) {
                break missingId;
            }

            // local_video_view_container keeps its underscores here in R.id, while the field and
            // constructor parameter use localVideoViewContainer.
            id = R.id.local_video_view_container;
            FrameLayout localVideoViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (localVideoViewContainer == null) {
                break missingId;
            }

            id = R.id.massages;
            ImageView massages = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (massages == null) {
                break missingId;
            }

            id = R.id.microphone;
            ImageView microphone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (microphone == null) {
                break missingId;
            }

            id = R.id.microphoneImageLayout;
            LinearLayout microphoneImageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (microphoneImageLayout == null) {
                break missingId;
            }

            id = R.id.moreOrMicLabel;
            TextView moreOrMicLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreOrMicLabel == null) {
                break missingId;
            }

            // CardView comes from androidx cardview. The ID movabaleContain is used exactly as
            // spelled in the layout.
            id = R.id.movabaleContain;
            CardView movabaleContain = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (movabaleContain == null) {
                break missingId;
            }

            id = R.id.profileImage;
            CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.recyclerCohost;
            RecyclerView recyclerCohost = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerCohost == null) {
                break missingId;
            }

            id = R.id.recyclerFilter;
            RecyclerView recyclerFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerFilter == null) {
                break missingId;
            }

            id = R.id.requestSeatActionLayout;
            LinearLayout requestSeatActionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (requestSeatActionLayout == null) {
                break missingId;
            }

            id = R.id.roomTheme;
            ImageView roomTheme = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (roomTheme == null) {
                break missingId;
            }

            id = R.id.secondaryActionLabel;
            TextView secondaryActionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionLabel == null) {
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

            // IDs in this layout mix camelCase, such as showGift, with underscores, such as
            // show_emoji and show_more. Each lookup must match the layout's spelling or it returns
            // null and ends bind.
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

            // The lookup casts to TextView to match the field type. An ImageView under
            // show_threedot_menu would throw ClassCastException here.
            id = R.id.show_threedot_menu;
            TextView showThreedotMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showThreedotMenu == null) {
                break missingId;
            }

            id = R.id.show_video_filters;
            ImageView showVideoFilters = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (showVideoFilters == null) {
                break missingId;
            }

            id = R.id.soundCaste;
            ImageView soundCaste = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (soundCaste == null) {
                break missingId;
            }

            id = R.id.speaker;
            ImageView speaker = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (speaker == null) {
                break missingId;
            }

            id = R.id.stageHeader;
            LinearLayout stageHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (stageHeader == null) {
                break missingId;
            }

            id = R.id.titile;
            TextView titile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titile == null) {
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

            id = R.id.tvSayHi;
            TextView tvSayHi = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSayHi == null) {
                break missingId;
            }

            id = R.id.txtCombo;
            TextView txtCombo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCombo == null) {
                break missingId;
            }

            // videoFilterPanel is checked late in the order. A layout without it still runs every
            // earlier lookup before failing here.
            id = R.id.videoFilterPanel;
            LinearLayout videoFilterPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoFilterPanel == null) {
                break missingId;
            }

            id = R.id.videoFollowButton;
            TextView videoFollowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoFollowButton == null) {
                break missingId;
            }

            id = R.id.videoParticipantRail;
            LinearLayout videoParticipantRail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoParticipantRail == null) {
                break missingId;
            }

            id = R.id.video_room_overlay;
            // No cast is applied here, which matches the plain View field. Only absence can fail
            // this step.
            View videoRoomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (videoRoomOverlay == null) {
                break missingId;
            }

            id = R.id.videoSideActions;
            LinearLayout videoSideActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoSideActions == null) {
                break missingId;
            }

            id = R.id.viewersActionLayout;
            LinearLayout viewersActionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewersActionLayout == null) {
                break missingId;
            }

            // This is the final required view. Reaching the return below means every lookup in the
            // block succeeded.
            id = R.id.want_to_exit;
            ImageView wantToExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (wantToExit == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly. Adding a view means
            // adding it to the fields, the constructor, this call and the lookup sequence
            // together.
            return new LayoutVideoRoomStageBinding(rootView, audincList, bottom,
                    btnRequestSeat, btnViewersList, call,
                    chatCapsuleContainer, circularProgress, comboLayout,
                    commentLayout, comments, emojiActionLayout,
                    filterBeautyTab, filterClose, filterIntensity,
                    filterLooksTab, filterReset, filterToneTab,
                    frameMusicControl, goChat, hostDiamondText,
                    hostFamilyBadge, hostInfoLayout, hostLevelText,
                    hostMicrophoneImage, hostVideoContainer, hostVideoContainergift,
                    hostViewerText, hostid, hostprofileName,
                    imageSlider, inboxActionLayout, invitedVideoColumn,
                    invitedVideoScroll, leaveCohost, localVideoViewContainer,
                    massages, microphone, microphoneImageLayout,
                    moreOrMicLabel, movabaleContain, profileImage,
                    recyclerCohost, recyclerFilter, requestSeatActionLayout,
                    roomTheme, secondaryActionLabel, shareRoom,
                    showEmoji, showGift, showMore,
                    showThreedotMenu, showVideoFilters, soundCaste,
                    speaker, stageHeader, titile,
                    totalAudince, tvPolicy, tvSayHi,
                    txtCombo, videoFilterPanel, videoFollowButton,
                    videoParticipantRail, videoRoomOverlay, videoSideActions,
                    viewersActionLayout, wantToExit);
        }
        // Runs only after a break. getResourceName turns the int ID into its package:type/entry
        // name, so the message shows a readable ID instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that name with concat. What ErrorReporter.fail
        // does with it lies outside this class.
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        // Returned only if ErrorReporter.fail returns normally. No partially filled binding is
        // ever built.
        return null;
    }
}
