package sketch.filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;

/** A sketch filter of the list: solarized, the bright half turned over. */
public class TwentyThirdFilterItem extends FilterItem {
    public TwentyThirdFilterItem() {
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageSolarizeFilter(0.5f);
    }
}
