package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

/** A sketch filter of the list: flat colour areas, six levels. */
public class NinthFilterItem extends FilterItem {
    public NinthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImagePosterizeFilter(6);
    }
}
