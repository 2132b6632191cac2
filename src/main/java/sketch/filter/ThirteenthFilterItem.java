package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

/** A sketch filter of the list: an oil painting. */
public class ThirteenthFilterItem extends FilterItem {
    public ThirteenthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageKuwaharaFilter(4);
    }
}
