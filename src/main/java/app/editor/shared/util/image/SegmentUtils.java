package app.editor.shared.util.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Toast;

import photo.travel.editor.traveldiscovery.R;

/** Checks and trims a segmentation foreground (the person, the rest transparent). */
public final class SegmentUtils {
    /** A person must cover at least this share of the picture. */
    public static final float MIN_FOREGROUND_SHARE = 0.02f;

    /** The foreground cropped to the box of its visible pixels, or null when none is visible. */
    public static Bitmap processForeground(Bitmap foreground) {
        int width = foreground.getWidth(), height = foreground.getHeight();
        int[] pixels = new int[width * height];
        foreground.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) return null;
        return Bitmap.createBitmap(foreground, left, top, right - left + 1, bottom - top + 1);
    }

    /** Whether the foreground holds a person: enough visible pixels. */
    public static boolean isValid(Bitmap foreground) {
        int width = foreground.getWidth(), height = foreground.getHeight();
        int[] pixels = new int[width * height];
        foreground.getPixels(pixels, 0, width, 0, 0, width, height);
        int visible = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) != 0) visible++;
        }
        return visible >= MIN_FOREGROUND_SHARE * pixels.length;
    }

    public static void showSegmentationError(Activity activity) {
        Toast.makeText(activity, R.string.segmentation_error, Toast.LENGTH_SHORT).show();
    }
}
