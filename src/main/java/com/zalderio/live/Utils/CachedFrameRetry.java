package com.zalderio.live.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalderio.live.R;

// The retry steps of CachedFrameLoader's download callbacks, run only while the view still wants the url.
final class CachedFrameRetry {

    static void retryIfCurrent(SVGAImageView view, String url) {
        if (url.equals(view.getTag(R.id.cached_frame_request))) {
            CachedFrameLoader.reloadFrame(view, url);
        }
    }

    static void retryOnError(String url, SVGAImageView view, boolean retry) {
        if (!url.equals(view.getTag(R.id.cached_frame_request))) return;
        if (retry) {
            view.setTag(R.id.cached_frame_request, null);
        } else {
            CachedFrameLoader.reloadFrame(view, url);
        }
    }
}
