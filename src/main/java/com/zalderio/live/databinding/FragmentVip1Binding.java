/*
 * Holds the view tree of R.layout.fragment_vip1, whose root is itself the RecyclerView, so no
 * child lookup is needed. Both inflate overloads feed bind, which casts the root once and uses it
 * for both the root and the recyclerView field. A null root is reported through
 * ErrorReporter.report, and bind then returns null. A root that is not a RecyclerView throws
 * ClassCastException in the cast.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

// Created from fragment_vip1.xml; the root view is the RecyclerView.
public final class FragmentVip1Binding {

    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private FragmentVip1Binding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return getRootView();
    }

    public RecyclerView getRootView() {
        return rootView;
    }

    public static FragmentVip1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVip1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip1, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentVip1Binding bind(View rootView) {
        if (rootView != null) {
            RecyclerView root = (RecyclerView) rootView;
            // Because the same object fills both fields, getRoot(), getRootView() and recyclerView
            // all refer to one RecyclerView.
            return new FragmentVip1Binding(root, root);
        }
        ErrorReporter.report("rootView");
        return null;
    }
}
