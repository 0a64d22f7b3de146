/*
 * Applies ThemeManager's legacy contrast to the owning activity each time a fragment's view is
 * created. The call is posted onto the new view, so it runs on a later turn of the main thread
 * rather than during view creation.
 */
package com.zalderio.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalderio.live.Utils.ThemeManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

class ContrastFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
      final ContrastActivityCallbacks callbacks;

      final Activity activity;


       public ContrastFragmentCallbacks(ContrastActivityCallbacks callbacks, Activity activity) {
           super();
           this.callbacks = callbacks;
           this.activity = activity;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        v.post(() -> ThemeManager.applyLegacyContrast(activity));
    }

    /**
     * Applies the contrast at once, without posting; the lifecycle callback above does not go
     * through it.
     */
    static void runForActivity(Activity activity) {
        ThemeManager.applyLegacyContrast(activity);
    }
}
