/*
 * Gives typed access to the activity_host layout, whose only bound view is its RelativeLayout
 * root. inflate builds the view and bind wraps it, and getRoot and main both return that same
 * root.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;

public final class ActivityHostBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout main;

    private ActivityHostBinding(RelativeLayout rootView, RelativeLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHostBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView is reported with the message rootView, and bind returns null. Otherwise no
     * child lookup is needed, and both casts throw ClassCastException if the root is not a
     * RelativeLayout.
     */
    public static ActivityHostBinding bind(View rootView) {
        if (rootView == null) {
            ErrorReporter.report("rootView");
            return null;
        }

        RelativeLayout main = (RelativeLayout) rootView;
        return new ActivityHostBinding((RelativeLayout) rootView, main);
    }
}
