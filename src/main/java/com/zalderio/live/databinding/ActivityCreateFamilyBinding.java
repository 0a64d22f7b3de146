/*
 * Binds the activity_create_family layout to typed fields. inflate builds the view tree from
 * R.layout.activity_create_family and hands its root to bind. bind looks up the go_apply_family
 * LinearLayout under that root and keeps the root itself, a RelativeLayout, as both rootView and
 * main. When the lookup finds nothing, bind passes the missing ID's resource name to
 * ErrorReporter.report and returns null instead of a binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityCreateFamilyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout goApplyFamily;

    @NonNull
    public final RelativeLayout main;

    private ActivityCreateFamilyBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout goApplyFamily,
            @NonNull RelativeLayout main) {
        this.rootView = rootView;
        this.goApplyFamily = goApplyFamily;
        this.main = main;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater use parent only to build
        // layout params for the root. Attachment, if asked for, happens on the next line, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_create_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateFamilyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.go_apply_family;
            LinearLayout goApplyFamily = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (goApplyFamily == null) {
                break missingId;
            }

            // main needs no lookup because it is rootView cast to RelativeLayout. A root of
            // another type throws ClassCastException here and never reaches the missing-ID report.
            RelativeLayout main = (RelativeLayout) rootView;

            return new ActivityCreateFamilyBinding((RelativeLayout) rootView, goApplyFamily,
                    main);
        }
        // id still holds the ID that failed, so the message names it, for example
        // com.zalderio.live:id/go_apply_family when that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
