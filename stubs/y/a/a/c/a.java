/*
 * Stand-in for AndroidFastImageProcessing's basic filter. The real one runs a GL shader; here the
 * filter hands the picture to GPUImage's filter of the same look (OpenGL ES 2 too), and where
 * GPUImage can't render, the picture passes through unchanged to the filter's targets.
 */
package y.a.a.c;

import android.graphics.Bitmap;

import h.editor.collage.app.filter.core.BitmapScaler;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class a extends y.a.a.e.a implements y.a.a.e.a.Target {
    /** The look this filter renders; none passes the picture through. */
    public final GPUImageFilter filter;

    public a(GPUImageFilter filter) {
        this.filter = filter;
    }

    @Override
    public void newBitmap(Bitmap bitmap) {
        deliver(filter == null ? bitmap : BitmapScaler.applyFilter(bitmap, filter));
    }
}
