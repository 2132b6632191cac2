package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter;

/** A sketch filter of the list: charcoal: the light alone. */
public class TwentyFourthFilterItem extends FilterItem {
    public TwentyFourthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageLuminanceFilter();
    }
}
