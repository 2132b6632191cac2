package photo.kit.art;

import android.graphics.Bitmap;

/** The photo the art tool works on, kept while its dialog is open. */
public final class ArtCache {
    private static Bitmap bitmap;

    private ArtCache() {}

    public static void setBitmap(Bitmap photo) {
        bitmap = photo;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void clear() {
        bitmap = null;
    }
}
