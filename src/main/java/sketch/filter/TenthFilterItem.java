package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;

/** A sketch filter of the list: printed halftone dots. */
public class TenthFilterItem extends FilterItem {
    public TenthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageHalftoneFilter(0.01f);
    }
}
