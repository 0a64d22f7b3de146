/*
 * Binds the activity_custom_error layout. inflate creates the view tree and passes its root to
 * bind. bind fetches three Buttons (copy_button, detail_button, restart_button) and the
 * error_details TextView from beneath the LinearLayout root and stores them in final fields.
 * Lookups run in a fixed order and stop at the first absent view; that view's resource name is
 * then sent to ErrorReporter.report and bind returns null.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityCustomErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button copyButton;

    @NonNull
    public final Button detailButton;

    @NonNull
    public final TextView errorDetails;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final Button restartButton;

    private ActivityCustomErrorBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button copyButton,
            @NonNull Button detailButton,
            @NonNull TextView errorDetails,
            @NonNull LinearLayout main,
            @NonNull Button restartButton) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.detailButton = detailButton;
        this.errorDetails = errorDetails;
        this.main = main;
        this.restartButton = restartButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. The root is added to it separately
        // below, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_custom_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomErrorBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, and each miss breaks out of this labeled block, so
        // the code after it sees the ID of the first view not found. For example, if copy_button
        // is found but detail_button is not, the report names detail_button and the remaining
        // lookups never run.
        missingId: {
            id = R.id.copy_button;
            Button copyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.detail_button;
            Button detailButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (detailButton == null) {
                break missingId;
            }

            id = R.id.error_details;
            TextView errorDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorDetails == null) {
                break missingId;
            }

            // main is the root itself, not a child lookup, so it cannot trigger the missing-ID
            // path; it and rootView end up as the same object.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.restart_button;
            Button restartButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (restartButton == null) {
                break missingId;
            }

            // Reached only when all four child lookups returned a view, so every field of the new
            // binding is non-null.
            return new ActivityCustomErrorBinding((LinearLayout) rootView, copyButton,
                    detailButton, errorDetails, main, restartButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
