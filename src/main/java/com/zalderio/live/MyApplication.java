package com.zalderio.live;

import android.app.Application;

import com.zalderio.live.Utils.NetworkMonitor;
import com.zalderio.live.Utils.ThemeManager;

import cat.ereza.customactivityoncrash.config.CaocConfig;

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

        // Builder.create copies the installed CaocConfig before the calls below override parts of it;
        // apply() installs it last, so the config is complete when installed.
        CaocConfig.Builder newConfig = CaocConfig.Builder.create();

        newConfig.trackActivities(true);
        newConfig.minTimeBetweenCrashesMs(2000); // 2 seconds

        // Error drawable
              newConfig.errorDrawable(2131231054);

        // Activity to restart after a crash, and the error screen
              newConfig.restartActivity(MainActivity.class);
        newConfig.errorActivity(CustomErrorActivity.class);


        // Apply the configuration
        newConfig.apply();
    }
}
