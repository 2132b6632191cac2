/*
 * Outlines the photo with a fixed 3x3 convolution kernel.
 */
package sketch.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;

/** A sketch filter of the list: an outline kernel. */
public class TwentyFifthFilterItem extends FilterItem {
    public TwentyFifthFilterItem(Context context) {
        super(context);
    }

    @Override
    protected GPUImageFilter gpuImageFilter() {
        // The weights sum to zero (8 minus eight 1s), so flat areas turn black and only changes in
        // brightness show.
        return new GPUImage3x3ConvolutionFilter(new float[]{-1f, -1f, -1f, -1f, 8f, -1f, -1f, -1f, -1f});
    }
}
