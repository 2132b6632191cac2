package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;

/** A sketch filter of the list: edges coloured by their direction. */
public class FourthFilterItem extends FilterItem {
    public FourthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageDirectionalSobelEdgeDetectionFilter();
    }
}
