package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

/** A sketch filter of the list: sepia ink, one colour. */
public class TwentiethFilterItem extends FilterItem {
    public TwentiethFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageMonochromeFilter(1f, new float[]{0.45f, 0.3f, 0.15f, 1f});
    }
}
