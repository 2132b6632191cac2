package com.photoapp.editor.ui.image;

import android.graphics.Bitmap;

/** Measures on pictures. */
public final class BitmapUtils {
    /** The lowest row that holds a visible pixel, or 0 if none does. */
    public static int findBottomEdge(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int[] row = new int[width];
        for (int y = bitmap.getHeight() - 1; y >= 0; y--) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int pixel : row) {
                if ((pixel >>> 24) != 0) return y;
            }
        }
        return 0;
    }
}
