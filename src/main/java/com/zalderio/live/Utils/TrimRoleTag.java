/*
 * Glide transformation that crops a bitmap to the bounding box of its visible pixels, those with
 * alpha above 8. The requested output size is ignored; the result is only the crop.
 */
package com.zalderio.live.Utils;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import java.nio.charset.StandardCharsets;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class TrimRoleTag extends BitmapTransformation {

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap input, int outWidth,
                            int outHeight) {
        int left = input.getWidth();
        int top = input.getHeight();
        int right = -1;
        int bottom = -1;
        int[] row = new int[input.getWidth()];
        // Rows are scanned top to bottom, so the last matching row is always the bottom edge.
        // Example: visible pixels in columns 10 to 89 and rows 5 to 34 of a 100 by 40 bitmap give
        // an 80 by 30 crop at (10, 5).
        for (int y = 0; y < input.getHeight(); y++) {
            input.getPixels(row, 0, input.getWidth(), 0, y, input.getWidth(), 1);
            for (int x = 0; x < row.length; x++) {
                if ((row[x] >>> 24) > 8) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = y;
                }
            }
        }
        // No visible pixel was found, leaving right at -1 below left.
        if (right < left) {
            return input;
        }
        if (left == 0
                && top == 0
                && right == input.getWidth() - 1
                && bottom == input.getHeight() - 1) {
            return input;
        }
        return Bitmap.createBitmap(input, left, top, right - left + 1, bottom - top + 1);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // This key, with equals and hashCode, makes every instance count as the same
        // transformation in Glide's caches.
        messageDigest.update("genz.role-tag-trim.v1".getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof TrimRoleTag;
    }

    @Override
    public int hashCode() {
        return 730191;
    }
}
