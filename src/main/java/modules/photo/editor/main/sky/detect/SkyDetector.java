package modules.photo.editor.main.sky.detect;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Whether a photo (people already cut out) shows sky: the top of the picture, one band of the given
 * number, must be mostly sky-coloured, that is blue-leaning or bright like cloud.
 */
public class SkyDetector {
    public static final float MIN_SKY_SHARE = 0.3f;

    public boolean containsSky(Bitmap bitmap, int bands) {
        if (bitmap == null) return false;
        int width = bitmap.getWidth(), height = Math.max(1, bitmap.getHeight() / Math.max(1, bands));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int seen = 0, sky = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) < 128) continue;
            seen++;
            int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
            if ((b >= r && b >= g && b > 80) || (r > 200 && g > 200 && b > 200)) sky++;
        }
        return seen > 0 && sky >= seen * MIN_SKY_SHARE;
    }
}
