/*
 * Stand-in for AndroidFastImageProcessing's GL surface view: a plain view that renders its
 * pipeline again on request.
 */
package project.android.imageprocessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import y.a.a.a;

public class FastImageProcessingView extends View {
    private a pipeline;

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(a pipeline) {
        this.pipeline = pipeline;
    }

    public void requestRender() {
        if (pipeline != null) pipeline.render();
    }
}
