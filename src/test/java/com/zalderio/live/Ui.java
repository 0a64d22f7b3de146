package com.zalderio.live;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Taps and types as a person would on the 1080x2280 screen that robolectric.properties sets: a view is
 * scrolled into sight the way its scrolling parents allow, then it must be shown in its window with a
 * width and a height, and a tap is a touch at its centre that goes to whatever view is on top there.
 */
public final class Ui {

    private Ui() {
    }

    public static void tap(View view) {
        View root = shown(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(EditText field, CharSequence text) {
        shown(field);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view's window root, once the view is in sight with a size; fails otherwise. */
    public static View shown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (view == null) fail("no such view on the screen");
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Rect visible = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(visible)
                || visible.width() < view.getWidth() / 2 || visible.height() < view.getHeight() / 2) {
            fail(name(view) + " is not shown on the screen (" + view.getWidth() + "x" + view.getHeight() + ", visible " + visible + ")");
        }
        return view.getRootView();
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
