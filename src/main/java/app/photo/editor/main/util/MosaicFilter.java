/*
 * Copies the source's pixels into an array and overwrites each BLOCK-square tile with its channel
 * averages. It then writes the array into a new ARGB_8888 bitmap, leaving the source untouched.
 */
package app.photo.editor.main.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Pixelates a picture: each block of BLOCK × BLOCK pixels takes its average colour. */
public final class MosaicFilter {
    public static final int BLOCK = 16;

    public static Bitmap pixelate(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int by = 0; by < height; by += BLOCK) {
            for (int bx = 0; bx < width; bx += BLOCK) {
                long a = 0, r = 0, g = 0, b = 0;
                int n = 0;
                // Math.min clips tiles at the right and bottom edges. A width of 40 gives tiles
                // starting at 0, 16 and 32, the last only 8 columns wide. n is never 0, since
                // every tile starts inside the picture.
                for (int y = by; y < Math.min(by + BLOCK, height); y++) {
                    for (int x = bx; x < Math.min(bx + BLOCK, width); x++) {
                        int p = pixels[y * width + x];
                        a += Color.alpha(p); r += Color.red(p); g += Color.green(p); b += Color.blue(p); n++;
                    }
                }
                // Integer division rounds each average down.
                int average = Color.argb((int) (a / n), (int) (r / n), (int) (g / n), (int) (b / n));
                for (int y = by; y < Math.min(by + BLOCK, height); y++) {
                    for (int x = bx; x < Math.min(bx + BLOCK, width); x++) pixels[y * width + x] = average;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
