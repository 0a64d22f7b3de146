/*
 * Wraps the view tree of R.layout.fragment_task and gives access only to its FrameLayout root.
 * Both inflate overloads end in bind, which casts the root and constructs the holder. A null root
 * is passed to ErrorReporter.report, and bind then returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

// Created from fragment_task.xml.
public final class FragmentTaskBinding {
    private final FrameLayout rootView;

    private FragmentTaskBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public View getRoot() { return getRootView(); }
    public FrameLayout getRootView() { return rootView; }

    public static FragmentTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task, parent, false);
        // parent must be non-null when attachToParent is true; the one-argument overload avoids
        // this by passing null with false.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTaskBinding bind(View rootView) {
        if (rootView != null) {
            FrameLayout root = (FrameLayout) rootView;
            return new FragmentTaskBinding(root);
        }
        ErrorReporter.report("rootView");
        return null;
    }
}
