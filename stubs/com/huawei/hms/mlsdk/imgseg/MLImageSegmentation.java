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
}
