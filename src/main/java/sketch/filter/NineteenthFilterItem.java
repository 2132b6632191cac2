/*
 * Reduces the photo to greys with the library's grayscale filter.
 */
package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/** A sketch filter of the list: graphite greys. */
public class NineteenthFilterItem extends FilterItem {
    public NineteenthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        // All colour is dropped, and this filter takes no settings to tune.
        return new GPUImageGrayscaleFilter();
    }
}
