package com.zalderio.live.Utils;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Callback for loadSVGAFromVip with the same behaviour as SvgaNetworkLoadCallback: one pass, audio stopped on
 * finish, and a second fetch of the URL on the download pool for sound.
 */
class SvgaVipLoadCallback implements SVGAParser.ParseCompletion {

    final SVGAImageView ivImg;

    final Context context;

    final URL url;

    public SvgaVipLoadCallback(SVGAImageView iv, Context ctx, URL u) {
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
