package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;

/** A sketch filter of the list: bold strokes: the bright parts spread. */
public class SixteenthFilterItem extends FilterItem {
    public SixteenthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageDilationFilter(2);
    }
}
