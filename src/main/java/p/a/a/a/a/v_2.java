package p.a.a.a.a;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/** The light-ray slider's vignette: dark edges, starting nearer the centre as the strength grows. */
public class v_2 extends GPUImageVignetteFilter {
    public v_2(float strength) {
        super(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, Math.max(0f, 0.75f - strength / 2f), 0.75f);
    }
}
