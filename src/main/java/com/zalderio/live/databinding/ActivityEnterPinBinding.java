/*
 * Binds the activity_enter_pin layout, whose root is a CardView holding four EditText fields, pin1
 * to pin4, and a LinearLayout, singInLayout. inflate creates the view tree and calls bind. bind
 * casts the root to CardView for main and then looks up the five children by ID. It reports the
 * first missing one through ErrorReporter.report and returns null in that case.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityEnterPinBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView main;

    @NonNull
    public final EditText pin1;

    @NonNull
    public final EditText pin2;

    @NonNull
    public final EditText pin3;

    @NonNull
    public final EditText pin4;

    @NonNull
    public final LinearLayout singInLayout;

    private ActivityEnterPinBinding(
            @NonNull CardView rootView,
            @NonNull CardView main,
            @NonNull EditText pin1,
            @NonNull EditText pin2,
            @NonNull EditText pin3,
            @NonNull EditText pin4,
            @NonNull LinearLayout singInLayout) {
        this.rootView = rootView;
        this.main = main;
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pin4 = pin4;
        this.singInLayout = singInLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params during inflation. The root joins parent below only
        // if attachToParent is true, which makes a non-null parent a precondition for that case.
        View root = inflater.inflate(R.layout.activity_enter_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterPinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a CardView throws
            // ClassCastException before any ID is checked, and the report below is never reached
            // on that path.
            CardView main = (CardView) rootView;

            // The four pin fields are looked up in order from pin1 to pin4. If pin3 is absent, for
            // example, pin1 and pin2 are found, the search stops at pin3 and its name is reported,
            // and pin4 and singInLayout are never searched.
            id = R.id.pin1;
            EditText pin1 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (pin1 == null) {
                break missingId;
            }

            id = R.id.pin2;
            EditText pin2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (pin2 == null) {
                break missingId;
            }

            id = R.id.pin3;
            EditText pin3 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (pin3 == null) {
                break missingId;
            }

            id = R.id.pin4;
            EditText pin4 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (pin4 == null) {
                break missingId;
            }

            id = R.id.singInLayout;
            LinearLayout singInLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (singInLayout == null) {
                break missingId;
            }

            // Both rootView and main receive the same CardView, so getRoot and main refer to one
            // object.
            return new ActivityEnterPinBinding((CardView) rootView, main, pin1, pin2, pin3, pin4,
                    singInLayout);
        }
        // Reached only through a break, with id set to the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
