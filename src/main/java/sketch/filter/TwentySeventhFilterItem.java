/*
 * Tints the photo sepia at full strength.
 */
package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/** A sketch filter of the list: old paper sepia. */
public class TwentySeventhFilterItem extends FilterItem {
    public TwentySeventhFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        // An intensity of 1 applies the whole sepia matrix; an intensity of 0 would leave the
        // photo unchanged.
        return new GPUImageSepiaToneFilter(1f);
    }
}
