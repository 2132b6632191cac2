package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/** A sketch filter of the list: the classic pencil sketch. */
public class FirstFilterItem extends FilterItem {
    public FirstFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageSketchFilter();
    }
}
