package com.zalderio.live.Utils;

import android.content.Context;

import java.net.URL;

// Deferred media callback; the type selects which handler receives the context and URL.
public final class MediaImageRunnable implements Runnable {
    public final int type;
    public final Context context;
    public final URL url;

    public MediaImageRunnable(Context context, URL url, int type) {
        this.type = type;
        this.context = context;
        this.url = url;
    }

    @Override
    public final void run() {
        // Type 0 goes to the SvgaNetworkLoadCallback handler. Every other value goes to SvgaVipLoadCallback.
        switch (this.type) {
            case 0:
                SvgaNetworkLoadCallback.playSvgaAudio(this.context, this.url);
                return;
            default:
                SvgaVipLoadCallback.playSvgaAudio(this.context, this.url);
                return;
        }
    }
}
