/*
 * Typed view holder for activity_add_member_to_family, exposing RecicelVIew, back, inputUid and
 * titileBar, with the LinearLayout root as main. bind checks the children in that order and reuses
 * the id variable, so when a check fails it holds the first missing view's id. A miss is reported
 * through ErrorReporter as "Missing required view with ID: " plus the resource name, and bind then
 * returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddMemberToFamilyBinding implements ViewBinding {
    public final RecyclerView RecicelVIew;
    public final ImageView back;
    public final EditText inputUid;
    public final LinearLayout main;
    private final LinearLayout rootView;
    public final TextView titileBar;

    private ActivityAddMemberToFamilyBinding(LinearLayout rootView, RecyclerView RecicelVIew, ImageView back, EditText inputUid, LinearLayout main, TextView titileBar) {
        this.rootView = rootView;
        this.RecicelVIew = RecicelVIew;
        this.back = back;
        this.inputUid = inputUid;
        this.main = main;
        this.titileBar = titileBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAddMemberToFamilyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddMemberToFamilyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_member_to_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddMemberToFamilyBinding bind(View rootView) {
        // Example: if RecicelVIew and back exist but inputUid does not, id is R.id.inputUid when
        // the checks fall through. Only that name is reported, even if titileBar is missing as
        // well.
        int id = R.id.RecicelVIew;
        RecyclerView RecicelVIew = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (RecicelVIew != null) {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.inputUid;
                EditText inputUid = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (inputUid != null) {
                    // main needs no lookup because it is the root itself; the cast throws
                    // ClassCastException if the layout's root is not a LinearLayout.
                    LinearLayout main = (LinearLayout) rootView;
                    id = R.id.titileBar;
                    TextView titileBar = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titileBar != null) {
                        return new ActivityAddMemberToFamilyBinding((LinearLayout) rootView, RecicelVIew, back, inputUid, main, titileBar);
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
