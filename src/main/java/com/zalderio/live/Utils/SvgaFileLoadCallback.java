/*
 * Handles the result of parsing an SVGA animation from a local file. On success it plays the
 * animation once, drawing the username over its text layers when one is given, and removes
 * targetToRemove from parent when playback finishes. On a parse error it either hides the SVGA
 * view and shows the same file through Glide inside targetToRemove for 3.5 seconds, or removes
 * targetToRemove at once. Removal goes through parent and is skipped when parent is null.
 */
package com.zalderio.live.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity;

class SvgaFileLoadCallback implements SVGAParser.ParseCompletion {

    /**
     * Null, empty or whitespace-only means the animation plays with no dynamic text.
     */
    final String username;

    final SVGAImageView view;

    final ViewGroup parent;

    /**
     * Removed from parent after playback or on error; when it is a ViewGroup it also holds the
     * fallback image.
     */
    final View targetToRemove;

    final Context ctx;

    /**
     * Only read on the error path, as the Glide source for the fallback image.
     */
    final File file;

    public SvgaFileLoadCallback(String username, SVGAImageView view, ViewGroup parent, View targetToRemove, Context ctx, File file) {
        this.username = username;
        this.view = view;
        this.parent = parent;
        this.targetToRemove = targetToRemove;
        this.ctx = ctx;
        this.file = file;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // ✅ Draw the username onto the animation's text layers
        if (username != null && !username.trim().isEmpty()) {

            SVGADynamicEntity drawer = new SVGADynamicEntity();

            TextPaint paint = new TextPaint();
            paint.setColor(Color.WHITE);
            // The size is in pixels as passed, not scaled by screen density, unlike the 220dp
            // fallback below.
            paint.setTextSize(38f);
            paint.setFakeBoldText(true);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setShadowLayer(6f, 2f, 2f, Color.BLACK);

            // 1️⃣ Common text keys
            String[] keys = {
                    "name", "username", "userName", "text", "nickname", "nick_name",
                    "user_name", "title", "banner",
                    "svip_name", "svip_username", "svip", "vip_name",
                    "entry_name", "entry_text",
                    "name_key", "textKey", "txt_name", "tv_name",
                    "name_1", "text_1",
                    "user", "nick"
            };

            // The same text and paint are bound under every listed name, so whichever name the
            // animation uses for its text layer gets the username.
            for (String k : keys) {
                drawer.setDynamicText(username, paint, k);
            }
            // 2️⃣ Image keys → apply TEXT ONLY
            try {
                // This is a Kotlin internal member of the player library, reachable from Java only
                // under its module-suffixed name. Any exception here is swallowed, so the fixed
                // keys above and the playback below still go ahead.
                HashMap<String, ?> imgMap = videoItem.getImageMap$com_opensource_svgaplayer(); // field
                if (imgMap != null) {
                    for (String k : imgMap.keySet()) {
                        if (k != null && !k.isEmpty()) {
                            drawer.setDynamicText(username, paint, k);
                        }
                    }
                }
            } catch (Exception ignored) { }

            // 3️⃣ Sprite layer-based detection
            try {
                // Sprite image keys may repeat image-map keys; a repeated key is just given the
                // same text and paint again.
                List<SVGAVideoSpriteEntity> sprites = videoItem.getSpriteList$com_opensource_svgaplayer(); // field
                if (sprites != null) {
                    for (SVGAVideoSpriteEntity s : sprites) {
                        if (s != null && s.getImageKey() != null && !s.getImageKey().isEmpty()) {
                            drawer.setDynamicText(
                                    username,
                                    paint,
                                    s.getImageKey()
                            );
                        }
                    }
                }
            } catch (Exception ignored) { }

            // 4️⃣ Wrap the entity and the dynamic text in one drawable
            SVGADrawable wrap = new SVGADrawable(videoItem, drawer);
            // The drawable carries the dynamic entity, which setVideoItem alone would not, so the
            // username shows only on this path.
            view.setImageDrawable(wrap);

        } else {
            // ✅ NO NAME → NORMAL PLAY
            view.setVideoItem(videoItem);
        }

        // One loop means onFinished fires after a single pass, and that callback is what removes
        // the overlay.
        view.setLoops(1);
        view.startAnimation();

        view.setCallback(new SVGACallback() {
            @Override public void onFinished() {
                view.stopAnimation();
                if (parent != null) {
                    parent.removeView(targetToRemove);
                }
            }
            @Override public void onStep(int f, double p) { }
            @Override public void onRepeat() { }
            @Override public void onPause() { }
        });
    }

    @Override
    public void onError() {
        try {
            if (targetToRemove instanceof ViewGroup) {
                ViewGroup holder = (ViewGroup) targetToRemove;

                if (view != null) {
                    view.setVisibility(View.GONE);
                }

                ImageView iv = new ImageView(ctx);

                // 220dp converted to pixels: at a density of 3.0 this is 660 by 660.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        (int) (220 * ctx.getResources().getDisplayMetrics().density),
                        (int) (220 * ctx.getResources().getDisplayMetrics().density)
                );

                params.gravity = Gravity.CENTER;
                iv.setLayoutParams(params);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

                holder.addView(iv);

                com.bumptech.glide.Glide.with(ctx)
                        .as(Drawable.class)
                        .load(file)
                        .into(iv);

                // After 3500 ms the whole holder, with the added image, is removed from parent.
                new Handler(Looper.getMainLooper()).postDelayed(() -> removeViewIfPresent(parent, targetToRemove), 3500);

            } else {
                removeIfGroupPresent(parent, targetToRemove);
            }
        } catch (Exception e) {
            // Any exception while building the fallback, for example from Glide with an unusable
            // context, removes the overlay at once so it does not stay on screen.
            removeIfGroupPresent(parent, targetToRemove);
        }
    }

    static void removeViewIfPresent(ViewGroup parent, View v) {
        removeIfGroupPresent(parent, v);
    }

    private static void removeIfGroupPresent(ViewGroup parent, View v) {
        if (parent != null) {
            parent.removeView(v);
        }
    }
}
