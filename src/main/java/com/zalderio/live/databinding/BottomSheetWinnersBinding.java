/*
 * Holds typed references to the maxDely TextView and the winner RecyclerView of the
 * bottom_sheet_winners layout. Both inflate overloads inflate without attaching and hand the root
 * to bind, which returns a holder only when both children are found.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetWinnersBinding {
    public final TextView maxDely;
    public final RecyclerView winner;
    private final LinearLayout rootView;

    private BottomSheetWinnersBinding(LinearLayout rootView, TextView maxDely,
            RecyclerView winner) {
        this.rootView = rootView;
        this.maxDely = maxDely;
        this.winner = winner;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static BottomSheetWinnersBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false lets parent set layout parameters only. addView attaches the view
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_winners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetWinnersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetWinnersBinding bind(View rootView) {
        int id;
        // maxDely is looked up first, so a layout missing both views reports maxDely.
        missingId: {
            id = R.id.maxDely;
            TextView maxDely = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxDely == null) {
                break missingId;
            }

            id = R.id.winner;
            RecyclerView winner = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (winner == null) {
                break missingId;
            }

            // The root is cast only here, so any root other than a LinearLayout throws
            // ClassCastException.
            return new BottomSheetWinnersBinding((LinearLayout) rootView, maxDely, winner);
        }
        // If report returns, the result of bind and of inflate is null.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
