/*
 * Wraps the view tree of R.layout.fragment_svip5 and exposes only its root, typed as FrameLayout.
 * Both inflate overloads inflate the layout detached, optionally attach it, then hand it to bind.
 * A null root goes to ErrorReporter.report, and bind then returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

// Created from fragment_svip5.xml.
public final class FragmentSvip5Binding {
    private final FrameLayout rootView;

    private FragmentSvip5Binding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public View getRoot() { return getRootView(); }
    public FrameLayout getRootView() { return rootView; }

    public static FragmentSvip5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_svip5, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSvip5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSvip5Binding bind(View rootView) {
        if (rootView != null) {
            // The cast is unchecked, so a root of any other class throws ClassCastException here
            // instead of reaching ErrorReporter.
            FrameLayout root = (FrameLayout) rootView;
            return new FragmentSvip5Binding(root);
        }
        ErrorReporter.report("rootView");
        return null;
    }
}
