/*
 * Holds typed references to three matching groups of views in the bottom_winner layout, one each
 * for the top1, top2 and top3 entries. Each group has a RelativeLayout, a CircleImageView, and
 * Name and Earnings TextViews. inflate creates the tree and passes its root to bind, which finds
 * all twelve children by ID and builds the holder only if none is missing. The fields are public
 * and final, so callers fill the three groups directly after binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomWinnerBinding {
    public final TextView top1Earnings;
    public final CircleImageView top1Image;
    public final TextView top1Name;
    public final RelativeLayout top1layout;
    public final TextView top2Earnings;
    public final CircleImageView top2Image;
    public final TextView top2Name;
    public final RelativeLayout top2layout;
    public final TextView top3Earnings;
    public final CircleImageView top3Image;
    public final TextView top3Name;
    public final RelativeLayout top3layout;
    /**
     * Returned by getRootLayout and, typed as a View, by getRoot. bind fills it by casting the
     * root it was given.
     */
    private final LinearLayout rootView;

    /**
     * Arguments follow the field order, group by group. None is null, because bind calls this only
     * after every lookup has succeeded.
     */
    private BottomWinnerBinding(LinearLayout rootView, TextView top1Earnings,
            CircleImageView top1Image, TextView top1Name, RelativeLayout top1layout,
            TextView top2Earnings, CircleImageView top2Image, TextView top2Name,
            RelativeLayout top2layout, TextView top3Earnings, CircleImageView top3Image,
            TextView top3Name, RelativeLayout top3layout) {
        this.rootView = rootView;
        this.top1Earnings = top1Earnings;
        this.top1Image = top1Image;
        this.top1Name = top1Name;
        this.top1layout = top1layout;
        this.top2Earnings = top2Earnings;
        this.top2Image = top2Image;
        this.top2Name = top2Name;
        this.top2layout = top2layout;
        this.top3Earnings = top3Earnings;
        this.top3Image = top3Image;
        this.top3Name = top3Name;
        this.top3layout = top3layout;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static BottomWinnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout parameters. addView
        // then attaches the view when asked, and that step throws on a null parent.
        View root = inflater.inflate(R.layout.bottom_winner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomWinnerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root has no parent layout parameters and stays unattached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    public static BottomWinnerBinding bind(View rootView) {
        int id;
        // Lookups run group by group, top1 then top2 then top3, each in Earnings, Image, Name,
        // layout order. If only top2Image and top3layout are missing, the break at top2Image fires
        // first and the report names top2Image.
        missingId: {
            id = R.id.top1Earnings;
            TextView top1Earnings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (top1Earnings == null) {
                break missingId;
            }

            id = R.id.top1Image;
            // A view under top1Image of any class other than CircleImageView or a subclass throws
            // ClassCastException here rather than being reported.
            CircleImageView top1Image = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (top1Image == null) {
                break missingId;
            }

            id = R.id.top1Name;
            TextView top1Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (top1Name == null) {
                break missingId;
            }

            id = R.id.top1layout;
            // findChildViewById returns null when rootView is not a ViewGroup, so such a root
            // fails at the first lookup with a report, not at the root cast.
            RelativeLayout top1layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (top1layout == null) {
                break missingId;
            }

            id = R.id.top2Earnings;
            TextView top2Earnings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (top2Earnings == null) {
                break missingId;
            }

            id = R.id.top2Image;
            CircleImageView top2Image = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (top2Image == null) {
                break missingId;
            }

            id = R.id.top2Name;
            TextView top2Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (top2Name == null) {
                break missingId;
            }

            id = R.id.top2layout;
            RelativeLayout top2layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (top2layout == null) {
                break missingId;
            }

            id = R.id.top3Earnings;
            TextView top3Earnings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (top3Earnings == null) {
                break missingId;
            }

            id = R.id.top3Image;
            CircleImageView top3Image = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (top3Image == null) {
                break missingId;
            }

            id = R.id.top3Name;
            TextView top3Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (top3Name == null) {
                break missingId;
            }

            // This is the twelfth and last lookup. Past this point every field is known to be
            // non-null.
            id = R.id.top3layout;
            RelativeLayout top3layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (top3layout == null) {
                break missingId;
            }

            // The root cast happens only now, after all lookups. A wrong root type therefore shows
            // up as a ClassCastException, not as a missing-view report.
            return new BottomWinnerBinding((LinearLayout) rootView, top1Earnings, top1Image, top1Name, top1layout,
                    top2Earnings, top2Image, top2Name, top2layout, top3Earnings, top3Image, top3Name, top3layout);
        }
        // id still holds the failed lookup's ID, and getResourceName expands it to a
        // package:id/entry string for the message. If report returns, bind returns null.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
