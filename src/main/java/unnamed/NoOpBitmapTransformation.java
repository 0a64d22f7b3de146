/*
 * Bitmap processor whose transform step leaves the bitmap unchanged; the int only goes to the base
 * constructor.
 */
package unnamed;

import android.graphics.Bitmap;

public final class NoOpBitmapTransformation extends BitmapProcessor {
    public NoOpBitmapTransformation(int i) {
        super(i);
    }

    @Override
    public final void transformBitmap(Bitmap bitmap) {
    }
}
