package com.zalderio.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalderio.live.Utils.ThemeManager;

import unnamed.n41;
import unnamed.r41;
import unnamed.u31;

/**
 * Reapplies legacy contrast after each fragment view is created; posting runs it on a later
 * main-thread pass, once the view is in the hierarchy.
 */
class ContrastFragmentCallbacks extends n41 {
      final ContrastActivityCallbacks callbacks;

      final Activity activity;


       public ContrastFragmentCallbacks(ContrastActivityCallbacks callbacks, Activity activity) {
           super();
           this.callbacks = callbacks;
           this.activity = activity;
    }

    @Override
    public void onFragmentViewCreated(r41 fm, u31 f, View v, Bundle savedInstanceState) {
        v.post(() -> ThemeManager.applyLegacyContrast(activity));
    }
}
