/*
 * Displays one web page inside the app in a WebView with JavaScript, DOM storage, wide viewport
 * and pinch zoom enabled. The page comes from the url extra, and without it the activity closes
 * before loading anything. A progress bar follows loading. System back walks the WebView history
 * before closing, while the toolbar arrow closes at once. Links followed inside the page load in
 * the same WebView.
 */
package com.zalderio.live.Chat.Support;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.zalderio.live.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class WebToApp extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_web_to_app);
        // Registered before webView is assigned, hence the null check; until the page has history,
        // back simply finishes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    WebToApp.this.finish();
                }
            }
        });
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), WebToApp::onApplyInsets);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title comes from the title extra and falls back to Game when it is absent.
        toolbar.setTitle(getIntent().getStringExtra("title") == null ? "Game" : getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> handleBackClick(view));
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 keeps the bar visible, so 60 shows it and 100 hides it, and
                // the bar disappears only once the page has fully loaded.
                if (newProgress < 100) {
                    WebToApp.this.progressBar.setVisibility(View.VISIBLE);
                } else {
                    WebToApp.this.progressBar.setVisibility(View.GONE);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // A null or empty url closes the screen, and the return keeps loadUrl from running after
        // finish.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        // Shown before loadUrl so the bar is already visible when the first progress callback
        // arrives.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    // Pads the root view so content stays clear of the system bars.
    private static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(647);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    private void handleBackClick(View view) {
        finish();
    }

    // Entry points used by the listener classes.
    public static void onBackClick(WebToApp app, View view) {
        app.handleBackClick(view);
    }

    public static WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        return applyInsets(view, insets);
    }

    public static ProgressBar getProgressBar(WebToApp app) {
        return app.progressBar;
    }

    public static WebView getWebView(WebToApp app) {
        return app.webView;
    }
}
