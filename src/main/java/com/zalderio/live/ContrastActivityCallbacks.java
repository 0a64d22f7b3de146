package com.zalderio.live;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalderio.live.Utils.ThemeManager;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.h41;
import unnamed.r41;
import unnamed.z31;

/**
 * Registered from MyApplication.onCreate; reapplies legacy contrast on every resume and hooks the
 * fragment views of each z31 activity.
 */
class ContrastActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
        // Only z31 activities get the fragment hook; others still get the resume pass. Each
        // activity's fragment manager gets its own callback instance.
        if (a instanceof z31) {
            // Applies the contrast to every fragment view of this activity
            r41 fragmentManager = ((z31) a).getSupportFragmentManager();
            ContrastFragmentCallbacks fragmentCallbacks = new ContrastFragmentCallbacks(this, a);
            ((CopyOnWriteArrayList) fragmentManager.l.b).add(
                    new h41(
                            fragmentCallbacks,
                            true // 'true' covers nested fragments
                    ));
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

    final MyApplication application;

    public ContrastActivityCallbacks(MyApplication application) {
        this.application = application;
    }
}
