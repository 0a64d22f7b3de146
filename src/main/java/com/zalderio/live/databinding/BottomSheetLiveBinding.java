/*
 * Holds typed references to the 27 child views of the bottom_sheet_live layout: fourteen
 * LinearLayouts, six TextViews, two ImageViews, a Spinner, an AppCompatButton, an EditText, a
 * CircleImageView and an SVGAImageView. inflate builds the view tree and hands its root to bind,
 * and bind can also be called directly on a root inflated elsewhere. bind looks up every child by
 * ID in a fixed order and constructs the holder only once all of them are present. A caller that
 * receives an instance can therefore use every field without null checks.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. Each field is final and set once.
 */
public final class BottomSheetLiveBinding {
    public final LinearLayout Birthday;
    public final LinearLayout Emotion;
    public final LinearLayout Party;
    public final LinearLayout Poetry;
    public final LinearLayout Soccer;
    public final LinearLayout any;
    public final LinearLayout auido;
    public final TextView auidoText;
    public final LinearLayout chat;
    public final ImageView close;
    public final LinearLayout dj;
    public final LinearLayout game;
    public final ImageView levelIocn;
    public final LinearLayout radio;
    public final LinearLayout sing;
    public final LinearLayout sing1;
    public final Spinner sizeSpinner;
    public final AppCompatButton startLive;
    public final EditText titile;
    public final TextView titleLive;
    public final TextView userName;
    public final CircleImageView userPhoto;
    public final TextView userlevel;
    public final TextView vText;
    public final LinearLayout video;
    public final TextView videoType;
    /**
     * vipIcon is an SVGAImageView from the svgaplayer library, so bind requires the view under
     * vip_icon to be that class or a subclass.
     */
    public final SVGAImageView vipIcon;
    /**
     * Kept private and exposed through getRootLayout and getRoot. bind fills it by casting the
     * root it was given, so this layout's root must be a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Takes the root first and then the 27 children in field declaration order. No argument is
     * null, because bind calls this only after every lookup has succeeded.
     */
    private BottomSheetLiveBinding(LinearLayout rootView, LinearLayout Birthday,
            LinearLayout Emotion, LinearLayout Party, LinearLayout Poetry,
            LinearLayout Soccer, LinearLayout any, LinearLayout auido,
            TextView auidoText, LinearLayout chat, ImageView close, LinearLayout dj,
            LinearLayout game, ImageView levelIocn, LinearLayout radio,
            LinearLayout sing, LinearLayout sing1, Spinner sizeSpinner,
            AppCompatButton startLive, EditText titile, TextView titleLive,
            TextView userName, CircleImageView userPhoto, TextView userlevel,
            TextView vText, LinearLayout video, TextView videoType,
            SVGAImageView vipIcon) {
        this.rootView = rootView;
        this.Birthday = Birthday;
        this.Emotion = Emotion;
        this.Party = Party;
        this.Poetry = Poetry;
        this.Soccer = Soccer;
        this.any = any;
        this.auido = auido;
        this.auidoText = auidoText;
        this.chat = chat;
        this.close = close;
        this.dj = dj;
        this.game = game;
        this.levelIocn = levelIocn;
        this.radio = radio;
        this.sing = sing;
        this.sing1 = sing1;
        this.sizeSpinner = sizeSpinner;
        this.startLive = startLive;
        this.titile = titile;
        this.titleLive = titleLive;
        this.userName = userName;
        this.userPhoto = userPhoto;
        this.userlevel = userlevel;
        this.vText = vText;
        this.video = video;
        this.videoType = videoType;
        this.vipIcon = vipIcon;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public View getRoot() {
        // Returns the same object as getRootLayout, widened to View for callers that only need a
        // View.
        return getRootLayout();
    }

    public static BottomSheetLiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself. With attachToParent true the view is added
        // by addView instead, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetLiveBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so the root gets no parent layout
        // parameters and stays unattached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static BottomSheetLiveBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress. When the block is left early, it still
        // names the view that was not found.
        int id;
        // Any null lookup breaks out of this block and skips the constructor. Lookups run in a
        // fixed order, so a layout missing both close and vip_icon reports close, the tenth
        // lookup, and never reaches vip_icon.
        missingId: {
            id = R.id.Birthday;
            // findChildViewById looks among the views under rootView. A view that has the right ID
            // but a different class throws ClassCastException at this cast rather than being
            // reported.
            LinearLayout Birthday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (Birthday == null) {
                break missingId;
            }

            id = R.id.Emotion;
            LinearLayout Emotion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (Emotion == null) {
                break missingId;
            }

            id = R.id.Party;
            LinearLayout Party = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (Party == null) {
                break missingId;
            }

            id = R.id.Poetry;
            LinearLayout Poetry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (Poetry == null) {
                break missingId;
            }

            id = R.id.Soccer;
            LinearLayout Soccer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (Soccer == null) {
                break missingId;
            }

            id = R.id.any;
            LinearLayout any = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (any == null) {
                break missingId;
            }

            id = R.id.auido;
            LinearLayout auido = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (auido == null) {
                break missingId;
            }

            id = R.id.auidoText;
            TextView auidoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (auidoText == null) {
                break missingId;
            }

            id = R.id.chat;
            LinearLayout chat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chat == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.dj;
            LinearLayout dj = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dj == null) {
                break missingId;
            }

            id = R.id.game;
            LinearLayout game = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (game == null) {
                break missingId;
            }

            id = R.id.levelIocn;
            ImageView levelIocn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (levelIocn == null) {
                break missingId;
            }

            id = R.id.radio;
            LinearLayout radio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.sing;
            LinearLayout sing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sing == null) {
                break missingId;
            }

            id = R.id.sing1;
            LinearLayout sing1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sing1 == null) {
                break missingId;
            }

            id = R.id.size_spinner;
            // The Spinner is only found here and gets no adapter or items, so the caller must fill
            // it after binding.
            Spinner sizeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (sizeSpinner == null) {
                break missingId;
            }

            id = R.id.start_live;
            // startLive is typed as AppCompatButton, so a view under start_live that is a plain
            // Button, not an AppCompatButton, fails this cast.
            AppCompatButton startLive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (startLive == null) {
                break missingId;
            }

            id = R.id.titile;
            EditText titile = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (titile == null) {
                break missingId;
            }

            id = R.id.title_live;
            TextView titleLive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleLive == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.userPhoto;
            // CircleImageView comes from the hdodenhof circleimageview library. The cast needs
            // that class or a subclass under userPhoto.
            CircleImageView userPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (userPhoto == null) {
                break missingId;
            }

            id = R.id.userlevel;
            TextView userlevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userlevel == null) {
                break missingId;
            }

            id = R.id.vText;
            TextView vText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vText == null) {
                break missingId;
            }

            id = R.id.video;
            LinearLayout video = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.videoType;
            TextView videoType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoType == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the constructor below means all 27 views were
            // found.
            id = R.id.vip_icon;
            SVGAImageView vipIcon = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            // Only the root cast remains at this point. A root that is not a LinearLayout throws
            // ClassCastException here, after all child lookups have already passed.
            return new BottomSheetLiveBinding((LinearLayout) rootView, Birthday, Emotion, Party, Poetry, Soccer, any,
                    auido, auidoText, chat, close, dj, game, levelIocn, radio, sing, sing1, sizeSpinner, startLive,
                    titile, titleLive, userName, userPhoto, userlevel, vText, video, videoType, vipIcon);
        }
        // getResourceName expands the numeric ID into a full resource name of the form
        // package:id/entry for the message. If report returns, bind returns null, and both inflate
        // overloads pass that null to their callers.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
