/*
 * Stand-in for Huawei ML Kit image segmentation (com.huawei.hms:ml-computer-vision-segmentation),
 * which no registry here serves. No model: the foreground is the pixels that differ clearly from
 * the picture's border colour (the average of its edge pixels); the rest is made transparent.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.IOException;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    /** How far (sum of the channel differences) a pixel must be from the border colour to count as foreground. */
    public static final int THRESHOLD = 96;

    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        return new Task<>(() -> new MLImageSegmentation(separate(frame.getPreviewBitmap())));
    }

    /** Nothing runs between calls, so there is nothing to release. */
    public void stop() throws IOException {
    }

    static Bitmap separate(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < width; x++) {
            for (int y : new int[]{0, height - 1}) {
                int p = pixels[y * width + x];
                r += Color.red(p); g += Color.green(p); b += Color.blue(p); n++;
            }
        }
        for (int y = 0; y < height; y++) {
            for (int x : new int[]{0, width - 1}) {
                int p = pixels[y * width + x];
                r += Color.red(p); g += Color.green(p); b += Color.blue(p); n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int distance = Math.abs(Color.red(p) - br) + Math.abs(Color.green(p) - bg) + Math.abs(Color.blue(p) - bb);
            if (distance < THRESHOLD) pixels[i] = Color.TRANSPARENT;
        }
        Bitmap foreground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        foreground.setPixels(pixels, 0, width, 0, 0, width, height);
        return foreground;
    }
}
