package com.zalderio.live;

import android.app.Application;
import android.content.Context;

import unnamed.as1;
import unnamed.ci2;
import unnamed.js1;
import unnamed.qq2;

/**
 * Registers itself as a lifecycle observer during construction; MyApplication creates it once and
 * keeps no reference to it.
 */
public class AppLifecycleTracker implements js1 {

    private String userId;
    private Application application;

    public AppLifecycleTracker(Application app) {
        // userId is read only once here, so a uid saved later is not seen; it is null when none is
        // stored.
        this.application = app;

        // Fetch the user ID from SharedPreferences
        userId = application.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getString("uid", null);

        // Observe the process lifecycle
        qq2.n.f.a(this);
    }

    @ci2(as1.ON_START)
    public void onAppForegrounded() {
        // App has come to the foreground (the first screen is visible)
    }

    @ci2(as1.ON_STOP)
    public void onAppBackgrounded() {
        // App has gone to the background (no screen is visible)
    }
}
