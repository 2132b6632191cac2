/*
 * Edge look made by the library's Laplacian filter.
 */
package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;

/** A sketch filter of the list: fine Laplacian edges. */
public class EleventhFilterItem extends FilterItem {
    public EleventhFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        // No settings are passed, so the library's defaults decide the strength of the edges.
        return new GPUImageLaplacianFilter();
    }
}
