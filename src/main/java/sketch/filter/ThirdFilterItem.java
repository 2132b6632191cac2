package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

/** A sketch filter of the list: bright Sobel edges on black. */
public class ThirdFilterItem extends FilterItem {
    public ThirdFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        GPUImageSobelEdgeDetectionFilter filter = new GPUImageSobelEdgeDetectionFilter();
        filter.setLineSize(2f);
        return filter;
    }
}
