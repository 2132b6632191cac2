/*
 * Stand-in for Huawei ML Kit image segmentation (com.huawei.hms:ml-computer-vision-segmentation),
 * which no registry here serves. No model: the foreground is the pixels that differ clearly from
 * the picture's border colour (the average of its edge pixels); the rest is made transparent.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    /** The picture with everything but the person made transparent. */
    public Bitmap getForeground() {
        return foreground;
    }

    /** One label a pixel, row by row: 1 where the foreground is, 0 elsewhere. */
    public byte[] getMasks() {
        int width = foreground.getWidth(), height = foreground.getHeight();
        int[] pixels = new int[width * height];
        foreground.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] masks = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) masks[i] = (byte) (pixels[i] >>> 24 == 0 ? 0 : 1);
        return masks;
    }
}
