/*
 * Binds the activity_family_bage_level layout, a RelativeLayout root holding a TabLayout and a
 * ViewPager2. inflate builds the tree from the layout resource and passes the root to bind. bind
 * keeps the root as main, looks up tabLayout and then viewPager, and returns the binding only when
 * both exist. Otherwise it reports the first missing ID's name through ErrorReporter.report and
 * returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityFamilyBageLevelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityFamilyBageLevelBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout main,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.main = main;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyBageLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyBageLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call. Attaching, when requested, is done by the addView
        // below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_family_bage_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyBageLevelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // main comes from the root by cast before any search, so it can only fail with
            // ClassCastException and never through the missing-ID report.
            RelativeLayout main = (RelativeLayout) rootView;

            // tabLayout is checked before viewPager, so when both are missing only tabLayout is
            // reported.
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityFamilyBageLevelBinding((RelativeLayout) rootView, main, tabLayout,
                    viewPager);
        }
        // Runs only after a break, when id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
