package com.obravia.analyze.views.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** Draws an analysis result (a mask over the picture) on top of the preview, scaled to fit. */
public class GraphicOverlay extends View {
    private Bitmap graphic;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGraphic(Bitmap graphic) {
        this.graphic = graphic;
        postInvalidate();
    }

    public Bitmap getGraphic() {
        return graphic;
    }

    public void clear() {
        setGraphic(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (graphic != null) canvas.drawBitmap(graphic, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
