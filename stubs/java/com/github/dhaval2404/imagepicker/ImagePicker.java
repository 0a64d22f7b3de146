// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (ImagePicker 2.1; camera and gallery are
// devices and not available here). start() opens the stand-in ImagePickerActivity, which answers with
// the image handed in through handInImage() (RESULT_OK, data = its Uri), or cancels when none was
// handed in. Crop, compression and size limits are recorded only.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;

    private static Uri handedIn;

    private ImagePicker() {
    }

    /** Stand-in only: the image the user picks next; null = the user cancels. */
    public static synchronized void handInImage(Uri image) {
        handedIn = image;
    }

    static synchronized Uri handedInImage() {
        return handedIn;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private boolean crop;
        private long maxSize;
        private int maxWidth;
        private int maxHeight;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            this.crop = true;
            return this;
        }

        public Builder compress(int maxSize) {
            this.maxSize = maxSize * 1024L;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra("extra.crop", crop)
                    .putExtra("extra.max_size", maxSize)
                    .putExtra("extra.max_width", maxWidth)
                    .putExtra("extra.max_height", maxHeight);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
