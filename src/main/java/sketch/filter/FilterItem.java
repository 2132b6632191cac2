package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One sketch filter of the list. Each makes a fresh filter of the image pipeline whenever it is
 * chosen, since the pipeline releases the old one.
 */
public abstract class FilterItem {
    protected FilterItem() {
    }

    protected FilterItem(Context context) {
    }

    /** The pipeline filter that applies this item's look. */
    public y.a.a.c.a createFilter() {
        return new y.a.a.c.a(gpuImageFilter());
    }

    /** The look: a GPUImage filter with its settings. */
    protected abstract GPUImageFilter gpuImageFilter();
}
