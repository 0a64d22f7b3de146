package com.zalderio.live;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalderio.live.Utils.ThemeManager;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

/**
 * Registered from MyApplication.onCreate; reapplies legacy contrast on every resume and hooks the
 * fragment views of each FragmentActivity activity.
 */
class ContrastActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
        // Only FragmentActivity activities get the fragment hook; others still get the resume pass. Each
        // activity's fragment manager gets its own callback instance.
        if (a instanceof FragmentActivity) {
            // Applies the contrast to every fragment view of this activity
            FragmentManager fragmentManager = ((FragmentActivity) a).getSupportFragmentManager();
            ContrastFragmentCallbacks fragmentCallbacks = new ContrastFragmentCallbacks(this, a);
            fragmentManager.registerFragmentLifecycleCallbacks(
                            fragmentCallbacks,
                            true // 'true' covers nested fragments
                    );
        }
    }

    @Override
    public void onActivityStarted(Activity a) {}

    @Override
    public void onActivityStopped(Activity a) {}

    @Override
    public void onActivityPaused(Activity a) {}

    @Override
    public void onActivityDestroyed(Activity a) {}

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    @Override
    public void onActivityResumed(Activity activity) {
        // Posted to the decor view so it runs after the resumed activity's views are in place.
        activity.getWindow().getDecorView().post(() -> ThemeManager.applyLegacyContrast(activity));
    }

    static void applyLegacyContrast(Activity activity) {
        ThemeManager.applyLegacyContrast(activity);
    }

    final MyApplication application;

    public ContrastActivityCallbacks(MyApplication application) {
        this.application = application;
    }
}
