package sketch.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;

/** A sketch filter of the list: thin edge lines joined up. */
public class FifteenthFilterItem extends FilterItem {
    public FifteenthFilterItem() {
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageWeakPixelInclusionFilter();
    }
}
