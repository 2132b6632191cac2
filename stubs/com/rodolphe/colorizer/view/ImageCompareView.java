/*
 * Stand-in for the colorizer module's before/after view (com.rodolphe.colorizer), which no
 * registry here serves: the first picture left of a divider, the second right of it.
 */
package com.rodolphe.colorizer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stretches the second picture over the view, then draws the first clipped left of a white
 * midline; the setters redraw nothing until refresh.
 */
public class ImageCompareView extends View {
    private Bitmap image1, image2;
    private float divider = 0.5f;
    private final Paint line = new Paint();

    public ImageCompareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.WHITE);
        line.setStrokeWidth(4f);
    }

    public void setImage1Bitmap(Bitmap bitmap) {
        image1 = bitmap;
    }

    public void setImage2Bitmap(Bitmap bitmap) {
        image2 = bitmap;
    }

    public Bitmap getImage1Bitmap() {
        return image1;
    }

    public Bitmap getImage2Bitmap() {
        return image2;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int split = (int) (getWidth() * divider);
        Rect whole = new Rect(0, 0, getWidth(), getHeight());
        if (image2 != null) canvas.drawBitmap(image2, null, whole, null);
        if (image1 != null) {
            canvas.save();
            canvas.clipRect(0, 0, split, getHeight());
            canvas.drawBitmap(image1, null, whole, null);
            canvas.restore();
        }
        canvas.drawLine(split, 0, split, getHeight(), line);
    }
}
