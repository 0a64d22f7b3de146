/*
 * Wraps the activity_vip layout: its LinearLayout root and four required children, which are two
 * ImageViews, a TabLayout and a ViewPager2. inflate builds the tree and hands it to bind, which
 * looks up the children in order and stores them with the root. If one is missing, its resource
 * name goes to ErrorReporter.report and bind returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityVipBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView goSvipRules;
    public final LinearLayout main;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private ActivityVipBinding(LinearLayout rootView, ImageView backButton, ImageView goSvipRules, LinearLayout main, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.goSvipRules = goSvipRules;
        this.main = main;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater) {
        return ActivityVipBinding.inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so root2 stays the layout root that bind casts. A true
     * attachToParent needs a non-null parent for addView.
     */
    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return ActivityVipBinding.bind(root2);
    }

    public static ActivityVipBinding bind(View rootView) {
        int id = R.id.back_button;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.go_svip_rules;
            ImageView goSvipRules = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goSvipRules != null) {
                // The root is cast between lookups. A missing back_button or go_svip_rules is
                // reported before this line runs, while a root of another class throws
                // ClassCastException here. linearLayout2 later fills both rootView and main.
                LinearLayout linearLayout2 = (LinearLayout) rootView;
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        return new ActivityVipBinding(linearLayout2, backButton, goSvipRules, linearLayout2, tabLayout, viewPager);
                    }
                }
            }
        }
        // id names the lookup that failed, for example R.id.tabLayout when only the tab layout is
        // missing.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
