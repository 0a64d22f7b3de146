/*
 * Holds the view tree inflated from R.layout.fragment_svip3 and exposes only its root, which must
 * be a FrameLayout. Both inflate overloads end in bind, which casts the root and wraps it. A null
 * root is passed to ErrorReporter.report, after which bind returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

// Created from fragment_svip3.xml.
public final class FragmentSvip3Binding {
    private final FrameLayout rootView;

    private FragmentSvip3Binding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public View getRoot() { return getRootView(); }
    public FrameLayout getRootView() { return rootView; }

    public static FragmentSvip3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_svip3, parent, false);
        // Attaching is done here rather than by the inflater, so parent must be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSvip3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSvip3Binding bind(View rootView) {
        if (rootView != null) {
            FrameLayout root = (FrameLayout) rootView;
            return new FragmentSvip3Binding(root);
        }
        ErrorReporter.report("rootView");
        return null;
    }
}
