package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

/** A sketch filter of the list: a mosaic of blocks. */
public class TwentyFirstFilterItem extends FilterItem {
    public TwentyFirstFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImagePixelationFilter();
    }
}
