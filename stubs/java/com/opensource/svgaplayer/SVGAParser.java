// Stand-in for com.opensource.svgaplayer.SVGAParser (SVGAPlayer-Android 2.6): reads an SVGA file (the
// zlib-compressed protobuf of format 2.x, or the zip with movie.spec of format 1.x) as far as the
// stand-in needs it: size, frame rate, frame count, layer and image keys, images and sounds. What it
// cannot read ends in ParseCompletion.onError(). Reading happens on a background thread, the
// completion is called on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.entities.SVGAAudioEntity;
import com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SVGAParser {
    private static final ExecutorService THREADS = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    /**
     * The stub has no cache: each call reads the URL again with openStream, while the library
     * keeps downloaded files in its cache, keyed by the URL.
     */
    public Function0<Unit> decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        final boolean[] cancelled = {false};
        THREADS.execute(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = url.openStream()) {
                entity = parse(readAll(in));
            } catch (Exception ignored) {
            }
            if (!cancelled[0]) {
                complete(entity, callback);
            }
        });
        // Cancelling here only stops the completion from being called, and the read already
        // running goes on to its end, while the library's cancel stops the download.
        return () -> {
            cancelled[0] = true;
            return Unit.INSTANCE;
        };
    }

    /**
     * cacheKey and alias are ignored and nothing is cached, so each call parses the stream again,
     * while the library keeps the decoded file under cacheKey.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        THREADS.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                entity = parse(readAll(inputStream));
            } catch (Exception ignored) {
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            complete(entity, callback);
        });
    }

    private static void complete(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static SVGAVideoEntity parse(byte[] data) throws Exception {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            return parseZip(data);
        }
        return parseMovie(new Proto(readAll(new InflaterInputStream(new ByteArrayInputStream(data)))));
    }

    // Format 1.x: a zip holding movie.spec (JSON) and the images as <key>.png.
    private static SVGAVideoEntity parseZip(byte[] data) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                files.put(entry.getName(), readAll(zip));
            }
        }
        // A zip that holds only movie.binary ends in onError here, while the library reads that
        // entry as the protobuf movie.
        byte[] spec = files.get("movie.spec");
        if (spec == null) {
            throw new IOException("no movie.spec");
        }
        JSONObject json = new JSONObject(new String(spec, StandardCharsets.UTF_8));
        SVGAVideoEntity entity = new SVGAVideoEntity();
        JSONObject movie = json.optJSONObject("movie");
        if (movie != null) {
            JSONObject viewBox = movie.optJSONObject("viewBox");
            if (viewBox != null) {
                entity.width = viewBox.optDouble("width", 0);
                entity.height = viewBox.optDouble("height", 0);
            }
            entity.fps = movie.optInt("fps", 20);
            entity.frames = movie.optInt("frames", 0);
        }
        JSONObject images = json.optJSONObject("images");
        if (images != null) {
            for (Iterator<String> keys = images.keys(); keys.hasNext(); ) {
                String key = keys.next();
                byte[] png = files.get(images.optString(key) + ".png");
                putImage(entity, key, png);
            }
        }
        JSONArray sprites = json.optJSONArray("sprites");
        if (sprites != null) {
            for (int i = 0; i < sprites.length(); i++) {
                JSONObject sprite = sprites.optJSONObject(i);
                if (sprite != null) {
                    entity.spriteList.add(new SVGAVideoSpriteEntity(sprite.optString("imageKey", null)));
                }
            }
        }
        return entity;
    }

    // Format 2.x: MovieEntity {1 version, 2 params {1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames},
    // 3 images map<string, bytes>, 4 sprites {1 imageKey}, 5 audios {1 audioKey}}.
    private static SVGAVideoEntity parseMovie(Proto movie) throws IOException {
        SVGAVideoEntity entity = new SVGAVideoEntity();
        while (movie.more()) {
            int tag = movie.tag();
            int field = tag >>> 3;
            if (field == 2 && (tag & 7) == 2) {
                Proto params = new Proto(movie.bytes());
                while (params.more()) {
                    int t = params.tag();
                    if (t == (1 << 3 | 5)) {
                        entity.width = Float.intBitsToFloat(params.fixed32());
                    } else if (t == (2 << 3 | 5)) {
                        entity.height = Float.intBitsToFloat(params.fixed32());
                    } else if (t == (3 << 3)) {
                        entity.fps = (int) params.varint();
                    } else if (t == (4 << 3)) {
                        entity.frames = (int) params.varint();
                    } else {
                        params.skip(t);
                    }
                }
            } else if (field == 3 && (tag & 7) == 2) {
                Proto pair = new Proto(movie.bytes());
                String key = null;
                byte[] value = null;
                while (pair.more()) {
                    int t = pair.tag();
                    if (t == (1 << 3 | 2)) {
                        key = new String(pair.bytes(), StandardCharsets.UTF_8);
                    } else if (t == (2 << 3 | 2)) {
                        value = pair.bytes();
                    } else {
                        pair.skip(t);
                    }
                }
                if (key != null) {
                    putImage(entity, key, value);
                }
            } else if ((field == 4 || field == 5) && (tag & 7) == 2) {
                Proto item = new Proto(movie.bytes());
                String key = null;
                while (item.more()) {
                    int t = item.tag();
                    if (t == (1 << 3 | 2)) {
                        key = new String(item.bytes(), StandardCharsets.UTF_8);
                    } else {
                        item.skip(t);
                    }
                }
                if (field == 4) {
                    entity.spriteList.add(new SVGAVideoSpriteEntity(key));
                } else {
                    entity.audioList.add(new SVGAAudioEntity(key));
                }
            } else {
                movie.skip(tag);
            }
        }
        return entity;
    }

    private static void putImage(SVGAVideoEntity entity, String key, byte[] data) {
        if (data == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            entity.imageMap.put(key, bitmap);
        }
    }

    // Just enough of the protobuf wire format to walk the fields above.
    private static final class Proto {
        private final byte[] data;
        private int pos;

        Proto(byte[] data) {
            this.data = data;
        }

        boolean more() {
            return pos < data.length;
        }

        int tag() throws IOException {
            return (int) varint();
        }

        long varint() throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= data.length) {
                    throw new IOException("truncated");
                }
                byte b = data[pos++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("bad varint");
        }

        int fixed32() throws IOException {
            if (pos + 4 > data.length) {
                throw new IOException("truncated");
            }
            int v = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16 | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return v;
        }

        byte[] bytes() throws IOException {
            int length = (int) varint();
            if (length < 0 || pos + length > data.length) {
                throw new IOException("truncated");
            }
            byte[] out = new byte[length];
            System.arraycopy(data, pos, out, 0, length);
            pos += length;
            return out;
        }

        void skip(int tag) throws IOException {
            switch (tag & 7) {
                case 0:
                    varint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    bytes();
                    break;
                case 5:
                    pos += 4;
                    break;
                default:
                    throw new IOException("unsupported wire type");
            }
            if (pos > data.length) {
                throw new IOException("truncated");
            }
        }
    }
}
