/*
 * Binds the activity_about layout to typed fields: inflate builds the view tree and bind finds the
 * back image and the broadcasterAgreement text by id. The root must be a LinearLayout, and main is
 * that same root object. If a required child is missing, bind reports that id's resource name
 * through ErrorReporter and returns null instead of throwing, so callers must check the result.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
    public final ImageView back;
    public final TextView broadcasterAgreement;
    public final LinearLayout main;
    private final LinearLayout rootView;

    private ActivityAboutBinding(LinearLayout rootView, ImageView back, TextView broadcasterAgreement, LinearLayout main) {
        this.rootView = rootView;
        this.back = back;
        this.broadcasterAgreement = broadcasterAgreement;
        this.main = main;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view by hand. The parent still
        // supplies layout params, and the method returns the inflated root rather than the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.broadcasterAgreement;
            TextView broadcasterAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (broadcasterAgreement != null) {
                LinearLayout main = (LinearLayout) rootView;
                return new ActivityAboutBinding((LinearLayout) rootView, back, broadcasterAgreement, main);
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
