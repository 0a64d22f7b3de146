/*
 * Binds the activity_withdrawal_admin layout: a RelativeLayout root and five required children,
 * which are two ImageViews, a TextView, a ProgressBar and a RecyclerView. inflate hands the new
 * tree to bind, which looks up the children in order. If one is missing, bind returns null after
 * ErrorReporter.report. Only the private rootView holds the root, so the root is reached through
 * getRoot and getRootLayout.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityWithdrawalAdminBinding {
    private final RelativeLayout rootView;
    public final ImageView back;
    public final TextView emptyWithdrawals;
    public final ProgressBar progressBar;
    public final ImageView refreshWithdrawals;
    public final RecyclerView withdrawalList;

    private ActivityWithdrawalAdminBinding(RelativeLayout rootView, ImageView back, TextView emptyWithdrawals, ProgressBar progressBar, ImageView refreshWithdrawals, RecyclerView withdrawalList) {
        this.rootView = rootView;
        this.back = back;
        this.emptyWithdrawals = emptyWithdrawals;
        this.progressBar = progressBar;
        this.refreshWithdrawals = refreshWithdrawals;
        this.withdrawalList = withdrawalList;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    public static ActivityWithdrawalAdminBinding inflate(LayoutInflater inflater) {
        return ActivityWithdrawalAdminBinding.inflate(inflater, null, false);
    }

    public static ActivityWithdrawalAdminBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root2 is the layout root that bind casts. With
        // attachToParent true, parent must be non-null.
        View root2 = inflater.inflate(R.layout.activity_withdrawal_admin, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return ActivityWithdrawalAdminBinding.bind(root2);
    }

    /**
     * The fixed lookup order is back, emptyWithdrawals, progressBar, refreshWithdrawals,
     * withdrawalList. The first null stops the chain, and id keeps that view's id.
     */
    public static ActivityWithdrawalAdminBinding bind(View rootView) {
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.emptyWithdrawals;
            TextView emptyWithdrawals = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyWithdrawals != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.refreshWithdrawals;
                    ImageView refreshWithdrawals = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (refreshWithdrawals != null) {
                        id = R.id.withdrawalList;
                        RecyclerView withdrawalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (withdrawalList != null) {
                            // The root is cast only here, after all five lookups succeeded, so a
                            // missing child is reported even when the root has the wrong class. A
                            // root that is not a RelativeLayout, with every child present, throws
                            // ClassCastException.
                            return new ActivityWithdrawalAdminBinding((RelativeLayout) rootView, back, emptyWithdrawals, progressBar, refreshWithdrawals, withdrawalList);
                        }
                    }
                }
            }
        }
        // For example, if only withdrawalList is missing, the message names R.id.withdrawalList.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
