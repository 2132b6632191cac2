package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;

/** A sketch filter of the list: the four colours of an old CGA screen. */
public class EighteenthFilterItem extends FilterItem {
    public EighteenthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        return new GPUImageCGAColorspaceFilter();
    }
}
