package com.zalderio.live;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Registers itself as a lifecycle observer during construction; MyApplication creates it once and
 * keeps no reference to it.
 */
public class AppLifecycleTracker implements LifecycleObserver {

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
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // App has come to the foreground (the first screen is visible)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // App has gone to the background (no screen is visible)
    }
}
