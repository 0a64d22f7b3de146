/*
 * Holds typed references to the participantsEmptyState TextView and the participantsRecyclerView
 * of the bottomsheet_participants layout. inflate creates the tree and hands its root to bind,
 * which finds both children by ID and builds the holder only if neither is missing.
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

public final class BottomsheetParticipantsBinding {
    public final TextView participantsEmptyState;
    public final RecyclerView participantsRecyclerView;
    private final LinearLayout rootView;

    private BottomsheetParticipantsBinding(LinearLayout rootView, TextView participantsEmptyState,
            RecyclerView participantsRecyclerView) {
        this.rootView = rootView;
        this.participantsEmptyState = participantsEmptyState;
        this.participantsRecyclerView = participantsRecyclerView;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static BottomsheetParticipantsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the view. When attachToParent is true, addView does so, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.bottomsheet_participants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomsheetParticipantsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomsheetParticipantsBinding bind(View rootView) {
        int id;
        // participantsEmptyState is looked up first, so when both IDs are absent the report names
        // it.
        missingId: {
            id = R.id.participantsEmptyState;
            TextView participantsEmptyState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (participantsEmptyState == null) {
                break missingId;
            }

            id = R.id.participantsRecyclerView;
            RecyclerView participantsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (participantsRecyclerView == null) {
                break missingId;
            }

            // Only now is the root cast to LinearLayout. Any other root type throws
            // ClassCastException at this point, after both lookups have passed.
            return new BottomsheetParticipantsBinding((LinearLayout) rootView, participantsEmptyState,
                    participantsRecyclerView);
        }
        // id still holds the ID that was not found. If report returns, bind returns null and
        // inflate passes that null to its caller.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
