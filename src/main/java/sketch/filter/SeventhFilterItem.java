package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;

/** A sketch filter of the list: a softer cartoon. */
public class SeventhFilterItem extends FilterItem {
    public SeventhFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageSmoothToonFilter();
    }
}
