/*
 * Wraps the view tree of R.layout.fragment_svip4 and exposes only its FrameLayout root. Either
 * inflate overload feeds bind, which casts the root and builds the holder. A null root is reported
 * through ErrorReporter.report, and bind then returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

// Created from fragment_svip4.xml.
public final class FragmentSvip4Binding {
    private final FrameLayout rootView;

    private FragmentSvip4Binding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public View getRoot() { return getRootView(); }
    public FrameLayout getRootView() { return rootView; }

    public static FragmentSvip4Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build layout parameters for the root from
        // parent without adding it; the one-argument inflate passes null, so no parent supplies
        // them.
        View root = inflater.inflate(R.layout.fragment_svip4, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSvip4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSvip4Binding bind(View rootView) {
        if (rootView != null) {
            FrameLayout root = (FrameLayout) rootView;
            return new FragmentSvip4Binding(root);
        }
        ErrorReporter.report("rootView");
        return null;
    }
}
