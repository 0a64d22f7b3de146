/*
 * Gives typed access to activity_all_rooms: the all_rooms_container frame, the back image, the
 * swipeRefreshAllRooms layout, and the LinearLayout root exposed as main. bind checks the three
 * children in that order and builds the binding only when all three are found. Otherwise it
 * reports the first missing id through ErrorReporter and returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityAllRoomsBinding implements ViewBinding {
    public final FrameLayout allRoomsContainer;
    public final ImageView back;
    public final LinearLayout main;
    private final LinearLayout rootView;
    public final SwipeRefreshLayout swipeRefreshAllRooms;

    private ActivityAllRoomsBinding(LinearLayout rootView, FrameLayout allRoomsContainer, ImageView back, LinearLayout main, SwipeRefreshLayout swipeRefreshAllRooms) {
        this.rootView = rootView;
        this.allRoomsContainer = allRoomsContainer;
        this.back = back;
        this.main = main;
        this.swipeRefreshAllRooms = swipeRefreshAllRooms;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAllRoomsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllRoomsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_rooms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAllRoomsBinding bind(View rootView) {
        // The lookup uses all_rooms_container even though the field is named allRoomsContainer, so
        // a missing frame is reported under the snake_case name.
        int id = R.id.all_rooms_container;
        FrameLayout allRoomsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (allRoomsContainer != null) {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                LinearLayout main = (LinearLayout) rootView;
                id = R.id.swipeRefreshAllRooms;
                // A missing SwipeRefreshLayout is reported only after the frame and back checks
                // pass, because id is overwritten just before each lookup.
                SwipeRefreshLayout swipeRefreshAllRooms = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshAllRooms != null) {
                    return new ActivityAllRoomsBinding((LinearLayout) rootView, allRoomsContainer, back, main, swipeRefreshAllRooms);
                }
            }
        }
        // Reached from any failed check. id always names the lookup that returned null, because
        // each assignment comes before its lookup.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
