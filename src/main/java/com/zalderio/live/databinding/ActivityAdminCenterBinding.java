/*
 * Maps activity_admin_center onto final fields for the admin avatar, id and name, the back image,
 * and the dailyIncome, monthlyIncome and totalAgents texts. inflate creates the tree and delegates
 * to bind, which resolves seven children in turn, each nested inside the previous success. The
 * root also serves as main. The first missing child ends the chain: its id is reported through
 * ErrorReporter and null is returned.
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

public final class ActivityAdminCenterBinding implements ViewBinding {
    public final ImageView adminAvatar;
    public final TextView adminId;
    public final TextView adminName;
    public final ImageView back;
    public final TextView dailyIncome;
    public final LinearLayout main;
    public final TextView monthlyIncome;
    private final LinearLayout rootView;
    public final TextView totalAgents;

    private ActivityAdminCenterBinding(LinearLayout rootView, ImageView adminAvatar, TextView adminId, TextView adminName, ImageView back, TextView dailyIncome, LinearLayout main, TextView monthlyIncome, TextView totalAgents) {
        this.rootView = rootView;
        this.adminAvatar = adminAvatar;
        this.adminId = adminId;
        this.adminName = adminName;
        this.back = back;
        this.dailyIncome = dailyIncome;
        this.main = main;
        this.monthlyIncome = monthlyIncome;
        this.totalAgents = totalAgents;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAdminCenterBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
        // view is attached somewhere else.
        return inflate(inflater, null, false);
    }

    public static ActivityAdminCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_admin_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAdminCenterBinding bind(View rootView) {
        // Example: if adminAvatar, adminId and adminName are present but back is absent, id has
        // just been set to R.id.back, so the report names that view and dailyIncome and the later
        // views are never looked up.
        int id = R.id.adminAvatar;
        ImageView adminAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (adminAvatar != null) {
            id = R.id.adminId;
            TextView adminId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adminId != null) {
                id = R.id.adminName;
                TextView adminName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (adminName != null) {
                    id = R.id.back;
                    ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (back != null) {
                        id = R.id.dailyIncome;
                        TextView dailyIncome = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (dailyIncome != null) {
                            // Assigned before monthlyIncome is checked but used only once every
                            // lookup succeeds; it is the same object as rootView.
                            LinearLayout main = (LinearLayout) rootView;
                            id = R.id.monthlyIncome;
                            TextView monthlyIncome = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (monthlyIncome != null) {
                                id = R.id.totalAgents;
                                TextView totalAgents = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (totalAgents != null) {
                                    return new ActivityAdminCenterBinding((LinearLayout) rootView, adminAvatar, adminId, adminName, back, dailyIncome, main, monthlyIncome, totalAgents);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message;
        // the method then returns null rather than throwing, which leaves the caller to handle it.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
