/*
 * Holds typed references to the eight child views of the bottomsheet_country layout: three
 * ImageViews, an EditText, a RelativeLayout, a LinearLayout, a RecyclerView and a TextView. Both
 * inflate overloads create the tree without letting the inflater attach it, then call bind. bind
 * looks up all eight children by ID and returns a holder only when each one is present. No
 * listeners or adapters are set here, so any behaviour is added by whoever holds the binding.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomsheetCountryBinding {
    public final ImageView btnBack;
    public final ImageView btnCancelSearch;
    public final ImageView btnSearch;
    public final EditText etSearch;
    public final RelativeLayout headerBar;
    public final LinearLayout layoutSearch;
    public final RecyclerView recyclerViewCountries;
    public final TextView txtTitle;
    /**
     * Kept private behind getRootLayout and getRoot, which return this same object. bind fills it
     * by casting the root it was given.
     */
    private final LinearLayout rootView;

    /**
     * Arguments follow the field declaration order. Each is non-null, since bind calls this only
     * after all eight lookups succeed.
     */
    private BottomsheetCountryBinding(LinearLayout rootView, ImageView btnBack,
            ImageView btnCancelSearch, ImageView btnSearch, EditText etSearch,
            RelativeLayout headerBar, LinearLayout layoutSearch,
            RecyclerView recyclerViewCountries, TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancelSearch = btnCancelSearch;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.headerBar = headerBar;
        this.layoutSearch = layoutSearch;
        this.recyclerViewCountries = recyclerViewCountries;
        this.txtTitle = txtTitle;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static BottomsheetCountryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. With attachToParent
        // true, addView attaches the view and needs parent to be non-null.
        View root = inflater.inflate(R.layout.bottomsheet_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomsheetCountryBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no parent layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static BottomsheetCountryBinding bind(View rootView) {
        int id;
        // btnBack is looked up first and txtTitle last. A layout that lacks both etSearch and
        // txtTitle breaks at the fourth lookup and reports etSearch.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCancelSearch;
            ImageView btnCancelSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancelSearch == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.etSearch;
            // etSearch must be an EditText or a subclass, or the cast throws. bind attaches no
            // text listener, so that is left to the caller.
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.headerBar;
            RelativeLayout headerBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.recyclerViewCountries;
            // bind sets no adapter or layout manager on this RecyclerView, so the caller must
            // supply both before the list shows any items.
            RecyclerView recyclerViewCountries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCountries == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every child was found, so a wrong
            // root type throws ClassCastException rather than producing a report.
            return new BottomsheetCountryBinding((LinearLayout) rootView, btnBack, btnCancelSearch, btnSearch, etSearch,
                    headerBar, layoutSearch, recyclerViewCountries, txtTitle);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. If
        // report returns, bind returns null and inflate passes it on.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
