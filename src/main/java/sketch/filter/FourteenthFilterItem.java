package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;

/** A sketch filter of the list: black and white ink, cut at mid grey. */
public class FourteenthFilterItem extends FilterItem {
    public FourteenthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageLuminanceThresholdFilter(0.5f);
    }
}
