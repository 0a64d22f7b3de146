/*
 * Holds the activity_web_to_app layout's CoordinatorLayout root and three required children: a
 * ProgressBar, a Toolbar and a WebView. inflate passes the new tree to bind, which finds each
 * child in order. When a child is missing, bind returns null after ErrorReporter.report.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebToAppBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout main;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    private ActivityWebToAppBinding(CoordinatorLayout rootView, CoordinatorLayout main, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.main = main;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public CoordinatorLayout getRootLayout() {
        return this.rootView;
    }

    public static ActivityWebToAppBinding inflate(LayoutInflater inflater) {
        return ActivityWebToAppBinding.inflate(inflater, null, false);
    }

    public static ActivityWebToAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_web_to_app, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return ActivityWebToAppBinding.bind(root2);
    }

    public static ActivityWebToAppBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
        // ClassCastException even when all three children exist. This same reference later fills
        // both rootView and main.
        CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) rootView;
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // main and rootView are one object, so getRootLayout() == main.
                    return new ActivityWebToAppBinding(coordinatorLayout2, coordinatorLayout2, progressBar, toolbar, webView);
                }
            }
        }
        // id is R.id.progressBar, R.id.toolbar or R.id.webView, whichever lookup returned null
        // first.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
