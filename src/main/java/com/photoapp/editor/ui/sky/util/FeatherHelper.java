package com.photoapp.editor.ui.sky.util;

import android.graphics.Bitmap;

/** Softens a cut-out's edges: its alpha is box-blurred over the given radius, the colours stay. */
public class FeatherHelper {
    public Bitmap feather(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] alpha = new int[w * h];
        for (int i = 0; i < pixels.length; i++) alpha[i] = pixels[i] >>> 24;
        if (radius > 0) {
            alpha = blur(alpha, w, h, radius, 1, w);
            alpha = blur(alpha, h, w, radius, w, 1);
        }
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (Math.min(alpha[i], pixels[i] >>> 24) << 24) | (pixels[i] & 0xFFFFFF);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** A running-sum box blur along lines of the given length; step moves along a line, lineStep to the next. */
    private static int[] blur(int[] in, int length, int lines, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep, sum = 0;
            for (int i = -radius; i <= radius; i++) sum += in[base + clamp(i, length) * step];
            for (int i = 0; i < length; i++) {
                out[base + i * step] = sum / (2 * radius + 1);
                sum += in[base + clamp(i + radius + 1, length) * step] - in[base + clamp(i - radius, length) * step];
            }
        }
        return out;
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }
}
