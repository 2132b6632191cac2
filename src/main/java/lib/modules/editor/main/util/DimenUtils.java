package lib.modules.editor.main.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Density-independent sizes, and turning a photo upright from its EXIF orientation. */
public final class DimenUtils {
    private DimenUtils() {}

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** EXIF orientation 3 turns 180°, 6 turns 90° and 8 turns 270°; others leave the picture as is. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        int degrees = orientation == 3 ? 180 : orientation == 6 ? 90 : orientation == 8 ? 270 : 0;
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
