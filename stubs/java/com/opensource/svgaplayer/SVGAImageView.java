// Stand-in for com.opensource.svgaplayer.SVGAImageView (SVGAPlayer-Android 2.6; the renderer is not
// available here). A plain ImageView: an animation set on it shows as the stand-in SVGADrawable's solid
// placeholder, and playback only keeps time: one pass lasts frames / FPS seconds, after `loops` passes
// the callback gets onFinished (loops 0 = endless, so it never finishes by itself); pause, step and
// stop report as the library does.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private boolean animating;
    private SVGACallback callback;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::onPlaybackEnd;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem == null ? new SVGADynamicEntity() : dynamicItem);
        drawable.setCleared(true);
        setImageDrawable(drawable);
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    public void startAnimation() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        clock.removeCallbacks(finish);
        drawable.setCleared(false);
        animating = true;
        // With loops 0 the stub only marks itself animating and never calls onRepeat, while the
        // library loops endlessly and calls onRepeat after each pass. With loops above 0 the stub
        // also sends no onRepeat between passes.
        if (loops > 0) {
            SVGAVideoEntity item = drawable.getVideoItem();
            int frames = Math.max(1, item.getFrames() - drawable.getCurrentFrame());
            long pass = frames * 1000L / Math.max(1, item.getFPS());
            clock.postDelayed(finish, pass * loops);
        }
    }

    private void onPlaybackEnd() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null && callback != null) {
            int last = Math.max(0, drawable.getVideoItem().getFrames() - 1);
            // onStep arrives only here, once, at the end, and the drawable's current frame does
            // not advance during playback, while the library calls onStep on every frame it plays.
            callback.onStep(last, 1.0);
        }
        stopAnimation();
        if (callback != null) {
            callback.onFinished();
        }
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        clock.removeCallbacks(finish);
        animating = false;
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(clear);
        }
    }

    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null || frame < 0 || frame >= Math.max(1, drawable.getVideoItem().getFrames())) {
            return;
        }
        drawable.setCurrentFrame(frame);
        if (callback != null) {
            callback.onStep(frame, (frame + 1) / (double) Math.max(1, drawable.getVideoItem().getFrames()));
        }
        if (andPlay) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
