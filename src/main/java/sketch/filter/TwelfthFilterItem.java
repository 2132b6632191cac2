/*
 * Gives the photo a raised, embossed relief.
 */
package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

/** A sketch filter of the list: embossed relief. */
public class TwelfthFilterItem extends FilterItem {
    public TwelfthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        // An intensity of 1.5 sets how strong the relief is; larger values deepen it.
        return new GPUImageEmbossFilter(1.5f);
    }
}
