// Stand-in for com.opensource.svgaplayer.SVGADrawable (SVGAPlayer-Android 2.6): instead of rendering the
// animation it shows a solid placeholder of the animation's size, with the first dynamic text on it.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.Map;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint fill = new Paint();
    private boolean cleared = true;
    private int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
        fill.setColor(Color.argb(0x66, 0x80, 0x80, 0x80));
    }

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int currentFrame) {
        if (this.currentFrame != currentFrame) {
            this.currentFrame = currentFrame;
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return videoItem.width > 0 ? (int) videoItem.width : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return videoItem.height > 0 ? (int) videoItem.height : -1;
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared) {
            return;
        }
        canvas.drawRect(getBounds(), fill);
        for (Map.Entry<String, String> text : dynamicItem.dynamicText.entrySet()) {
            TextPaint paint = dynamicItem.dynamicTextPaint.get(text.getKey());
            if (paint != null && text.getValue() != null) {
                // The text starts at the centre of the bounds with the paint's own alignment,
                // where the library draws each dynamic text inside the frame of the layer named by
                // its key.
                canvas.drawText(text.getValue(), getBounds().exactCenterX(), getBounds().exactCenterY(), paint);
            }
            break;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
