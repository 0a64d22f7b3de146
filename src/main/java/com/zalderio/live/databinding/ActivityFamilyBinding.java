/*
 * Binds the activity_family layout. Under a ScrollView root, bind finds nineteen children by ID
 * (ten TextViews, three ImageViews, two RecyclerViews, a ProgressBar, a CircleImageView, a
 * GifImageView and an SVGAImageView) and keeps the root itself as main. inflate builds the tree
 * from the layout resource and hands its root to bind. The binding is constructed only when every
 * lookup returns a view. At the first null, bind passes that ID's resource name to
 * ErrorReporter.report and returns null without trying the later IDs.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

/**
 * Holds references to the views so callers read fields instead of searching the tree. Every field
 * is final and set once in the private constructor, which only bind calls.
 */
public final class ActivityFamilyBinding implements ViewBinding {
    /**
     * rootView and main refer to the same ScrollView; getRoot returns rootView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView CurrentlevelNo;

    @NonNull
    public final TextView currentEp;

    @NonNull
    public final ImageView currentLeveIco;

    @NonNull
    public final TextView famailyName;

    /**
     * familyMembarRooms and membersList are both RecyclerViews found under different IDs. This
     * class sets no adapter or layout manager on either, so that is left to the code using the
     * binding.
     */
    @NonNull
    public final RecyclerView familyMembarRooms;

    @NonNull
    public final CircleImageView familyProfileImage;

    @NonNull
    public final TextView familyid;

    @NonNull
    public final ImageView goAddMemberInFamily;

    @NonNull
    public final GifImageView goToFamilyBageLevel;

    @NonNull
    public final ProgressBar levelCompliteProgressbar;

    @NonNull
    public final ScrollView main;

    @NonNull
    public final TextView membarlist;

    @NonNull
    public final RecyclerView membersList;

    @NonNull
    public final TextView nextLevel;

    @NonNull
    public final TextView nextLevelExp;

    @NonNull
    public final ImageView nextlevelIcon;

    @NonNull
    public final TextView notes;

    @NonNull
    public final SVGAImageView svgaForFamily;

    @NonNull
    public final TextView titileNmae;

    @NonNull
    public final TextView userexp;

    private ActivityFamilyBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView CurrentlevelNo,
            @NonNull TextView currentEp,
            @NonNull ImageView currentLeveIco,
            @NonNull TextView famailyName,
            @NonNull RecyclerView familyMembarRooms,
            @NonNull CircleImageView familyProfileImage,
            @NonNull TextView familyid,
            @NonNull ImageView goAddMemberInFamily,
            @NonNull GifImageView goToFamilyBageLevel,
            @NonNull ProgressBar levelCompliteProgressbar,
            @NonNull ScrollView main,
            @NonNull TextView membarlist,
            @NonNull RecyclerView membersList,
            @NonNull TextView nextLevel,
            @NonNull TextView nextLevelExp,
            @NonNull ImageView nextlevelIcon,
            @NonNull TextView notes,
            @NonNull SVGAImageView svgaForFamily,
            @NonNull TextView titileNmae,
            @NonNull TextView userexp) {
        this.rootView = rootView;
        this.CurrentlevelNo = CurrentlevelNo;
        this.currentEp = currentEp;
        this.currentLeveIco = currentLeveIco;
        this.famailyName = famailyName;
        this.familyMembarRooms = familyMembarRooms;
        this.familyProfileImage = familyProfileImage;
        this.familyid = familyid;
        this.goAddMemberInFamily = goAddMemberInFamily;
        this.goToFamilyBageLevel = goToFamilyBageLevel;
        this.levelCompliteProgressbar = levelCompliteProgressbar;
        this.main = main;
        this.membarlist = membarlist;
        this.membersList = membersList;
        this.nextLevel = nextLevel;
        this.nextLevelExp = nextLevelExp;
        this.nextlevelIcon = nextlevelIcon;
        this.notes = notes;
        this.svgaForFamily = svgaForFamily;
        this.titileNmae = titileNmae;
        this.userexp = userexp;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent contributes only layout params. addView below
        // attaches the root when asked, and it needs a non-null parent to do so.
        View root = inflater.inflate(R.layout.activity_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup follows the same pattern: store the ID in id, search under rootView, and
        // break out of this block on null. Because id is overwritten only just before each search,
        // after a break it names the first view that was missing.
        missingId: {
            id = R.id.CurrentlevelNo;
            TextView CurrentlevelNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (CurrentlevelNo == null) {
                break missingId;
            }

            id = R.id.currentEp;
            TextView currentEp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentEp == null) {
                break missingId;
            }

            // currentLeveIco and nextlevelIcon are plain ImageViews, so any ImageView subclass
            // declared in the layout under these IDs passes the cast.
            id = R.id.currentLeveIco;
            ImageView currentLeveIco = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (currentLeveIco == null) {
                break missingId;
            }

            id = R.id.famailyName;
            TextView famailyName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (famailyName == null) {
                break missingId;
            }

            // Some Java names differ from their layout IDs: family_membar_rooms here becomes
            // familyMembarRooms, while IDs already in camel case, such as currentEp, keep their
            // spelling.
            id = R.id.family_membar_rooms;
            RecyclerView familyMembarRooms = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (familyMembarRooms == null) {
                break missingId;
            }

            id = R.id.familyProfileImage;
            CircleImageView familyProfileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (familyProfileImage == null) {
                break missingId;
            }

            id = R.id.familyid;
            TextView familyid = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (familyid == null) {
                break missingId;
            }

            id = R.id.go_add_member_in_family;
            ImageView goAddMemberInFamily = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goAddMemberInFamily == null) {
                break missingId;
            }

            // goToFamilyBageLevel is typed as the gif library's GifImageView, so the layout must
            // use that class or a subclass for go_to_family_bage_level, or the cast fails with
            // ClassCastException.
            id = R.id.go_to_family_bage_level;
            GifImageView goToFamilyBageLevel = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (goToFamilyBageLevel == null) {
                break missingId;
            }

            id = R.id.levelCompliteProgressbar;
            ProgressBar levelCompliteProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (levelCompliteProgressbar == null) {
                break missingId;
            }

            // main is taken from the root by cast, not by search, so it sits among the lookups
            // without an id assignment and cannot cause the missing-ID report.
            ScrollView main = (ScrollView) rootView;

            id = R.id.membarlist;
            TextView membarlist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (membarlist == null) {
                break missingId;
            }

            id = R.id.membersList;
            RecyclerView membersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (membersList == null) {
                break missingId;
            }

            id = R.id.nextLevel;
            TextView nextLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nextLevel == null) {
                break missingId;
            }

            id = R.id.nextLevelExp;
            TextView nextLevelExp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nextLevelExp == null) {
                break missingId;
            }

            id = R.id.nextlevelIcon;
            ImageView nextlevelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextlevelIcon == null) {
                break missingId;
            }

            id = R.id.notes;
            TextView notes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }

            // The SVGAImageView cast holds only if the layout declares svga_for_family with that
            // class or a subclass.
            id = R.id.svga_for_family;
            SVGAImageView svgaForFamily = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaForFamily == null) {
                break missingId;
            }

            id = R.id.titileNmae;
            TextView titileNmae = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titileNmae == null) {
                break missingId;
            }

            id = R.id.userexp;
            TextView userexp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userexp == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Many of them share the
            // TextView type, so swapping two would still compile but wire the wrong views to the
            // fields.
            return new ActivityFamilyBinding((ScrollView) rootView, CurrentlevelNo, currentEp,
                    currentLeveIco, famailyName, familyMembarRooms, familyProfileImage, familyid,
                    goAddMemberInFamily, goToFamilyBageLevel, levelCompliteProgressbar, main,
                    membarlist, membersList, nextLevel, nextLevelExp, nextlevelIcon, notes,
                    svgaForFamily, titileNmae, userexp);
        }
        // For example, a layout without userexp passes all eighteen earlier lookups and then
        // breaks with id equal to R.id.userexp. The report then reads "Missing required view with
        // ID: " followed by that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
