/*
 * Stand-in for the native inpainting library "gonetwork" (loaded with System.loadLibrary), which
 * no registry here serves. It fills the marked pixels from their surroundings: layer by layer from
 * the edge of the marked area inwards, each pixel takes the average of its already known
 * neighbours; the higher the type (1 normal, 2 medium, 3 smart), the more smoothing passes follow.
 */
package com.obravia.superai.image.process;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class GoNetworkIO {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The picture with the pixels that the mask covers (its non-transparent pixels) filled in. */
    public static Bitmap a(int type, Bitmap picture, Bitmap mask) {
        int width = picture.getWidth(), height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] maskPixels = new int[width * height];
        mask.getPixels(maskPixels, 0, width, 0, 0, width, height);
        boolean[] unknown = new boolean[pixels.length];
        boolean[] filled = new boolean[pixels.length];
        int remaining = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(maskPixels[i]) != 0) {
                unknown[i] = true;
                filled[i] = true;
                remaining++;
            }
        }
        while (remaining > 0) {
            boolean[] next = unknown.clone();
            int progress = 0;
            for (int i = 0; i < pixels.length; i++) {
                if (!unknown[i]) continue;
                int color = average(pixels, unknown, i, width, height);
                if (color != 0) {
                    pixels[i] = color;
                    next[i] = false;
                    progress++;
                }
            }
            unknown = next;
            remaining -= progress;
            if (progress == 0) break;
        }
        for (int pass = 1; pass < type; pass++) {
            int[] smoothed = pixels.clone();
            for (int i = 0; i < pixels.length; i++) {
                if (filled[i]) smoothed[i] = average(pixels, new boolean[0], i, width, height);
            }
            pixels = smoothed;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** The average of the 4 neighbours that are known (0 when none is); `unknown` may be empty. */
    private static int average(int[] pixels, boolean[] unknown, int i, int width, int height) {
        int x = i % width, y = i / width;
        int[][] around = {{x - 1, y}, {x + 1, y}, {x, y - 1}, {x, y + 1}};
        int a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int[] p : around) {
            if (p[0] < 0 || p[1] < 0 || p[0] >= width || p[1] >= height) continue;
            int j = p[1] * width + p[0];
            if (unknown.length > 0 && unknown[j]) continue;
            a += Color.alpha(pixels[j]); r += Color.red(pixels[j]); g += Color.green(pixels[j]); b += Color.blue(pixels[j]); n++;
        }
        return n == 0 ? 0 : Color.argb(a / n, r / n, g / n, b / n);
    }
}
