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
        // Type 0 goes to the MediaImage$1 handler. Every other value goes to MediaImage$2.
        switch (this.type) {
            case 0:
                MediaImage$1.playSvgaAudio(this.context, this.url);
                return;
            default:
                MediaImage$2.playSvgaAudio(this.context, this.url);
                return;
        }
    }
}
