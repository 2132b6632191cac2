package com.obravia.photoeditor.collage.view;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage under the short names the editor's sticker and light-ray sliders call: b(bitmap) sets
 * the picture, a(filter) the filter, b() renders, a() drops the picture.
 */
public class GPUImageHelper extends GPUImage {
    public GPUImageHelper(Context context) {
        super(context);
    }

    public void b(Bitmap bitmap) {
        setImage(bitmap);
    }

    public void a(GPUImageFilter filter) {
        setFilter(filter);
    }

    public Bitmap b() {
        return getBitmapWithFilterApplied();
    }

    public void a() {
        deleteImage();
    }
}
