/*
 * Stands in for GPUImage in tests. setImage stores the bitmap, and getBitmapWithFilterApplied
 * returns a mutable copy with red, green and blue flipped, whatever filter is set.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/** Test shadow: with no OpenGL here, GPUImage "renders" any filter as the picture's colours inverted. */
@Implements(GPUImage.class)
public class ShadowGpuImage {
    Bitmap image;

    @Implementation
    protected void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied() {
        // setImage must run first, since image is null until then. Copying leaves the stored
        // bitmap unchanged.
        Bitmap inverted = image.copy(Bitmap.Config.ARGB_8888, true);
        for (int x = 0; x < inverted.getWidth(); x++) {
            // XOR with 0x00FFFFFF flips each colour channel and keeps alpha, so 0xFF90CAF9 becomes
            // 0xFF6F3506.
            for (int y = 0; y < inverted.getHeight(); y++) inverted.setPixel(x, y, inverted.getPixel(x, y) ^ 0x00FFFFFF);
        }
        return inverted;
    }
}
