/*
 * Plays an SVGA animation parsed from a URL once and, in parallel, plays that URL's audio through
 * MediaImage, stopping the audio when the single pass finishes. A parse error does nothing: the
 * view is left as it was and no audio starts.
 */
package com.zalderio.live.Utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaNetworkLoadCallback implements SVGAParser.ParseCompletion {

    final SVGAImageView ivImg;

    final Context context;

    final URL url;

    public SvgaNetworkLoadCallback(SVGAImageView iv, Context ctx, URL u) {
        this.ivImg = iv;
        this.context = ctx;
        this.url = u;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {

        ivImg.setVideoItem(videoItem);

        ivImg.setLoops(1);

        ivImg.setCallback(new SVGACallback() {

            @Override
            public void onFinished() {
                ivImg.stopAnimation();

                MediaImage.stopSvgaAudio();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        ivImg.startAnimation();

        // Play the SVGA's embedded audio in parallel
        MediaImage.getDownloadExecutor().execute(() -> MediaImage.playSvgaAudio(context, url));
    }

    static void playSvgaAudio(Context context, URL url) {
        MediaImage.playSvgaAudio(context, url);
    }

    @Override
    public void onError() {

    }
}
