package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelThresholdFilter;

/** A sketch filter of the list: ink lines: Sobel edges past a threshold. */
public class FifthFilterItem extends FilterItem {
    public FifthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageSobelThresholdFilter(0.7f);
    }
}
