/*
 * Holds typed references to the views of the activity_graddy_game layout, so callers can reach
 * each widget without looking it up by ID themselves. The two inflate methods inflate the layout
 * and pass the result to bind, which can also be called on its own with a view inflated elsewhere.
 * bind looks up every required child by ID in a fixed order. Only when all of them are present
 * does it call the private constructor, which copies each reference into a final field. If any
 * lookup comes back null, bind reports the resource name of the first missing ID and returns null
 * instead of a binding. The root view is kept privately for getRoot and is also published as the
 * field main.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityGraddyGameBinding implements ViewBinding {
    /**
     * Five RelativeLayouts found by the IDs amount100k, amount10k, amount1k, amount500 and
     * amount50k. bind returns null if any one of them is absent.
     */
    public final RelativeLayout amount100k;
    public final RelativeLayout amount10k;
    public final RelativeLayout amount1k;
    public final RelativeLayout amount500;
    public final RelativeLayout amount50k;
    /**
     * These five ImageViews share their suffixes with the amount layouts above, but each is a
     * separate required lookup. A layout can be present while its image is missing, and either
     * absence makes bind fail.
     */
    public final ImageView amountImage100k;
    public final ImageView amountImage10k;
    public final ImageView amountImage1k;
    public final ImageView amountImage500;
    public final ImageView amountImage50k;
    /**
     * Eight FrameLayouts found by the IDs chip_canvas_1 through chip_canvas_8. The field names
     * drop the underscores, so search the layout XML for the underscored IDs, not for these names.
     */
    public final FrameLayout chipCanvas1;
    public final FrameLayout chipCanvas2;
    public final FrameLayout chipCanvas3;
    public final FrameLayout chipCanvas4;
    public final FrameLayout chipCanvas5;
    public final FrameLayout chipCanvas6;
    public final FrameLayout chipCanvas7;
    public final FrameLayout chipCanvas8;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout history;
    /**
     * Found by the ID history_round, not historyRound.
     */
    public final RecyclerView historyRound;
    public final TextView historyText;
    public final TextView holderText1;
    /**
     * Eight LinearLayouts holer1 to holer8, each found by the ID of the same name. All eight are
     * required.
     */
    public final LinearLayout holer1;
    public final LinearLayout holer2;
    public final LinearLayout holer3;
    public final LinearLayout holer4;
    public final LinearLayout holer5;
    public final LinearLayout holer6;
    public final LinearLayout holer7;
    public final LinearLayout holer8;
    /**
     * image1 to image8 are eight independent required lookups. Removing any one of them from the
     * layout makes every bind of it return null.
     */
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ImageView image8;
    public final ImageView imageView;
    /**
     * The word-numbered layouts are declared in alphabetical order of their names, not in numeric
     * order. The constructor parameters and the constructor call in bind follow this same order.
     */
    public final LinearLayout layoutEight;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutSeven;
    public final LinearLayout layoutSix;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutTwo;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    /**
     * This is the same object as the root view, because bind casts rootView itself instead of
     * searching for a child. For every binding built, getRoot() == main holds, and this reference
     * can never be the one that is missing.
     */
    public final RelativeLayout main;
    public final TextView maxDely;
    /**
     * Found by the ID music_button.
     */
    public final ImageView musicButton;
    public final TextView oldResult;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final TextView roundKey;
    public final TextView runingSecound;
    public final ImageView spincount;
    /**
     * Found by the ID today_revenue.
     */
    public final TextView todayRevenue;
    public final RelativeLayout top;
    public final RecyclerView winner;
    /**
     * Private and reachable only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only way to build a binding, and every instance it builds has all
     * fields non-null. The parameters are positional and many share a type. Swapping two
     * same-typed arguments in the call from bind would still compile and would quietly bind the
     * wrong views, so a new view must be added in matching positions in the field list, this
     * parameter list and that call.
     */
    private ActivityGraddyGameBinding(RelativeLayout rootView, RelativeLayout amount100k,
                                      RelativeLayout amount10k, RelativeLayout amount1k,
                                      RelativeLayout amount500, RelativeLayout amount50k,
                                      ImageView amountImage100k, ImageView amountImage10k,
                                      ImageView amountImage1k, ImageView amountImage500,
                                      ImageView amountImage50k, FrameLayout chipCanvas1,
                                      FrameLayout chipCanvas2, FrameLayout chipCanvas3,
                                      FrameLayout chipCanvas4, FrameLayout chipCanvas5,
                                      FrameLayout chipCanvas6, FrameLayout chipCanvas7,
                                      FrameLayout chipCanvas8, ConstraintLayout constraintLayout,
                                      LinearLayout history, RecyclerView historyRound,
                                      TextView historyText, TextView holderText1, LinearLayout holer1,
                                      LinearLayout holer2, LinearLayout holer3, LinearLayout holer4,
                                      LinearLayout holer5, LinearLayout holer6, LinearLayout holer7,
                                      LinearLayout holer8, ImageView image1, ImageView image2,
                                      ImageView image3, ImageView image4, ImageView image5,
                                      ImageView image6, ImageView image7, ImageView image8,
                                      ImageView imageView, LinearLayout layoutEight,
                                      LinearLayout layoutFive, LinearLayout layoutFour,
                                      LinearLayout layoutOne, LinearLayout layoutSeven,
                                      LinearLayout layoutSix, LinearLayout layoutThree,
                                      LinearLayout layoutTwo, LinearLayout linearLayout,
                                      LinearLayout linearLayout2, RelativeLayout main,
                                      TextView maxDely, ImageView musicButton, TextView oldResult,
                                      RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
                                      RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
                                      RelativeLayout relativeLayout5, RelativeLayout relativeLayout7,
                                      RelativeLayout relativeLayout8, TextView roundKey,
                                      TextView runingSecound, ImageView spincount,
                                      TextView todayRevenue, RelativeLayout top,
                                      RecyclerView winner) {
        // Only assignments happen here, with no lookups or null checks. All validation has already
        // been done in bind before this runs.
        this.rootView = rootView;
        this.amount100k = amount100k;
        this.amount10k = amount10k;
        this.amount1k = amount1k;
        this.amount500 = amount500;
        this.amount50k = amount50k;
        this.amountImage100k = amountImage100k;
        this.amountImage10k = amountImage10k;
        this.amountImage1k = amountImage1k;
        this.amountImage500 = amountImage500;
        this.amountImage50k = amountImage50k;
        this.chipCanvas1 = chipCanvas1;
        this.chipCanvas2 = chipCanvas2;
        this.chipCanvas3 = chipCanvas3;
        this.chipCanvas4 = chipCanvas4;
        this.chipCanvas5 = chipCanvas5;
        this.chipCanvas6 = chipCanvas6;
        this.chipCanvas7 = chipCanvas7;
        this.chipCanvas8 = chipCanvas8;
        this.constraintLayout = constraintLayout;
        this.history = history;
        this.historyRound = historyRound;
        this.historyText = historyText;
        this.holderText1 = holderText1;
        this.holer1 = holer1;
        this.holer2 = holer2;
        this.holer3 = holer3;
        this.holer4 = holer4;
        this.holer5 = holer5;
        this.holer6 = holer6;
        this.holer7 = holer7;
        this.holer8 = holer8;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.imageView = imageView;
        this.layoutEight = layoutEight;
        this.layoutFive = layoutFive;
        this.layoutFour = layoutFour;
        this.layoutOne = layoutOne;
        this.layoutSeven = layoutSeven;
        this.layoutSix = layoutSix;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.main = main;
        this.maxDely = maxDely;
        this.musicButton = musicButton;
        this.oldResult = oldResult;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.roundKey = roundKey;
        this.runingSecound = runingSecound;
        this.spincount = spincount;
        this.todayRevenue = todayRevenue;
        this.top = top;
        this.winner = winner;
    }

    /**
     * Returns the root that was bound. The narrowed RelativeLayout return type spares callers a
     * cast from View.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. The root therefore gets no LayoutParams from a
     * container, and the caller decides where the returned root goes.
     */
    public static ActivityGraddyGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static ActivityGraddyGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Always passes false here, even when attaching. A non-null parent is still used to
        // generate the root's LayoutParams. The add is done by hand below because inflating with
        // attachToRoot true would return the parent rather than the inflated root, and bind needs
        // the inflated root.
        View root = inflater.inflate(R.layout.activity_graddy_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This can return null when bind finds a missing view, so callers of inflate need the same
        // null check as callers of bind. In that case the view may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Expects rootView to be a RelativeLayout whose subtree holds every ID listed below. If
     * rootView is another type, the later casts throw ClassCastException. If an ID matches a view
     * of a different class, the cast at that lookup throws before its null check is reached.
     */
    public static ActivityGraddyGameBinding bind(View rootView) {
        // Any missing view breaks out of the block with its ID kept for the error message.
        int id;
// The return at the end of this labeled block is its only normal exit. Every failed lookup leaves
// through a break instead. id is declared outside the block so that the last ID tried is still in
// scope for the reporting code below.
missingId: {
            // Lookups run top to bottom and stop at the first null, so only the earliest missing
            // ID is reported. For example, if both amount10k and chip_canvas_3 are absent, id
            // holds R.id.amount10k when the break happens, and chip_canvas_3 is never searched.
            id = R.id.amount100k;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself. An ID placed on the root view would therefore not be found by this call.
            RelativeLayout amount100k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (amount100k == null) {
                break missingId;
            }

            id = R.id.amount10k;
            RelativeLayout amount10k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (amount10k == null) {
                break missingId;
            }

            id = R.id.amount1k;
            RelativeLayout amount1k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (amount1k == null) {
                break missingId;
            }

            id = R.id.amount500;
            RelativeLayout amount500 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (amount500 == null) {
                break missingId;
            }

            id = R.id.amount50k;
            RelativeLayout amount50k = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (amount50k == null) {
                break missingId;
            }

            id = R.id.amountImage100k;
            ImageView amountImage100k = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage100k == null) {
                break missingId;
            }

            id = R.id.amountImage10k;
            ImageView amountImage10k = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage10k == null) {
                break missingId;
            }

            id = R.id.amountImage1k;
            ImageView amountImage1k = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage1k == null) {
                break missingId;
            }

            id = R.id.amountImage500;
            ImageView amountImage500 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage500 == null) {
                break missingId;
            }

            id = R.id.amountImage50k;
            ImageView amountImage50k = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (amountImage50k == null) {
                break missingId;
            }

            // The R constant keeps the layout's underscored spelling, while the local and the
            // field use camel case.
            id = R.id.chip_canvas_1;
            FrameLayout chipCanvas1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chipCanvas1 == null) {
                break missingId;
            }

            id = R.id.chip_canvas_2;
            FrameLayout chipCanvas2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chipCanvas2 == null) {
                break missingId;
            }

            id = R.id.chip_canvas_3;
            FrameLayout chipCanvas3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chipCanvas3 == null) {
                break missingId;
            }

            id = R.id.chip_canvas_4;
            FrameLayout chipCanvas4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chipCanvas4 == null) {
                break missingId;
            }

            id = R.id.chip_canvas_5;
            FrameLayout chipCanvas5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chipCanvas5 == null) {
                break missingId;
            }

            id = R.id.chip_canvas_6;
            FrameLayout chipCanvas6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chipCanvas6 == null) {
                break missingId;
            }

            id = R.id.chip_canvas_7;
            FrameLayout chipCanvas7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chipCanvas7 == null) {
                break missingId;
            }

            id = R.id.chip_canvas_8;
            FrameLayout chipCanvas8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (chipCanvas8 == null) {
                break missingId;
            }

            // This is the one ConstraintLayout lookup. Changing that view's class in the layout
            // requires changing this cast, the field type and the constructor parameter together.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.history;
            LinearLayout history = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            // A RecyclerView looked up like any other view. bind only stores it and sets no
            // adapter or layout manager.
            id = R.id.history_round;
            RecyclerView historyRound = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (historyRound == null) {
                break missingId;
            }

            id = R.id.historyText;
            TextView historyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (historyText == null) {
                break missingId;
            }

            id = R.id.holderText1;
            TextView holderText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (holderText1 == null) {
                break missingId;
            }

            id = R.id.holer1;
            LinearLayout holer1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (holer1 == null) {
                break missingId;
            }

            id = R.id.holer2;
            LinearLayout holer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (holer2 == null) {
                break missingId;
            }

            id = R.id.holer3;
            LinearLayout holer3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (holer3 == null) {
                break missingId;
            }

            id = R.id.holer4;
            LinearLayout holer4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (holer4 == null) {
                break missingId;
            }

            id = R.id.holer5;
            LinearLayout holer5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (holer5 == null) {
                break missingId;
            }

            id = R.id.holer6;
            LinearLayout holer6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (holer6 == null) {
                break missingId;
            }

            id = R.id.holer7;
            LinearLayout holer7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (holer7 == null) {
                break missingId;
            }

            id = R.id.holer8;
            LinearLayout holer8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (holer8 == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.image5;
            ImageView image5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.image6;
            ImageView image6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            id = R.id.image7;
            ImageView image7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = R.id.image8;
            ImageView image8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image8 == null) {
                break missingId;
            }

            // The generic ID imageView is required like every other lookup. Renaming it in the
            // layout changes the R constant, and this line must follow.
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layoutEight;
            LinearLayout layoutEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEight == null) {
                break missingId;
            }

            id = R.id.layoutFive;
            LinearLayout layoutFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFive == null) {
                break missingId;
            }

            id = R.id.layoutFour;
            LinearLayout layoutFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }

            id = R.id.layoutOne;
            LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layoutSeven;
            LinearLayout layoutSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSeven == null) {
                break missingId;
            }

            id = R.id.layoutSix;
            LinearLayout layoutSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSix == null) {
                break missingId;
            }

            id = R.id.layoutThree;
            LinearLayout layoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layoutTwo;
            LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // main needs no lookup because it is the root itself, so it has no null check and can
            // never be the ID reported. This is also the first point where a non-RelativeLayout
            // root throws ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.maxDely;
            TextView maxDely = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxDely == null) {
                break missingId;
            }

            // The ID music_button maps to the camel-case local musicButton.
            id = R.id.music_button;
            ImageView musicButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicButton == null) {
                break missingId;
            }

            id = R.id.oldResult;
            TextView oldResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oldResult == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = R.id.relativeLayout4;
            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = R.id.relativeLayout5;
            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }

            // The numbered relative layouts looked up here are 2, 3, 4, 5, 7 and 8, each by the ID
            // of the same name.
            id = R.id.relativeLayout7;
            RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout7 == null) {
                break missingId;
            }

            id = R.id.relativeLayout8;
            RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout8 == null) {
                break missingId;
            }

            id = R.id.roundKey;
            TextView roundKey = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (roundKey == null) {
                break missingId;
            }

            id = R.id.runingSecound;
            TextView runingSecound = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (runingSecound == null) {
                break missingId;
            }

            id = R.id.spincount;
            ImageView spincount = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (spincount == null) {
                break missingId;
            }

            // The ID today_revenue maps to the local todayRevenue.
            id = R.id.today_revenue;
            TextView todayRevenue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (todayRevenue == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // This is the last required lookup. Getting past its check means every view looked up
            // above is non-null.
            id = R.id.winner;
            RecyclerView winner = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (winner == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout again for the private rootView, and main is
            // passed in as that same object, so the two fields hold one reference.
            return new ActivityGraddyGameBinding((RelativeLayout) rootView, amount100k, amount10k,
                    amount1k, amount500, amount50k, amountImage100k, amountImage10k, amountImage1k,
                    amountImage500, amountImage50k, chipCanvas1, chipCanvas2, chipCanvas3, chipCanvas4,
                    chipCanvas5, chipCanvas6, chipCanvas7, chipCanvas8, constraintLayout, history,
                    historyRound, historyText, holderText1, holer1, holer2, holer3, holer4, holer5,
                    holer6, holer7, holer8, image1, image2, image3, image4, image5, image6, image7,
                    image8, imageView, layoutEight, layoutFive, layoutFour, layoutOne, layoutSeven,
                    layoutSix, layoutThree, layoutTwo, linearLayout, linearLayout2, main, maxDely,
                    musicButton, oldResult, relativeLayout, relativeLayout2, relativeLayout3,
                    relativeLayout4, relativeLayout5, relativeLayout7, relativeLayout8, roundKey,
                    runingSecound, spincount, todayRevenue, top, winner);
        }
        // Reached only through a break. getResourceName turns the numeric id back into a name of
        // the form package:type/entry, for example ending in id/chip_canvas_3 if that lookup
        // failed, which keeps the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The message goes to ErrorReporter rather than being thrown here, so bind itself raises
        // no exception for a missing view.
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // Callers of bind and of both inflate methods therefore get null in this case and must
        // check for it before reading any field.
        return null;
    }
}
