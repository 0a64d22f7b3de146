/*
 * Adjusts an Activity's window for edge-to-edge drawing. fitContent pads the content view by the
 * system insets, while navigationBar, statusBar and systemUi set bar appearance and visibility
 * through a WindowInsetsControllerCompat. Each method fetches the controller fresh from the window
 * and decor view. Only fitContent and systemUi turn off decor fitting.
 */
package com.zalderio.live.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowDisplay {
    private WindowDisplay() {
    }

    public static void fitContent(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        View content = activity.findViewById(android.R.id.content);
        // The original padding is captured once, outside the listener, so each inset dispatch adds
        // insets to the same base instead of piling onto padding from earlier passes.
        int paddingLeft = content.getPaddingLeft();
        int paddingTop = content.getPaddingTop();
        int paddingRight = content.getPaddingRight();
        int paddingBottom = content.getPaddingBottom();
        // Pads the content by the window insets on top of its own padding, then consumes those insets.
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets systemBars = insets.getInsets(647);
            view.setPadding(paddingLeft + systemBars.left, paddingTop + systemBars.top, paddingRight + systemBars.right, paddingBottom + systemBars.bottom);
            // Returning the reduced insets keeps child views from applying the same system bar
            // space a second time.
            return insets.inset(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        });
        // Requesting insets now makes the listener run for the current window rather than waiting
        // for a later inset change.
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * A fully transparent color counts as dark whatever its RGB. Otherwise the color is light when
     * ColorUtils.calculateLuminance exceeds 0.5.
     */
    private static boolean isLight(int color) {
        return Color.alpha(color) > 0 && ColorUtils.calculateLuminance(color) > .5d;
    }

    /**
     * Only the bar appearance follows color; the bar color itself is not set here. Example: opaque
     * white has luminance 1.0, so the bars get the light appearance, while the same white at alpha
     * 0 does not.
     */
    public static void navigationBar(Activity activity, int color) {
        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        WindowInsetsControllerCompat styler = WindowCompat.getInsetsController(window, decor);
        styler.setAppearanceLightNavigationBars(isLight(color));
    }

    public static void statusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        WindowInsetsControllerCompat styler = WindowCompat.getInsetsController(window, decor);
        styler.setAppearanceLightStatusBars(isLight(color));
    }

    // Maps legacy View.SYSTEM_UI_FLAG_* bits (light status/navigation bar, fullscreen, hide navigation) onto the styler.
    public static void systemUi(Activity activity, int flags) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        WindowInsetsControllerCompat styler = WindowCompat.getInsetsController(window, decor);
        // The light-bar settings are always written, so a clear bit resets them to dark. The hide
        // calls below only ever hide bars and never show them again.
        styler.setAppearanceLightStatusBars((flags & 8192) != 0);
        styler.setAppearanceLightNavigationBars((flags & 16) != 0);
        if ((flags & 4) != 0) {
            styler.hide(WindowInsetsCompat.Type.statusBars());
        }
        if ((flags & 2) != 0) {
            styler.hide(WindowInsetsCompat.Type.navigationBars());
        }
        styler.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
