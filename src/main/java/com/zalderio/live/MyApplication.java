package com.zalderio.live;

import android.app.Application;

import com.zalderio.live.Utils.NetworkMonitor;
import com.zalderio.live.Utils.ThemeManager;

import unnamed.lt;
import unnamed.oa0;

/**
 * Theme and contrast callbacks are set up first, so the first activity created already receives
 * them.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        NetworkMonitor.init(this);

        ThemeManager.applySavedMode(this);
        registerActivityLifecycleCallbacks(new ContrastActivityCallbacks(this));

        AppLifecycleTracker appLifecycleTracker = new AppLifecycleTracker(this);

        // Copies c, d and e from the current oa0.b before overriding them; oa0.b is assigned last,
        // so the config is complete when installed.
        lt newConfig = new lt();
        newConfig.c = oa0.b.c;
        newConfig.d = oa0.b.d;
        newConfig.e = oa0.b.e;

        newConfig.a = true;
        newConfig.b = 2000; // 2 seconds

        // Error drawable
              newConfig.c = 2131231054;

        // Activity to restart after a crash, and the error screen
              newConfig.e = MainActivity.class;
        newConfig.d = CustomErrorActivity.class;


        // Apply the configuration
        oa0.b = newConfig;
    }
}
