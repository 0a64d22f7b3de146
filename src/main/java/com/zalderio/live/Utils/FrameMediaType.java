/*
 * Classifies a URL as a static image by its path extension, ignoring case, surrounding spaces and
 * any query or fragment; null is not an image.
 */
package com.zalderio.live.Utils;

import java.util.Locale;

public final class FrameMediaType {

    private FrameMediaType() {}

    public static boolean isImage(String url) {
        if (url == null) return false;
        String p = url.trim().split("[?#]", 2)[0].toLowerCase(Locale.ROOT);
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") ||
                p.endsWith(".webp") || p.endsWith(".gif") || p.endsWith(".bmp");
    }
}
