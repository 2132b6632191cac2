/*
 * Stand-in for Huawei ML Kit image segmentation (com.huawei.hms:ml-computer-vision-segmentation),
 * which no registry here serves. No model: the foreground is the pixels that differ clearly from
 * the picture's border colour (the average of its edge pixels); the rest is made transparent.
 */
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {
    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getPreviewBitmap() {
        return bitmap;
    }

    public static class Creator {
        private Bitmap bitmap;

        public Creator setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            return new MLFrame(bitmap);
        }
    }
}
