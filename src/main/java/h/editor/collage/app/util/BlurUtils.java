/*
 * Scales the source by scale (at least 1×1 pixel) into a mutable ARGB_8888 copy, then, for a
 * radius of 1 or more, runs three rounds of a horizontal and then a vertical box blur over its
 * pixels. Each box pass slides a window along a row or column, keeping running channel sums, and
 * adds one pixel and drops one per step rather than summing the whole window again.
 */
package h.editor.collage.app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/** A box blur (three passes, close to a Gaussian) of a picture, first scaled by a factor. */
public final class BlurUtils {

    public static Bitmap blur(Bitmap source, float scale, int radius) {
        // Rounded and clamped to 1: scale 0.001 on a 300-pixel width gives round(0.3) = 0, which
        // becomes 1.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        // Below 1 the scaled copy comes back unblurred, still as a new mutable bitmap.
        if (radius < 1) return bitmap;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each round blurs rows from pixels into buffer, then columns from buffer back into
        // pixels, so pixels holds the result after the loop.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Averages each pixel with its neighbours within the radius along rows or columns. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width, length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            // Sums start over for each row or column; count is the number of in-range pixels, so
            // at the ends the average uses fewer pixels rather than padding.
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -radius; i <= radius; i++) {
                if (i < 0 || i >= length) continue;
                int p = in[index(line, i, width, horizontal)];
                a += Color.alpha(p); r += Color.red(p); g += Color.green(p); b += Color.blue(p); count++;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = Color.argb((int) (a / count), (int) (r / count), (int) (g / count), (int) (b / count));
                // After writing pixel i the window moves to i+1. Radius 2, length 5: the window
                // starts as 0..2 (count 3), becomes 0..3 after i=0 and 0..4 after i=1, so i=2
                // averages all 5.
                int leaving = i - radius, entering = i + radius + 1;
                if (leaving >= 0) {
                    int p = in[index(line, leaving, width, horizontal)];
                    a -= Color.alpha(p); r -= Color.red(p); g -= Color.green(p); b -= Color.blue(p); count--;
                }
                if (entering < length) {
                    int p = in[index(line, entering, width, horizontal)];
                    a += Color.alpha(p); r += Color.red(p); g += Color.green(p); b += Color.blue(p); count++;
                }
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Rows are stored one after another with stride width; horizontal walks along row line,
        // vertical walks down column line.
        return horizontal ? line * width + i : i * width + line;
    }
}
