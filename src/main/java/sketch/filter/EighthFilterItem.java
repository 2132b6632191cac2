/*
 * Draws the photo as crosshatched pen lines in the sketch list.
 */
package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;

/** A sketch filter of the list: pen crosshatching. */
public class EighthFilterItem extends FilterItem {
    public EighthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        // The spacing of 0.02 and line width of 0.004 are fractions of the image, which gives
        // about fifty hatch lines across it.
        return new GPUImageCrosshatchFilter(0.02f, 0.004f);
    }
}
