package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;

/** A sketch filter of the list: outlines where the edges pass a threshold. */
public class SecondFilterItem extends FilterItem {
    public SecondFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        GPUImageThresholdEdgeDetectionFilter filter = new GPUImageThresholdEdgeDetectionFilter();
        filter.setLineSize(1.5f);
        filter.setThreshold(0.4f);
        return filter;
    }
}
