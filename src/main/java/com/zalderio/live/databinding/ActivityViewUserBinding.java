/*
 * Wraps the views of the activity_view_user layout in typed fields. Both inflate methods create
 * the view tree and pass its root to bind. bind looks up thirty required child views one after
 * another, casts the root to RelativeLayout, and stores everything in a new instance. The first
 * lookup that comes back null ends the chain: the resource name of that id goes to
 * ErrorReporter.report and bind returns null. A returned instance only holds references to the
 * views and changes nothing after construction.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.hbb20.CountryCodePicker;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. bind builds one only after
 * every lookup has returned a view, so no public field of a returned instance is null. Every field
 * is final and set exactly once.
 */
public final class ActivityViewUserBinding {
    /**
     * Same object as main, because bind passes the cast root for both parameters. It is private,
     * so outside code reaches it only through getRoot or getRootLayout.
     */
    private final RelativeLayout rootView;
    /**
     * This is the first id bind checks. The chain stops at the first null, so when several views
     * are missing the report names only the earliest one in bind's order. With Entrys and
     * svip_name both absent, only Entrys is reported.
     */
    public final SVGAImageView Entrys;
    public final AppCompatButton btnFollow;
    public final AppCompatButton btnMessage;
    public final AppCompatButton btnSendRequest;
    public final LinearLayout buttonContainer;
    /**
     * bind casts the found view to CountryCodePicker without checking its class. The view with id
     * countryFlag must be that class or a subclass, or bind throws ClassCastException instead of
     * reporting.
     */
    public final CountryCodePicker countryFlag;
    public final ImageView coverPhoto;
    public final LinearLayout flowsection;
    public final TextView followers;
    public final TextView following;
    public final ImageView goArrow;
    public final RecyclerView itemList;
    public final ImageView levelIcon;
    /**
     * This is the root itself, taken by a cast in bind rather than by a lookup, so main and
     * getRootLayout() return the same RelativeLayout for every instance.
     */
    public final RelativeLayout main;
    public final ImageView maleOrFemal;
    public final TextView other;
    public final CircleImageView profilePhoto;
    public final TextView rooms;
    /**
     * Entrys and the six fields from here to svipName are all cast to SVGAImageView in bind. A
     * plain ImageView under any of these ids would pass the null check but fail the cast.
     */
    public final SVGAImageView svgaImageView;
    public final SVGAImageView svgaProfileFram;
    public final SVGAImageView svipBox;
    public final SVGAImageView svipChatBubble;
    public final SVGAImageView svipFrame;
    public final SVGAImageView svipName;
    public final TextView totalPost;
    public final TextView userLevel;
    public final TextView userName;
    public final ImageView userRoleBadge;
    public final ImageView userRoleTag;
    public final TextView userUid;
    public final TextView visitory;

    /**
     * Stores each argument unchanged. bind passes thirty-two references by position, so this
     * parameter order must stay in step with the call in bind. Swapping two neighbouring
     * parameters of the same type, such as followers and following, would still compile, and each
     * field would get the other's view.
     */
    private ActivityViewUserBinding(RelativeLayout rootView, SVGAImageView Entrys, AppCompatButton btnFollow, AppCompatButton btnMessage, AppCompatButton btnSendRequest, LinearLayout buttonContainer, CountryCodePicker countryFlag, ImageView coverPhoto, LinearLayout flowsection, TextView followers, TextView following, ImageView goArrow, RecyclerView itemList, ImageView levelIcon, RelativeLayout main, ImageView maleOrFemal, TextView other, CircleImageView profilePhoto, TextView rooms, SVGAImageView svgaImageView, SVGAImageView svgaProfileFram, SVGAImageView svipBox, SVGAImageView svipChatBubble, SVGAImageView svipFrame, SVGAImageView svipName, TextView totalPost, TextView userLevel, TextView userName, ImageView userRoleBadge, ImageView userRoleTag, TextView userUid, TextView visitory) {
        this.rootView = rootView;
        this.Entrys = Entrys;
        this.btnFollow = btnFollow;
        this.btnMessage = btnMessage;
        this.btnSendRequest = btnSendRequest;
        this.buttonContainer = buttonContainer;
        this.countryFlag = countryFlag;
        this.coverPhoto = coverPhoto;
        this.flowsection = flowsection;
        this.followers = followers;
        this.following = following;
        this.goArrow = goArrow;
        this.itemList = itemList;
        this.levelIcon = levelIcon;
        this.main = main;
        this.maleOrFemal = maleOrFemal;
        this.other = other;
        this.profilePhoto = profilePhoto;
        this.rooms = rooms;
        this.svgaImageView = svgaImageView;
        this.svgaProfileFram = svgaProfileFram;
        this.svipBox = svipBox;
        this.svipChatBubble = svipChatBubble;
        this.svipFrame = svipFrame;
        this.svipName = svipName;
        this.totalPost = totalPost;
        this.userLevel = userLevel;
        this.userName = userName;
        this.userRoleBadge = userRoleBadge;
        this.userRoleTag = userRoleTag;
        this.userUid = userUid;
        this.visitory = visitory;
    }

    /**
     * Returns the same object as getRootLayout, widened to View, for code that only needs a View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * No cast is needed here because bind already cast the root to RelativeLayout before
     * construction.
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root then gets no LayoutParams from a
     * parent, and the caller must place the returned root itself.
     */
    public static ActivityViewUserBinding inflate(LayoutInflater inflater) {
        return ActivityViewUserBinding.inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call below throws NullPointerException.
     */
    public static ActivityViewUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given. The parent then only
        // supplies LayoutParams for the root, and inflate returns the layout root itself instead
        // of the parent. bind relies on this, because it casts this view to RelativeLayout and
        // searches beneath it.
        View root2 = inflater.inflate(R.layout.activity_view_user, parent, false);
        // Attaching by hand after inflation keeps root2 the layout root in both cases.
        if (attachToParent) {
            parent.addView(root2);
        }
        // When attachToParent is true, the view is already attached at this point, even if bind
        // then returns null.
        return ActivityViewUserBinding.bind(root2);
    }

    /**
     * Looks up the required children in a fixed order, each step nested under the success of the
     * one before. id always holds the id of the latest lookup, so when the chain falls through, id
     * names the missing view. For example, if Entrys, btn_follow and btn_message are found but
     * btn_send_request is not, the fourth check fails and id is R.id.btn_send_request. The report
     * below then names that resource.
     */
    public static ActivityViewUserBinding bind(View rootView) {
        // id is declared outside the nested blocks and reassigned before every lookup, so the
        // failure path after them can read it.
        int id = R.id.Entrys;
        // findChildViewById searches the views under rootView, not rootView itself, and returns
        // null when no view has the id. The cast is unchecked, so a view with this id but another
        // class throws ClassCastException here rather than reaching the report.
        SVGAImageView Entrys = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
        if (Entrys != null) {
            id = R.id.btn_follow;
            AppCompatButton btnFollow = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnFollow != null) {
                id = R.id.btn_message;
                AppCompatButton btnMessage = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (btnMessage != null) {
                    id = R.id.btn_send_request;
                    AppCompatButton btnSendRequest = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnSendRequest != null) {
                        id = R.id.button_container;
                        LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (buttonContainer != null) {
                            id = R.id.countryFlag;
                            CountryCodePicker countryFlag = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
                            if (countryFlag != null) {
                                id = R.id.coverPhoto;
                                ImageView coverPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (coverPhoto != null) {
                                    id = R.id.flowsection;
                                    LinearLayout flowsection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (flowsection != null) {
                                        id = R.id.followers;
                                        TextView followers = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (followers != null) {
                                            id = R.id.following;
                                            TextView following = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (following != null) {
                                                id = R.id.go_arrow;
                                                ImageView goArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (goArrow != null) {
                                                    id = R.id.item_list;
                                                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (itemList != null) {
                                                        id = R.id.levelIcon;
                                                        ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (levelIcon != null) {
                                                            // The root is cast, not looked up. This line runs
                                                            // only after thirteen lookups succeeded, so a
                                                            // missing earlier view is reported even if the root
                                                            // has the wrong class. Once this line runs, a root
                                                            // that is not a RelativeLayout throws
                                                            // ClassCastException. The same reference later fills
                                                            // both rootView and main.
                                                            RelativeLayout main = (RelativeLayout) rootView;
                                                            id = R.id.male_or_femal;
                                                            ImageView maleOrFemal = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (maleOrFemal != null) {
                                                                id = R.id.other;
                                                                TextView other = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (other != null) {
                                                                    id = R.id.profilePhoto;
                                                                    CircleImageView profilePhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (profilePhoto != null) {
                                                                        id = R.id.rooms;
                                                                        TextView rooms = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rooms != null) {
                                                                            id = R.id.svgaImageView;
                                                                            SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (svgaImageView != null) {
                                                                                id = R.id.svgaProfileFram;
                                                                                SVGAImageView svgaProfileFram = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (svgaProfileFram != null) {
                                                                                    id = R.id.svip_box;
                                                                                    SVGAImageView svipBox = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (svipBox != null) {
                                                                                        id = R.id.svip_chat_bubble;
                                                                                        SVGAImageView svipChatBubble = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (svipChatBubble != null) {
                                                                                            id = R.id.svip_frame;
                                                                                            SVGAImageView svipFrame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (svipFrame != null) {
                                                                                                id = R.id.svip_name;
                                                                                                SVGAImageView svipName = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (svipName != null) {
                                                                                                    id = R.id.totalPost;
                                                                                                    TextView totalPost = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (totalPost != null) {
                                                                                                        id = R.id.userLevel;
                                                                                                        TextView userLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (userLevel != null) {
                                                                                                            id = R.id.userName;
                                                                                                            TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (userName != null) {
                                                                                                                id = R.id.userRoleBadge;
                                                                                                                ImageView userRoleBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (userRoleBadge != null) {
                                                                                                                    id = R.id.userRoleTag;
                                                                                                                    ImageView userRoleTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (userRoleTag != null) {
                                                                                                                        id = R.id.userUid;
                                                                                                                        TextView userUid = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (userUid != null) {
                                                                                                                            id = R.id.visitory;
                                                                                                                            // This is the last lookup. If only visitory is
                                                                                                                            // missing, the report names R.id.visitory after all
                                                                                                                            // twenty-nine other views were found.
                                                                                                                            TextView visitory = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (visitory != null) {
                                                                                                                                // Runs only when all thirty lookups returned views.
                                                                                                                                // main is passed twice: once as rootView and once as
                                                                                                                                // the main field.
                                                                                                                                return new ActivityViewUserBinding(main, Entrys, btnFollow, btnMessage, btnSendRequest, buttonContainer, countryFlag, coverPhoto, flowsection, followers, following, goArrow, itemList, levelIcon, main, maleOrFemal, other, profilePhoto, rooms, svgaImageView, svgaProfileFram, svipBox, svipChatBubble, svipFrame, svipName, totalPost, userLevel, userName, userRoleBadge, userRoleTag, userUid, visitory);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when some lookup returned null. getResourceName turns the int id into its full
        // name in package:type/entry form, so the message names the missing view as the layout
        // resources know it.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // This is returned after the report call, so bind and both inflate methods yield null for
        // an incomplete layout. Code that reads a field of the result without a null check fails
        // with NullPointerException.
        return null;
    }
}
