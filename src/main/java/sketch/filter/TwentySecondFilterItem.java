package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;

/** A sketch filter of the list: only the strongest edges. */
public class TwentySecondFilterItem extends FilterItem {
    public TwentySecondFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageNonMaximumSuppressionFilter();
    }
}
