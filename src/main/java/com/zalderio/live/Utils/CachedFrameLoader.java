/*
 * Shows either a static image or a looping SVGA animation from a URL in an SVGAImageView. load()
 * formats the URL and clears the view for an empty result. Image URLs go straight to Glide. Any
 * other URL is stored in the view tag R.id.cached_frame_request, then served from the decoded
 * cache or fetched through download(). Every async callback compares that tag with its own URL and
 * drops its result when they differ, so only the newest request reaches the view. preloadBubble()
 * fills the same static cache without a view, and the warming set keeps one download per URL in
 * flight.
 */
package com.zalderio.live.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.zalderio.live.R;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Map;
import java.util.WeakHashMap;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;

public final class CachedFrameLoader {

    /**
     * Shared by load() and preloadBubble(), keyed by the formatted URL, with a budget of 16 * 1024
     * * 1024 = 16,777,216 bytes measured by sizeOf; only entities without audio are ever put here.
     */
    private static final LruCache<String, SVGAVideoEntity> decoded
            = new LruCache<String, SVGAVideoEntity>(16 * 1024 * 1024) {
        // The size measured when an entity is first seen is reused, so the cache subtracts
        // exactly what it added even if the entity's bitmaps change later. LruCache calls
        // sizeOf under its own lock.
        private final Map<SVGAVideoEntity, Integer> sizes =
                new WeakHashMap<SVGAVideoEntity, Integer>();

        @Override
        public int sizeOf(String key, SVGAVideoEntity value) {
            // Later calls for the same entity, such as the removal accounting, return the size
            // recorded on its first call.
            Integer known = sizes.get(value);
            if (known != null) return known;
            long bytes = 0;
            // Only bitmaps that are non-null and not recycled count toward the size.
            for (Bitmap b : (Collection<Bitmap>) value.getImageMap$com_opensource_svgaplayer().values()) {
                if (b != null && !b.isRecycled()) {
                    bytes += b.getAllocationByteCount();
                }
            }
            // The long sum is clamped to [1, Integer.MAX_VALUE]: an entity with no live bitmaps
            // still counts as 1 byte, and a sum of 3,000,000,000 is stored as 2,147,483,647.
            int size = (int) Math.min(Integer.MAX_VALUE, Math.max(1, bytes));
            sizes.put(value, size);
            return size;
        }
    };

    private static final Set<String> warming =
            Collections.synchronizedSet(new HashSet<String>());

    private CachedFrameLoader() {}

    /**
     * Second attempt: the same download with retry set, so its failures clear the tag instead of
     * scheduling another try.
     */
    public static void reloadFrame(final SVGAImageView view, final String url) {
        download(view, url, true);
    }

    /**
     * Runs one Glide download-only request for url into a local file, then either shows the file
     * as an image or parses it as SVGA; retry marks the second and final attempt.
     */
    private static void download(final SVGAImageView view,
                                 final String url,
                                 final boolean retry) {
        // The retry asks Glide with DiskCacheStrategy.DATA instead of the first attempt's DiskCacheStrategy.AUTOMATIC.
        Glide.with(view)
                .downloadOnly()
                .load(url)
                .diskCacheStrategy(retry ? DiskCacheStrategy.DATA : DiskCacheStrategy.AUTOMATIC)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable error) {
                        // The tag no longer holds this URL when a newer load() has rebound or
                        // cleared the view, so this result is ignored.
                        if (!url.equals(view.getTag(R.id.cached_frame_request))) return;
                        if ((view.getContext().getApplicationInfo().flags
                                & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            String path = url.split("[?]", 2)[0];
                        }
                        // First attempt retries once after a delay; the retry gives up.
                        if (retry) {
                            // Clearing the tag lets a later load() with the same URL start a fresh
                            // download instead of stopping at its repeat-call check.
                            view.setTag(R.id.cached_frame_request, null);
                        } else {
                            // After 1500 ms the tag is checked again, because the view may have
                            // been given another URL during the wait.
                            view.postDelayed(() -> {
                                if (url.equals(view.getTag(R.id.cached_frame_request))) {
                                    reloadFrame(view, url);
                                }
                            }, 1500L);
                        }
                    }

                    @Override
                    public void onResourceReady(File file, Transition<? super File> transition) {
                        if (!url.equals(view.getTag(R.id.cached_frame_request))) return;

                        // Files that decode as bitmaps are shown as static images, the rest is parsed as SVGA.
                        try {
                            // With inJustDecodeBounds set, only the file header is read and no
                            // pixels are allocated; positive outWidth and outHeight mean
                            // BitmapFactory can decode the file.
                            android.graphics.BitmapFactory.Options opts =
                                    new android.graphics.BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            android.graphics.BitmapFactory.decodeFile(
                                    file.getAbsolutePath(), opts);
                            if (opts.outWidth > 0 && opts.outHeight > 0) {
                                // The tag is left set here; a later load() for a different URL
                                // clears this Glide request.
                                Glide.with(view)
                                        .as(Drawable.class)
                                        .load(file)
                                        .fitCenter()
                                        .into(view);
                                return;
                            }

                            new SVGAParser(view.getContext().getApplicationContext())
                                    .decodeFromInputStream(new FileInputStream(file),
                                            file.getAbsolutePath(),
                                            new SVGAParser.ParseCompletion() {
                                                @Override
                                                public void onComplete(SVGAVideoEntity entity) {
                                                    // Same condition as load()'s allowCache, so entities
                                                    // are cached only for the view that reads the cache,
                                                    // and only when they have no audio.
                                                    if (view.getId() == R.id.commentBubbleBg
                                                            && entity.getAudioList$com_opensource_svgaplayer().isEmpty()) {
                                                        decoded.put(url, entity);
                                                    }
                                                    // View changes are posted to the view's own thread,
                                                    // and the tag is checked again there because the
                                                    // view may have been rebound since parsing began.
                                                    view.post(() -> {
                                                        if (!url.equals(view.getTag(
                                                                R.id.cached_frame_request))) {
                                                            return;
                                                        }
                                                        view.setVideoItem(entity);
                                                        // Same loop setting as the cache-hit path in load().
                                                        view.setLoops(0);
                                                        view.startAnimation();
                                                    });
                                                }
                                                @Override
                                                public void onError() {
                                                    view.post(() -> {
                                                        if (!url.equals(view.getTag(
                                                                R.id.cached_frame_request))) {
                                                            return;
                                                        }
                                                        // A parse error on the first attempt retries at
                                                        // once, with no delay; on the retry it gives up and
                                                        // clears the tag.
                                                        if (!retry) {
                                                            reloadFrame(view, url);
                                                        } else {
                                                            view.setTag(
                                                                    R.id.cached_frame_request,
                                                                    null);
                                                        }
                                                    });
                                                }
                                            },
                                            true, null, null);
                        } catch (Exception e) {
                            // Any exception, including a missing file from FileInputStream, ends
                            // this attempt and clears the tag so the URL can be requested again.
                            view.setTag(R.id.cached_frame_request, null);
                        }
                    }
                });
    }

    public static void load(final SVGAImageView view, final String rawUrl) {
        // Only the commentBubbleBg view reads the decoded cache. For it, clearing after detach and
        // after stop is turned off, so the view keeps its loaded item.
        final boolean allowCache = view.getId() == R.id.commentBubbleBg;
        if (allowCache) {
            view.setClearsAfterDetached(false);
            view.setClearsAfterStop(false);
        }

        final String url = MediaImage.getFormattedImageUrl(rawUrl);

        // An empty URL resets everything: the tag, any Glide request and any running animation.
        if (url.isEmpty()) {
            view.setTag(R.id.cached_frame_request, null);
            Glide.with(view).clear(view);
            view.stopAnimation(false);
            view.setVideoItem(null);
            return;
        }

        // Setting the tag to null makes any pending SVGA callback for an earlier URL discard its
        // result before Glide shows the image.
        if (FrameMediaType.isImage(url)) {
            view.setTag(R.id.cached_frame_request, null);
            Glide.with(view)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .fitCenter()
                    .into(view);
            return;
        }

        // A repeat call for the URL already requested starts no new download. It only calls e()
        // when the drawable is a SVGADrawable.
        if (url.equals(view.getTag(R.id.cached_frame_request))) {
            if (view.getDrawable() instanceof SVGADrawable) view.startAnimation();
            return;
        }

        // The tag is set before the old work is cleared, so callbacks from the previous request
        // see a different URL and stop.
        view.setTag(R.id.cached_frame_request, url);
        Glide.with(view).clear(view);
        view.stopAnimation(false);
        view.setVideoItem(null);

        // LruCache.get also marks the hit as most recently used.
        final SVGAVideoEntity hit =
                allowCache ? decoded.get(url) : null;
        // A cached entity with an empty image map is not used; the view falls through to a fresh
        // download.
        if (hit != null && !hit.getImageMap$com_opensource_svgaplayer().isEmpty()) {
            view.setVideoItem(hit);
            view.setLoops(0);
            view.startAnimation();
            return;
        }

        download(view, url, false);
    }

    public static void preloadBubble(final Context ctx, final String rawUrl) {
        // Null, blank and the literal text "null" are ignored before any formatting.
        if (rawUrl == null || rawUrl.trim().isEmpty() || "null".equals(rawUrl)) {
            return;
        }
        final String url = MediaImage.getFormattedImageUrl(rawUrl);
        if (decoded.get(url) != null) return;
        // add returns false when a preload for this URL is already in flight; every terminal
        // callback below removes the URL again.
        if (!warming.add(url)) return;
        // The application context ties the request to the app rather than to an activity that may
        // finish first.
        final Context app = ctx.getApplicationContext();
        Glide.with(app)
                .downloadOnly()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onLoadFailed(Drawable error) {
                        warming.remove(url);
                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        warming.remove(url);
                    }
                    @Override
                    public void onResourceReady(File file, Transition<? super File> transition) {
                        // Image URLs are only downloaded; nothing is decoded or added to the
                        // decoded cache.
                        if (FrameMediaType.isImage(url)) {
                            warming.remove(url);
                            return;
                        }
                        try {
                            new SVGAParser(app)
                                    .decodeFromInputStream(new FileInputStream(file),
                                            file.getAbsolutePath(),
                                            new SVGAParser.ParseCompletion() {
                                                @Override
                                                public void onComplete(SVGAVideoEntity e) {
                                                    // Unlike the view path, there is no view-id check:
                                                    // any entity without audio is cached.
                                                    if (e.getAudioList$com_opensource_svgaplayer().isEmpty()) {
                                                        decoded.put(url, e);
                                                    }
                                                    warming.remove(url);
                                                }
                                                @Override
                                                public void onError() {
                                                    warming.remove(url);
                                                }
                                            }, true, null, null);
                        } catch (Exception e) {
                            warming.remove(url);
                        }
                    }
                });
    }
}
