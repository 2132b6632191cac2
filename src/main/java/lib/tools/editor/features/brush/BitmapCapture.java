package lib.tools.editor.features.brush;

import android.graphics.Bitmap;

/** A copy of a view's drawing cache, which the view reuses once drawn again. */
public final class BitmapCapture {
    private BitmapCapture() {}

    public static Bitmap copyBitmap(Bitmap cache) {
        return cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
    }
}
