/*
 * Stores the user's theme choice and applies it through AppCompat's default night mode, and
 * adjusts an activity's window for the current mode after its views exist. setMode and the three
 * use methods persist the choice, then apply it; applySavedMode re-applies the stored value.
 * applyLegacyContrast sets light or dark system bar icons and wires click handlers onto back views
 * by id name. In dark mode only, it also walks the whole view tree, swapping near-white
 * backgrounds and white or near-black text and icon tints for the theme's surface and ink colours.
 */
package com.zalderio.live.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.live.R;

import java.lang.ref.WeakReference;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

public final class ThemeManager {

    public static final String MODE_SYSTEM = "system";
    public static final String MODE_LIGHT = "light";
    public static final String MODE_DARK = "dark";

    private static final String PREFS = "ThemePrefs";
    private static final String KEY_MODE = "theme_mode";

    private ThemeManager() {
    }

    /**
     * Reads the night bit of the current configuration, so it reflects what is displayed now
     * rather than the stored mode.
     */
    public static boolean isDark(Context context) {
        int night = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Falls back to MODE_SYSTEM when nothing has been stored yet.
     */
    public static String getMode(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_MODE, MODE_SYSTEM);
    }

    public static void applySavedMode(Context context) {
        applyDelegateMode(getMode(context));
    }

    /**
     * The tree is walked once at call time, so views added afterwards get neither back handling
     * nor colour changes.
     */
    public static void applyLegacyContrast(Activity activity) {
        boolean dark = isDark(activity);
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(!dark);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(!dark);
        WindowDisplay.navigationBar(activity, ContextCompat.getColor(activity, R.color.app_surface));
        attachBackFallbacks(activity, window.getDecorView());
        // Back fallbacks are attached in both modes; only the colour repair is limited to dark
        // mode.
        if (!dark) {
            return;
        }
        int oldWhite = ContextCompat.getColor(activity, R.color.white);
        int oldSheetWhite = ContextCompat.getColor(activity, R.color.white2);
        int themeInk = ContextCompat.getColor(activity, R.color.app_on_surface);
        int themeSurface = ContextCompat.getColor(activity, R.color.app_surface);
        repairViewTree(window.getDecorView(), oldWhite, oldSheetWhite, themeInk, themeSurface);
    }

    public static void useAutoMode(Context context) {
        setMode(context, MODE_SYSTEM);
    }

    public static void useLightMode(Context context) {
        setMode(context, MODE_LIGHT);
    }

    public static void useDarkMode(Context context) {
        setMode(context, MODE_DARK);
    }

    /**
     * apply() writes asynchronously, but the night mode is set at once, so a getMode call right
     * after may still read the old value.
     */
    public static void setMode(Context context, String mode) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_MODE, mode)
                .apply();

        applyDelegateMode(mode);
    }

    /**
     * Any string other than light or dark, including null, maps to following the system.
     */
    private static void applyDelegateMode(String mode) {
        AppCompatDelegate.setDefaultNightMode(MODE_LIGHT.equals(mode) ? AppCompatDelegate.MODE_NIGHT_NO
                : MODE_DARK.equals(mode) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * An existing click listener is kept; only views without one get the back handler.
     */
    private static void attachBackFallbacks(Activity activity, View view) {
        if (isBackView(activity, view)) {
            view.setClickable(true);
            view.setFocusable(true);
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(clicked -> navigateBack(activity));
            }
            expandTouchTarget(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachBackFallbacks(activity, group.getChildAt(i));
            }
        }
    }

    /**
     * getResourceEntryName throws for ids that are not resource entries, such as generated ids, so
     * those are treated as non-back views.
     */
    private static boolean isBackView(Context context, View view) {
        if (view.getId() == View.NO_ID) {
            return false;
        }
        try {
            String name = context.getResources().getResourceEntryName(view.getId());
            return "back".equals(name)
                    || "back_button".equals(name)
                    || "backButton".equals(name)
                    || "backArrow".equals(name)
                    || "toolbar_back".equals(name)
                    || "btn_back".equals(name);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Posting defers the measurement until after the pending layout pass, when the child's hit
     * rect has real bounds.
     */
    private static void expandTouchTarget(View view) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) {
            return;
        }
        View hostParent = (View) parent;
        hostParent.post(() -> enlargeHitArea(view, hostParent));
    }

    /**
     * A parent holds a single TouchDelegate, so this replaces any delegate set earlier on the same
     * parent. At density 3.0 the margin is 36 px on every side.
     */
    private static void enlargeHitArea(View child, View parent) {
        android.graphics.Rect rect = new android.graphics.Rect();
        child.getHitRect(rect);
        int expand = Math.round(12f * child.getResources().getDisplayMetrics().density);
        rect.inset(-expand, -expand);
        parent.setTouchDelegate(new TouchDelegate(rect, child));
    }

    /**
     * Going through the dispatcher lets registered back callbacks handle the press before the
     * default behaviour.
     */
    private static void navigateBack(Activity activity) {
        if (activity instanceof OnBackPressedDispatcherOwner) {
            ((OnBackPressedDispatcherOwner) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onBackPressed();
        }
    }

    private static void repairViewTree(View view, int oldWhite, int oldSheetWhite, int themeInk,
                                       int themeSurface) {
        repairLegacyBackground(view, themeSurface);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            int color = textView.getCurrentTextColor();
            // Text matching either white resource would be near-invisible on the dark surface, and
            // dark ink such as 0xFF333333 fails the contrast check too.
            if (color == oldWhite || color == oldSheetWhite || isDarkInk(color)) {
                textView.setTextColor(themeInk);
            }
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            ColorStateList tint = imageView.getImageTintList();
            // Images without an explicit tint keep their own colours.
            if (tint != null) {
                int color = tint.getDefaultColor();
                if (color == oldWhite || color == oldSheetWhite || isDarkInk(color)) {
                    imageView.setImageTintList(ColorStateList.valueOf(themeInk));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                repairViewTree(group.getChildAt(i), oldWhite, oldSheetWhite, themeInk,
                        themeSurface);
            }
        }
    }

    /**
     * Backgrounds that are neither plain colours nor gradient shapes are left untouched.
     */
    private static void repairLegacyBackground(View view, int themeSurface) {
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            if (isNearWhite(((ColorDrawable) background).getColor())) {
                view.setBackgroundColor(themeSurface);
            }
            return;
        }
        if (background instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so other views sharing the same
            // resource are not recoloured.
            GradientDrawable drawable = (GradientDrawable) background.mutate();
            ColorStateList colorStateList = drawable.getColor();
            if (colorStateList != null && isNearWhite(colorStateList.getDefaultColor())) {
                drawable.setColor(themeSurface);
                view.setBackground(drawable);
            }
        }
    }

    /**
     * Example: 0xFF333333 has alpha 255 and each channel 51, all under 80, so it counts as dark
     * ink.
     */
    private static boolean isDarkInk(int color) {
        return Color.alpha(color) > 128
                && Color.red(color) < 80
                && Color.green(color) < 80
                && Color.blue(color) < 80;
    }

    /**
     * Thresholds are strict: 0xFFF5F5F5 fails because 245 is not above 245, while 0xFFFAFAFA
     * passes.
     */
    private static boolean isNearWhite(int color) {
        return Color.alpha(color) > 240
                && Color.red(color) > 245
                && Color.green(color) > 245
                && Color.blue(color) > 245;
    }
}
