/*
 * Wraps the view tree of R.layout.fragment_video_list and exposes only its FrameLayout root. Both
 * inflate overloads end in bind, which casts the root and constructs the holder. A null root is
 * reported through ErrorReporter.report, and bind then returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

// Created from fragment_video_list.xml.
public final class FragmentVideoListBinding {
    private final FrameLayout rootView;

    private FragmentVideoListBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public View getRoot() { return getRootView(); }
    public FrameLayout getRootView() { return rootView; }

    public static FragmentVideoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
        // parent must be non-null when attachToParent is true. The root was inflated detached, so
        // this addView is the only attachment.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentVideoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoListBinding bind(View rootView) {
        if (rootView != null) {
            // A root of any class other than FrameLayout throws ClassCastException here rather
            // than being reported.
            FrameLayout root = (FrameLayout) rootView;
            return new FragmentVideoListBinding(root);
        }
        ErrorReporter.report("rootView");
        return null;
    }
}
