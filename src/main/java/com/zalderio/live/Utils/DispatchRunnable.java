/*
 * Holds a handler choice and two untyped arguments so the call can be posted and run later; run
 * casts the arguments to whatever the chosen handler expects.
 */
package com.zalderio.live.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.opensource.svgaplayer.SVGAImageView;

import java.io.IOException;

// Deferred callback; the type selects which handler runs with the stored arguments.
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                UserDataCallback.showNetworkError((Context) target, (IOException) value);
                return;
            // Argument roles are swapped here: value carries the view and target the String,
            // unlike cases 0 and 3 where target comes first.
            case 1:
                CachedFrameRetry.retryIfCurrent((SVGAImageView) value, (String) target);
                return;
            case 2:
                SvgaFileLoadCallback.removeViewIfPresent((ViewGroup) target, (View) value);
                return;
            // Every type above 2 ends up here.
            default:
                PolicyHtmlCallback.loadPolicyHtml((WebView) target, (String) value);
                return;
        }
    }
}
