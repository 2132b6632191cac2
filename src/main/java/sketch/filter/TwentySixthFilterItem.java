/*
 * Supplies the negative entry of the sketch filter list: the item hands its base class a new
 * GPUImage colour-invert filter, which flips each pixel's colours.
 */
package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

/** A sketch filter of the list: the negative. */
public class TwentySixthFilterItem extends FilterItem {
    public TwentySixthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageColorInvertFilter();
    }
}
