/*
 * Binds the activity_edit_profile layout, whose LinearLayout root holds a CountryCodePicker, a
 * CircleImageView, an EditText, an ImageView and several TextViews. inflate turns the layout
 * resource into views and passes the root to bind. bind looks up each child by ID in the same
 * order as the fields and assembles the binding once all are found. If any lookup returns null,
 * bind stops there, reports the missing ID's resource name through ErrorReporter.report and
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderio.live.R;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ErrorReporter;

public final class ActivityEditProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountryCodePicker countryPicker;

    @NonNull
    public final TextView dob;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView male;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView thumanText;

    @NonNull
    public final ImageView thumanl;

    @NonNull
    public final EditText userName;

    private ActivityEditProfileBinding(
            @NonNull LinearLayout rootView,
            @NonNull CountryCodePicker countryPicker,
            @NonNull TextView dob,
            @NonNull LinearLayout main,
            @NonNull TextView male,
            @NonNull CircleImageView profileImage,
            @NonNull TextView save,
            @NonNull TextView thumanText,
            @NonNull ImageView thumanl,
            @NonNull EditText userName) {
        this.rootView = rootView;
        this.countryPicker = countryPicker;
        this.dob = dob;
        this.main = main;
        this.male = male;
        this.profileImage = profileImage;
        this.save = save;
        this.thumanText = thumanText;
        this.thumanl = thumanl;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root by hand below gives the same
        // result as attaching, while still letting parent shape the root's layout params. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        int id;
        // id is declared outside the block so the reporting code after it can read the last ID
        // tried. Every null result breaks out with id pointing at that missing view.
        missingId: {
            id = R.id.countryPicker;
            CountryCodePicker countryPicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
            if (countryPicker == null) {
                break missingId;
            }

            id = R.id.dob;
            TextView dob = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dob == null) {
                break missingId;
            }

            // main takes rootView by cast instead of by lookup, so it is always the same object as
            // rootView and never causes a report.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.male;
            TextView male = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (male == null) {
                break missingId;
            }

            id = R.id.profileImage;
            // CircleImageView and CountryCodePicker come from external libraries. These casts only
            // succeed when the layout uses those exact classes, or subclasses of them, for these
            // IDs; otherwise ClassCastException is thrown instead of a report.
            CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.thumanText;
            TextView thumanText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thumanText == null) {
                break missingId;
            }

            // thumanl and thumanText are separate IDs, each checked on its own. A layout that has
            // one but not the other reports the absent one, and the userName lookup after it is
            // skipped.
            id = R.id.thumanl;
            ImageView thumanl = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumanl == null) {
                break missingId;
            }

            id = R.id.userName;
            EditText userName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Several share the TextView type,
            // so swapping two of them would still compile but bind the wrong views.
            return new ActivityEditProfileBinding((LinearLayout) rootView, countryPicker, dob, main,
                    male, profileImage, save, thumanText, thumanl, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
