package com.zalderio.live.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import unnamed.StatusBarStyler;
import unnamed.StatusBarStylerApi26;
import unnamed.StatusBarStylerApi30;
import unnamed.StatusBarStylerApi35;
import unnamed.ViewCompatHelper;
import unnamed.WindowDecorHelper;
import unnamed.bk1;
import unnamed.px3;
import unnamed.s00;
import unnamed.xk1;

public final class WindowDisplay {
    private WindowDisplay() {
    }

    /**
     * The original padding is captured once, so each inset pass adds the insets to that base
     * instead of piling up on the previous pass.
     */
    public static void fitContent(Activity activity) {
        bk1.x(activity.getWindow(), false);
        View content = activity.findViewById(android.R.id.content);
        int paddingLeft = content.getPaddingLeft();
        int paddingTop = content.getPaddingTop();
        int paddingRight = content.getPaddingRight();
        int paddingBottom = content.getPaddingBottom();
        // Pads the content by the window insets on top of its own padding, then consumes those insets.
        px3.k(content, (view, insets) -> {
            xk1 systemBars = insets.a.f(647);
            view.setPadding(paddingLeft + systemBars.a, paddingTop + systemBars.b, paddingRight + systemBars.c, paddingBottom + systemBars.d);
            return insets.a.m(systemBars.a, systemBars.b, systemBars.c, systemBars.d);
        });
        // Asks for an inset pass now so the padding applies without waiting for the next layout
        // change.
        ViewCompatHelper.requestApplyInsets(content);
    }

    /**
     * A fully transparent color counts as dark whatever its RGB. Otherwise the color is light when
     * s00.b exceeds 0.5.
     */
    private static boolean isLight(int color) {
        return Color.alpha(color) > 0 && s00.b(color) > .5d;
    }

    /**
     * The styler class and its last argument are chosen by SDK level. A light color switches on
     * the light navigation bar appearance.
     */
    public static void navigationBar(Activity activity, int color) {
        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        WindowDecorHelper decorHelper = new WindowDecorHelper(decor);
        StatusBarStyler styler;
        if (Build.VERSION.SDK_INT >= 35) {
            styler = new StatusBarStylerApi35(window, decorHelper, 1);
        } else if (Build.VERSION.SDK_INT >= 30) {
            styler = new StatusBarStylerApi30(window, decorHelper, 1);
        } else if (Build.VERSION.SDK_INT >= 26) {
            styler = new StatusBarStylerApi26(window, decorHelper, 0);
        } else {
            styler = new StatusBarStylerApi30(window, decorHelper, 0);
        }
        styler.setLightNavigationBar(isLight(color));
    }

    /**
     * Same styler selection as navigationBar, applied to the status bar.
     */
    public static void statusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        WindowDecorHelper decorHelper = new WindowDecorHelper(decor);
        StatusBarStyler styler;
        if (Build.VERSION.SDK_INT >= 35) {
            styler = new StatusBarStylerApi35(window, decorHelper, 1);
        } else if (Build.VERSION.SDK_INT >= 30) {
            styler = new StatusBarStylerApi30(window, decorHelper, 1);
        } else if (Build.VERSION.SDK_INT >= 26) {
            styler = new StatusBarStylerApi26(window, decorHelper, 0);
        } else {
            styler = new StatusBarStylerApi30(window, decorHelper, 0);
        }
        styler.setLightStatusBar(isLight(color));
    }

    // Maps legacy View.SYSTEM_UI_FLAG_* bits (light status/navigation bar, fullscreen, hide navigation) onto the styler.
    public static void systemUi(Activity activity, int flags) {
        bk1.x(activity.getWindow(), false);
        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        WindowDecorHelper decorHelper = new WindowDecorHelper(decor);
        StatusBarStyler styler;
        if (Build.VERSION.SDK_INT >= 35) {
            styler = new StatusBarStylerApi35(window, decorHelper, 1);
        } else if (Build.VERSION.SDK_INT >= 30) {
            styler = new StatusBarStylerApi30(window, decorHelper, 1);
        } else if (Build.VERSION.SDK_INT >= 26) {
            styler = new StatusBarStylerApi26(window, decorHelper, 0);
        } else {
            styler = new StatusBarStylerApi30(window, decorHelper, 0);
        }
        // 8192 and 16 are the light status bar and light navigation bar bits. 4 (fullscreen) and 2
        // (hide navigation) hide bar groups 1 and 2.
        styler.setLightStatusBar((flags & 8192) != 0);
        styler.setLightNavigationBar((flags & 16) != 0);
        if ((flags & 4) != 0) {
            styler.hideBars(1);
        }
        if ((flags & 2) != 0) {
            styler.hideBars(2);
        }
        // Runs once, after every flag has been applied to the styler.
        styler.apply();
    }
}
