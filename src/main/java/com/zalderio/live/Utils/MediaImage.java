/*
 * Turns media references such as server paths, relative paths and bare file names into full server
 * URLs carrying the current user's uid and token. It then shows them as SVGA animations, single
 * SVGA frames, Glide images or MP4 videos. Downloaded SVGA and MP4 files are kept in the app cache
 * directory and recorded as downloaded in SQLiteHelper, so later calls can load them from disk
 * instead of the network. Network work runs on one shared six-thread pool, and results are posted
 * back to the main thread before any view is touched. Audio pulled out of an SVGA archive plays
 * through one static MediaPlayer, which is swapped only while holding the class lock.
 */
package com.zalderio.live.Utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.liveroom.LiveCommentAdapter;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * All members are static, so the download pool and the single audio player are shared by every
 * caller in the process.
 */
public class MediaImage {

    /**
     * Only audio player; it is read and replaced only under the MediaImage class lock, through the
     * synchronized stopAudio or the synchronized block in extractAudioFromSvga.
     */
    private static MediaPlayer mediaPlayer;

    // 🔹 SVGA / Audio / Video Download Executor
    private static final ExecutorService downloadExecutor = Executors.newFixedThreadPool(6);

    /**
     * Exposes the pool so other classes can queue work on the same six threads; all submitted
     * tasks share that bound, so at most six run at once and the rest wait in the queue.
     */
    public static ExecutorService getDownloadExecutor() {
        return downloadExecutor;
    }
    /**
     * Computed once when the class initialises, from Servers.BaseUrl at that moment; only
     * loadSVGAFromVip reads it.
     */
    public static String BaseUrl=Servers.BaseUrl + "/api/v1/vip_svgs/";
    /**
     * Format image/svga/mp4 url to full URL with uid and token.
     */
    public static String getFormattedImageUrl(String url) {
        // Reads MainActivity's uid and token at call time; when either is null or empty, no
        // credentials are appended.
        return getFormattedImageUrl(url, MainActivity.currentUid, MainActivity.currentToken);
    }

    public static String getFormattedImageUrl(String url, String userId, String token) {
        // Null or blank input returns an empty string rather than null, so callers can test with
        // isEmpty.
        if (url == null || url.trim().isEmpty()) return "";
        String path = url.trim();

        // Only non-absolute values are tried for server-path conversion, for example
        // "data/user_42/pic.png", which matches the regex. A null or empty conversion result
        // leaves the path to the prefix rules below.
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            if (path.contains("/home/")
                    || path.contains("private_uploads/users/")
                    || path.matches("(?:.*/)?user_[0-9]+/[^/]+")) {
                String converted = LiveCommentAdapter.convertServerPathToApiUrl(path);
                if (converted != null && !converted.isEmpty()) {
                    path = converted;
                }
            }
        }

        // First matching branch wins. For example, "gifts/rose.svga" becomes BaseUrl +
        // "/api/v1/gifts/rose.svga", "rose.svga" goes to vip_svgs, "a/b.png" goes to profileimage
        // and "logo.png" becomes BaseUrl + "/api/v1/logo.png". The ".svga" test comes before the
        // generic "/" test, so "x/y.svga" also goes to vip_svgs.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // Already a full URL
        } else if (path.startsWith("/")) {
            path = Servers.BaseUrl + path;
        } else if (path.startsWith("uploads/")) {
            path = Servers.BaseUrl + "/" + path;
        } else if (path.startsWith("profileimage/") || path.startsWith("user_post/") || path.startsWith("vip_svgs/")
                || path.startsWith("entry_effects/") || path.startsWith("gifts/") || path.startsWith("themes/")
                || path.startsWith("theme/")) {
            path = Servers.BaseUrl + "/api/v1/" + path;
        } else if (path.startsWith("private_uploads/")) {
            path = Servers.BaseUrl + "/api/v1/profileimage/" + path;
        } else if (path.contains(".svga")) {
            path = Servers.BaseUrl + "/api/v1/vip_svgs/" + path;
        } else if (path.contains("/")) {
            path = Servers.BaseUrl + "/api/v1/profileimage/" + path;
        } else {
            path = Servers.BaseUrl + "/api/v1/" + path;
        }

        // Force HTTPS
        if (path.startsWith("http://admin.appserver.example")) {
            path = path.replace("http://admin.appserver.example", "https://admin.appserver.example");
        } else if (path.startsWith("http://appserver.example")) {
            path = path.replace("http://appserver.example", "https://appserver.example");
        }

        if (userId != null && !userId.isEmpty() && token != null && !token.isEmpty() && !path.contains("uid=")) {
            String separator = path.contains("?") ? "&" : "?";
            path += separator + "uid=" + userId + "&token=" + token;
        }

        return path;
    }

    /**
     * Substring test, case-insensitive, so ".mp4" anywhere in the URL, including its query,
     * counts.
     */
    private static boolean isMp4(String url) {
        return url.toLowerCase().contains(".mp4");
    }

    /**
     * Any exception from removal is discarded, so a cleanup posted to the main thread cannot crash
     * it.
     */
    private static void removeViewQuietly(ViewGroup parent, View view) {
        try {
            parent.removeView(view);
        } catch (Exception ignored) {
        }
    }

    /**
     * Formats the URL, then plays from cache if the download is recorded and present, otherwise
     * downloads on the pool and plays when finished.
     */
    public static void playMediaReusable(Context context, String url, VideoView videoView, ViewGroup parent) {
        if (url == null || url.trim().isEmpty()) return;

        url = getFormattedImageUrl(url);
        SQLiteHelper db = SQLiteHelper.getInstance(context);
        // The cache file name is the text after the last slash, including any query string that
        // formatting appended.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File cacheDir = context.getCacheDir();
        File mediaFile = new File(cacheDir, fileName);

        // Looked up by the full formatted URL, query included; the SVGA playback paths strip the
        // query before looking up.
        SQLiteHelper.FileModel record = db.getFileByUrl(url);
        // Earlier playback is stopped and hidden before the cache decision, so the view stays
        // hidden until playMp4FromFile shows it again.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
        }

        // A record alone is not enough: the file must also exist, otherwise the media is
        // downloaded again and overwritten.
        if (record != null && record.downloaded == 1 && mediaFile.exists()) {
            if (isMp4(url)) playMp4FromFile(context, mediaFile, videoView, parent);
        } else {
            final String finalUrl = url;
            // The URL is copied into a final local so the lambda can capture it.
            downloadExecutor.submit(() -> downloadAndPlayMediaImpl(finalUrl, mediaFile, db, context, videoView, parent));
        }
    }

    /**
     * Runs on a pool thread. The context is cast to Activity for runOnUiThread; any failure is
     * only logged, and the VideoView stays hidden.
     */
    private static void downloadAndPlayMediaImpl(String urlStr, File mediaFile, SQLiteHelper db, Context context, VideoView videoView, ViewGroup parent) {
        try {
            String finalUrl = urlStr;

            // Check if URL already has uid
            if (!finalUrl.contains("uid=") && MainActivity.currentUid != null && !MainActivity.currentUid.isEmpty()
                    && MainActivity.currentToken != null && !MainActivity.currentToken.isEmpty()) {
                String separator = finalUrl.contains("?") ? "&" : "?";
                finalUrl += separator + "uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
            }

            // Writes straight into the cache file; the loop ends when read returns 0 or -1.
            try (InputStream is = new URL(finalUrl).openStream();
                 FileOutputStream fos = new FileOutputStream(mediaFile)) {
                byte[] buffer = new byte[16384];
                int len;
                while ((len = is.read(buffer)) > 0) fos.write(buffer, 0, len);
            }

            // Save record in DB
            db.insertOrUpdateFile(urlStr, mediaFile.getAbsolutePath(), 1);
            ((Activity) context).runOnUiThread(() -> playMp4IfMedia(urlStr, context, mediaFile, videoView, parent));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-MP4 downloads are cached and recorded but not played.
     */
    private static void playMp4IfMedia(String url, Context context, File mediaFile, VideoView videoView, ViewGroup parent) {
        if (isMp4(url)) playMp4FromFile(context, mediaFile, videoView, parent);
    }

    /**
     * Must run on the main thread because it changes views; a missing file only detaches the
     * VideoView.
     */
    private static void playMp4FromFile(Context context, File file, VideoView videoView, ViewGroup parent) {
        if (!file.exists()) {
            if (parent != null) parent.removeView(videoView);
            return;
        }

        try {
            videoView.setVisibility(View.VISIBLE);
            videoView.stopPlayback();
            videoView.setVideoPath(file.getAbsolutePath());

            // Playback starts only once the media is prepared, at full volume and without looping.
            videoView.setOnPreparedListener(mp -> {
                mp.setLooping(false);
                mp.setVolume(1f, 1f);
                videoView.start();
            });

            // One-shot: when playback finishes, the view is hidden and detached from parent.
            videoView.setOnCompletionListener(mp -> {
                videoView.stopPlayback();
                videoView.setVisibility(View.GONE);
                if (parent != null) parent.removeView(videoView);
            });

            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog.
            videoView.setOnErrorListener((mp, what, extra) -> {
                videoView.setVisibility(View.GONE);
                if (parent != null) parent.removeView(videoView);
                return true;
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (parent != null) parent.removeView(videoView);
        }
    }

    // =========================================================
    // ============ SVGA PARENT-SAFE METHODS ===================
    // =========================================================

    /**
     * Loads the file unless the hosting activity is finishing or destroyed.
     */
    private static void loadFromFileIfActive(Context context,
                                             SVGAImageView view,
                                             File file,
                                             ViewGroup parent,
                                             View targetToRemove,
                                             String username) {
        // Contexts that are not an Activity skip this check and always load.
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            if (a.isFinishing() || a.isDestroyed()) {
                return;
            }
        }

        loadFromFile(context, view, file, parent, targetToRemove, username);
    }

    /**
     * Returns true when the value is a plain image and Glide has taken it. The SVGA animation and
     * item are cleared first so an earlier animation does not draw over the image.
     */
    private static boolean loadFrameImage(SVGAImageView imageView, String urlOrPath) {
        if (!FrameMediaType.isImage(urlOrPath)) return false;

        imageView.stopAnimation(true);
        imageView.setVideoItem(null);

        Glide.with(imageView)
                .load(getFormattedImageUrl(urlOrPath))
                .fitCenter()
                .into(imageView);
        return true;
    }

    /**
     * Downloads url into a temporary file beside target and moves it there once it is whole, so an
     * interrupted download never leaves a partial target behind.
     */
    private static void downloadWhole(String url, File target) throws IOException {
        // The temp file is created in the target's own directory, so renameTo moves it within one
        // filesystem.
        File tmpFile = File.createTempFile("svga", ".tmp", target.getParentFile());
        try (InputStream is = new URL(url).openStream();
             FileOutputStream fos = new FileOutputStream(tmpFile)) {
            byte[] buffer = new byte[16384];
            int len;
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception ex) {
            // A partial temp file is deleted before the failure is rethrown to the caller.
            tmpFile.delete();
            throw ex;
        }
        // If renameTo returns false, the temp file is removed and an IOException is thrown, so the
        // caller treats it as a failed download.
        if (!tmpFile.renameTo(target)) {
            tmpFile.delete();
            throw new IOException("Could not move " + tmpFile + " to " + target);
        }
    }

    /**
     * Download SVGA static in DB + cache → then load as static (middle frame)
     */
    private static void downloadSvgaStatic(String urlStr,
                                           File svgaFile,
                                           SQLiteHelper db,
                                           Context context,
                                           SVGAImageView ivImg) {
        // Runs on a pool thread, and credentials are appended only when missing. If they are
        // appended, finalUrl gains them while the DB key below stays urlStr.
        String finalUrl = urlStr;
        // Check if URL already has uid
        if (!urlStr.contains("uid=") && MainActivity.currentUid != null && !MainActivity.currentUid.isEmpty()
                && MainActivity.currentToken != null && !MainActivity.currentToken.isEmpty()) {
            String separator = urlStr.contains("?") ? "&" : "?";
            finalUrl += separator + "uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
        }

        try {
            downloadWhole(finalUrl, svgaFile);

            // Keyed by urlStr with its query kept, the same key loadSVGAStaticFromNetwork uses for
            // its lookup.
            db.insertOrUpdateFile(urlStr, svgaFile.getAbsolutePath(), 1);

            // Both branches hand the cached file to loadSVGAStaticFromFile on the main thread.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(() -> loadSVGAStaticFromFile(context, ivImg, svgaFile));
            } else {
                new Handler(Looper.getMainLooper()).post(() -> loadSVGAStaticFromFile(context, ivImg, svgaFile));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // If the download or move fails, the animation is decoded straight from the network
            // without caching. It then shows the middle frame: 40 frames gives frame 20, and 1
            // frame gives frame 0 by integer division.
            SVGAParser parser = new SVGAParser(context);
            try {
                parser.decodeFromURL(new URL(finalUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        stopSvgaAudio();
                        ivImg.setVideoItem(videoItem);
                        ivImg.setLoops(1);
                        int frameIndex = videoItem.getFrames() / 2;
                        ivImg.stepToFrame(frameIndex, false);
                    }

                    @Override
                    public void onError() { }
                }, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Pool-thread half of animated playback: download, record, then hand back to the main thread.
     * On failure only the optional overlay is removed.
     */
    private static void downloadSvgaToFileImpl(String urlStr,
                                               File svgaFile,
                                               SQLiteHelper db,
                                               Context context,
                                               SVGAImageView view,
                                               ViewGroup parent,
                                               View targetToRemove,
                                               String username)
    {

        try {

            // ✅ attach uid & token FIRST
            String finalUrl = urlStr;

            if (!finalUrl.contains("uid=")
                    && MainActivity.currentUid != null
                    && !MainActivity.currentUid.isEmpty()
                    && MainActivity.currentToken != null
                    && !MainActivity.currentToken.isEmpty()) {

                String separator = finalUrl.contains("?") ? "&" : "?";

                finalUrl += separator
                        + "uid=" + MainActivity.currentUid
                        + "&token=" + MainActivity.currentToken;
            }

            // ✅ now download using finalUrl
            downloadWhole(finalUrl, svgaFile);

            // ✅ store the URL without query params in DB
            db.insertOrUpdateFile(stripQueryParams(urlStr), svgaFile.getAbsolutePath(), 1);

            // Posted through the main looper whatever kind of context it is; loadFromFileIfActive
            // then drops the load if the activity is finishing or destroyed.
            new Handler(Looper.getMainLooper()).post(() ->
                    loadFromFileIfActive(context, view, svgaFile, parent, targetToRemove, username)
            );

        } catch (Exception e) {
            e.printStackTrace();

            // Removal happens only when both parent and targetToRemove are given; the SVGA view
            // itself is left attached.
            if (parent != null && targetToRemove != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        removeViewQuietly(parent, targetToRemove)); // ✅ safe removal
            }
        }

    }

    /** Delegates looping SVGA loading to CachedFrameLoader */
    public static void loadSVGALoopFromDBOrNetwork(Context context, SVGAImageView ivImg, String urlStr) {
        // Loading and caching happen entirely in CachedFrameLoader with the raw urlStr; this
        // method does no formatting and no DB work.
        CachedFrameLoader.load(ivImg, urlStr);
    }
    /** Load looping SVGA from local file */
    public static void loadSVGALoopFromFile(Context context, SVGAImageView ivImg, File file) {
        // A null or missing file is ignored without touching the view.
        if (file == null || !file.exists()) return; // ensure file exists

        SVGAParser parser = new SVGAParser(context);
        try {
            parser.decodeFromInputStream(new FileInputStream(file), file.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    ivImg.setVideoItem(videoItem);
                    ivImg.setLoops(0); // infinite loop
                    ivImg.startAnimation();
                }

                @Override
                public void onError() { }
            }, true, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** Delegates looping SVGA loading to CachedFrameLoader */
    public static void loadSVGALoopFromNetwork(Context context, SVGAImageView ivImg, String urlStr) {
        CachedFrameLoader.load(ivImg, urlStr);
    }
    /** Load SVGA from DB cache or network as static (middle frame) */
    public static void loadSVGAStaticFromNetwork(Context context, SVGAImageView ivImg, String urlStr) {
        // Image URLs are handed to Glide and end here. Otherwise any Glide request on the view is
        // cleared so it cannot replace the SVGA frame later.
        if (loadFrameImage(ivImg, urlStr)) {
            return;
        }
        Glide.with(ivImg).clear(ivImg);

        // ✅ If no URL provided, do nothing
        if (urlStr == null || urlStr.trim().isEmpty()) {
            return;
        }

        urlStr = getFormattedImageUrl(urlStr);
        SQLiteHelper db = SQLiteHelper.getInstance(context);
        // Query text is cut from the name, so "…/vip_svgs/crown.svga?uid=7&token=t" is cached as
        // "crown.svga".
        String fileName = urlStr.substring(urlStr.lastIndexOf("/") + 1);

        if (fileName.contains("?")) fileName = fileName.substring(0, fileName.indexOf("?"));

        File cacheDir = context.getCacheDir();
        File svgaFile = new File(cacheDir, fileName);

        try {
            // Order of lookup: the DB record's path, then a cache file with the derived name, then
            // a background download.
            SQLiteHelper.FileModel record = db.getFileByUrl(urlStr);

            if (record != null && record.downloaded == 1 && record.path != null) {
                File cachedFile = new File(record.path);
                if (cachedFile.exists()) {
                    loadSVGAStaticFromFile(context, ivImg, cachedFile);
                    return;
                }
            }

            // A cache file found without a usable record is recorded before loading, so the next
            // call takes the DB path.
            if (svgaFile.exists()) {
                db.insertOrUpdateFile(urlStr, svgaFile.getAbsolutePath(), 1);
                loadSVGAStaticFromFile(context, ivImg, svgaFile);
            } else {
                final String finalUrlStr = urlStr;
                downloadExecutor.submit(() -> downloadSvgaStatic(finalUrlStr, svgaFile, db, context, ivImg));
            }

        } catch (Exception e) {
            // DB or file errors fall back to decoding directly from the network, without caching.
            e.printStackTrace();
            SVGAParser parser = new SVGAParser(context);
            try {
                parser.decodeFromURL(new URL(urlStr), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        stopSvgaAudio();
                        ivImg.setVideoItem(videoItem);
                        ivImg.setLoops(1);
                        int frameIndex = videoItem.getFrames() / 2;
                        ivImg.stepToFrame(frameIndex, false);
                    }

                    @Override
                    public void onError() { }
                }, null);
            } catch (Exception ex) { ex.printStackTrace(); }
        }
    }

    /** Load SVGA static from local file */
    public static void loadSVGAStaticFromFile(Context context, SVGAImageView svgaImageView, File file) {
        // Shows one frame: one loop is set and the view steps to the middle frame without playing.
        if (!file.exists()) return;

        SVGAParser parser = new SVGAParser(context);
        try {
            parser.decodeFromInputStream(new FileInputStream(file), file.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgaImageView.setVideoItem(videoItem);
                    svgaImageView.setLoops(1);

                    // Any clip in the shared player is stopped and released when a static frame is
                    // shown.
                    stopSvgaAudio();

                    // ✅ Instead of e(), pause at the middle frame
                    int totalFrames = videoItem.getFrames();
                    int pauseFrame = totalFrames / 2; // for middle view
                    svgaImageView.stepToFrame(pauseFrame, false);
                }

                @Override
                public void onError() { }
            }, true, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache file name is taken from the formatted URL, query included, while the DB lookup
     * uses the stripped URL. Both a downloaded record and the file must exist to skip the
     * download.
     */
    public static void playSvgaReusable(Context context, String url, SVGAImageView view, ViewGroup parent, View targetToRemove, String username) {
        if (url == null || url.trim().isEmpty()) return;

        url = getFormattedImageUrl(url);

        SQLiteHelper db = SQLiteHelper.getInstance(context);
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File cacheDir = context.getCacheDir();

        File svgaFile = new File(cacheDir, fileName);
        SQLiteHelper.FileModel record = db.getFileByUrl(stripQueryParams(url));

        if (record != null && record.downloaded == 1) {
            if (svgaFile.exists()) {
                loadFromFile(context, view, svgaFile, parent, targetToRemove, username);
                return;
            }
        }

        downloadAndPlay(context, url, svgaFile, view, parent, targetToRemove, db, username);
    }

    /**
     * Plays an SVGA by URL with no parent view.
     *
     * <p>Resolution order:
     * <ol>
     *   <li>SQLite DB cache check — if found and file exists locally, load instantly (no network).</li>
     *   <li>Not in DB/disk — download, save locally, mark in DB, then load.</li>
     * </ol>
     *
     * <p>No {@code ViewGroup parent} is required.
     *
     * @param context Activity or application context.
     * @param url     Remote URL of the SVGA file; ignored when null or empty.
     * @param view    The {@link SVGAImageView} to render into.
     */
    public static void playSvgaReusableNoParent(Context context, String url, SVGAImageView view) {
        if (url == null || url.trim().isEmpty()) return;

        url = getFormattedImageUrl(url);
        SQLiteHelper db = SQLiteHelper.getInstance(context);

        try {
            // On a hit, the record's stored path is used directly rather than the name derived
            // from the URL.
            SQLiteHelper.FileModel record = db.getFileByUrl(stripQueryParams(url));

            // ✅ DB CHECK — file already downloaded, load instantly
            if (record != null && record.downloaded == 1 && record.path != null) {
                File localFile = new File(record.path);
                if (localFile.exists()) {
                    // Passing a null parent means a failed load removes nothing.
                    loadFromFile(context, view, localFile, null);
                    return;
                }
            }

            // Not in DB / not on disk — download, cache, then play
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File cacheDir = context.getCacheDir();
            File svgaFile = new File(cacheDir, fileName);
            // The null parent, target and username mean no view removal and no username passed to
            // the load callback.
            downloadAndPlay(context, url, svgaFile, view, null, null, db, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ===================== HELPER METHODS =====================
    private static void loadFromFile(Context context, SVGAImageView view, File file, ViewGroup parent) {
        // Convenience form with no separate removal target and no username.
        loadFromFile(context, view, file, parent, null, null);
    }

    /**
     * Main thread only. A missing file or a parse setup error detaches viewToCleanUp from parent.
     * Text overlay, completion and removal happen in SvgaFileLoadCallback.
     */
    private static void loadFromFile(Context context, SVGAImageView view, File file, ViewGroup parent, View targetToRemove, String username) {

        //  Without an explicit targetToRemove, the SVGA view itself is removed from the parent
        View viewToCleanUp = (targetToRemove != null) ? targetToRemove : view;

        // Cleanup removes targetToRemove if one was given, otherwise the SVGA view.
        if (!file.exists()) {
            // 🔥 Clean up immediately if file is missing
            if (parent != null) parent.removeView(viewToCleanUp);
            return;
        }

        SVGAParser parser = new SVGAParser(context);
        try {
            parser.decodeFromInputStream(new FileInputStream(file), file.getName(),
                    new SvgaFileLoadCallback(username, view, parent, viewToCleanUp, context, file), true, null, null);
        } catch (Exception e) {
            // Setup errors raised before parsing starts, such as the stream failing to open,
            // detach the cleanup view right away.
            e.printStackTrace();
            if (parent != null) parent.removeView(viewToCleanUp);
        }
    }

    /**
     * Public single-play load: it plays once, stops on finish, and falls back to the launcher
     * drawable for a missing file or a failed parse.
     */
    public static void loadSVGAFromFile(Context context,
                               SVGAImageView svgaImageView,
                               File file) {

        if (!file.exists()) {
            svgaImageView.setImageResource(R.drawable.ic_launcher_foreground);
            return;
        }

        // 🔥 ALWAYS STOP OLD AUDIO FIRST
        stopAudio();

        SVGAParser parser = new SVGAParser(context);

        try {
            parser.decodeFromInputStream(new FileInputStream(file),
                    file.getName(),
                    new SVGAParser.ParseCompletion() {

                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {

                            svgaImageView.setVideoItem(videoItem);
                            svgaImageView.setLoops(1);

                            // Only the finish event is acted on; it stops the animation, and the
                            // repeat, pause and step events do nothing.
                            svgaImageView.setCallback(new SVGACallback() {

                                @Override
                                public void onFinished() {
                                    svgaImageView.stopAnimation();
                                }

                                @Override
                                public void onRepeat() { }

                                @Override
                                public void onPause() { }

                                @Override
                                public void onStep(int i, double v) { }

                            });

                            svgaImageView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            // A parse failure shows the same placeholder as a missing file.
                            svgaImageView.setImageResource(R.drawable.ic_launcher_foreground);
                        }

                    }, true, null, null);

        } catch (Exception e) {
            e.printStackTrace();
            svgaImageView.setImageResource(R.drawable.ic_launcher_foreground);
        }
    }
    /** Download the SVGA file in background and play it */
    private static void downloadAndPlay(Context context,
                                        String urlStr,
                                        File svgaFile,
                                        SVGAImageView view,
                                        ViewGroup parent,
                                        View targetToRemove,
                                        SQLiteHelper db,
                                        String username) {

        // Returns at once; the download, DB record and main-thread load happen in
        // downloadSvgaToFileImpl on a pool thread.
        downloadExecutor.submit(() ->
                downloadSvgaToFileImpl(urlStr, svgaFile, db, context, view, parent, targetToRemove, username));
    }

    /** Stops a recycled view's animation and clears what it showed. */
    public static void clearSVGA(SVGAImageView view) {
        // Clearing the drawable also drops any still image a static frame or Glide load left in
        // the view.
        view.stopAnimation(true);
        view.setImageDrawable(null);
    }

    /**
     * Public entry point to stopAudio; it takes the same class lock.
     */
    public static void stopSvgaAudio() {
        MediaImage.stopAudio();
    }

    /**
     * Static synchronized locks MediaImage.class, the same lock as the swap in
     * extractAudioFromSvga. The isPlaying and stop exceptions are swallowed so release and nulling
     * always run.
     */
    private static synchronized void stopAudio() {

        if (mediaPlayer != null) {

            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception ignored) {}

            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Opens the network stream synchronously, so call it from a background thread; Android rejects
     * network use on the main thread.
     */
    public static void playSvgaAudio(Context context, URL svgaUrl) {
        extractAudioFromSvga(context,svgaUrl);
    }

    /**
     * Reads the SVGA as a zip archive and plays every .mp3 or .wav entry in turn. Each new clip
     * stops the one before, so the last entry found keeps playing.
     */
    private static void extractAudioFromSvga(Context context, URL svgaUrl) {

        // The current clip stops before the download starts, so nothing old plays while the
        // archive is read.
        stopAudio();

        try {

            InputStream is = svgaUrl.openStream();

            ZipInputStream zipInputStream = new ZipInputStream(is);

            ZipEntry entry;

            while ((entry = zipInputStream.getNextEntry()) != null) {

                if (entry.getName().endsWith(".mp3") ||
                        entry.getName().endsWith(".wav")) {

                    // Keep only the file name so an entry cannot escape the cache directory
                    File audioFile = new File(context.getCacheDir(), new File(entry.getName()).getName());

                    FileOutputStream fos = new FileOutputStream(audioFile);

                    byte[] buffer = new byte[1024];
                    int len;

                    while ((len = zipInputStream.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }

                    fos.close();

                    // The player is prepared before taking the lock, so a slow prepare never
                    // blocks other callers of stopAudio. A failed prepare releases the player and
                    // rethrows to the outer catch, which ends extraction silently.
                    MediaPlayer player = new MediaPlayer();

                    try {
                        player.setDataSource(audioFile.getAbsolutePath());

                        player.prepare();
                    } catch (Exception e) {
                        player.release();
                        throw e;
                    }

                    // Stop-then-assign under the lock, so a concurrent stopAudio or extraction
                    // cannot leave two players running or leak the old one.
                    synchronized (MediaImage.class) {
                        stopAudio();
                        mediaPlayer = player;
                        mediaPlayer.start();
                    }
                }
            }

            // Reached only when every entry succeeds; any exception skips the remaining entries
            // and this close.
            zipInputStream.close();

        } catch (Exception ignored) {
        }
    }

    /**
     * Same as the full overload with no separate removal target.
     */
    public static void playSvgaReusable(Context context, String url, SVGAImageView view, ViewGroup parent, String username) {
        playSvgaReusable(context, url, view, parent, null, username);
    }

    /**
     * No removal target and no username, so a failure removes the SVGA view itself from parent.
     */
    public static void playSvgaReusable(Context context, String url, SVGAImageView view, ViewGroup parent) {
        playSvgaReusable(context, url, view, parent, null, null);
    }

    /**
     * Decodes straight from the network each time, without the file cache or DB. The result goes
     * to SvgaNetworkLoadCallback.
     */
    public static void loadSVGAFromNetwork(Context context,
                               SVGAImageView view,
                               String svgaUrl) {

        // A null or blank URL returns before any parser is created.
        if (svgaUrl == null || svgaUrl.trim().isEmpty()) return;

        svgaUrl = getFormattedImageUrl(svgaUrl);

        SVGAParser parser = new SVGAParser(context);

        try {

            // Attach uid + token ONLY if not already present
            if (!svgaUrl.contains("uid=")
                    && MainActivity.currentUid != null && !MainActivity.currentUid.isEmpty()
                    && MainActivity.currentToken != null && !MainActivity.currentToken.isEmpty()) {

                // Usually skipped, because getFormattedImageUrl already added "uid=" whenever both
                // values were present.
                String separator = svgaUrl.contains("?") ? "&" : "?";

                svgaUrl += separator
                        + "uid=" + MainActivity.currentUid
                        + "&token=" + MainActivity.currentToken;
            }

            URL url = new URL(svgaUrl);

            parser.decodeFromURL(url, new SvgaNetworkLoadCallback(view, context, url), null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the URL from BaseUrl without getFormattedImageUrl and always appends uid and token.
     * For example, path "crown.svga" with uid 7 and token t gives BaseUrl +
     * "crown.svga?uid=7&token=t".
     */
    public static void loadSVGAFromVip(Context context,
                                        SVGAImageView view,
                                        String path) {

        SVGAParser parser = new SVGAParser(context);

        try {
            URL url = new URL(BaseUrl+path+"?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken);

            parser.decodeFromURL(url, new SvgaVipLoadCallback(view, context, url), null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Removes any query params like ?uid=123
     */
    public static String stripQueryParams(String url) {
        // Null in gives null out. Everything from the first '?' is cut, so
        // "a/b.svga?uid=7&token=t" gives "a/b.svga", and a URL without '?' is returned unchanged.
        if (url == null) return null;
        int q = url.indexOf("?");
        return (q != -1) ? url.substring(0, q) : url;
    }

}
