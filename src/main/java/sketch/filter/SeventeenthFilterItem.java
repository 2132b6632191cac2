/*
 * Thickens the photo's strokes by spreading the bright values of each colour channel.
 */
package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;

/** A sketch filter of the list: bold colour strokes. */
public class SeventeenthFilterItem extends FilterItem {
    public SeventeenthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        // With radius 2, each channel takes the largest value within two pixels, so a thin line
        // grows by two pixels on each side.
        return new GPUImageRGBDilationFilter(2);
    }
}
