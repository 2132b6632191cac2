package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/** A sketch filter of the list: a cartoon with dark outlines. */
public class SixthFilterItem extends FilterItem {
    public SixthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageToonFilter(0.2f, 10f);
    }
}
