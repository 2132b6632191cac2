/*
 * Clips the image view's drawing to a path built from the current shape code. onDraw asks
 * shapePath for a path at the view's current size, clips to it, lets the image view draw inside
 * it, then restores the canvas. setShapeDrawable only stores the code and requests a redraw, so
 * the new shape shows on the next draw.
 */
package com.obravia.lib.shape.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

/** A picture cut to a shape: 0 a circle, 1 a rounded square, any other the whole frame. */
public class ShapesImage extends AppCompatImageView {
    /**
     * The default -1 falls through to the whole-frame rectangle.
     */
    public int shape = -1;

    public ShapesImage(Context context) {
        super(context);
    }

    public void setShapeDrawable(int shape) {
        this.shape = shape;
        invalidate();
    }

    public Path shapePath(int width, int height) {
        Path path = new Path();
        RectF frame = new RectF(0, 0, width, height);
        if (shape == 0) {
            // The circle's diameter is the shorter side, so a 400 × 200 view shows a 200-pixel
            // circle in its middle and nothing at the sides.
            path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        } else if (shape == 1) {
            // A 400 × 200 view gets corners of radius 25.
            float radius = Math.min(width, height) / 8f;
            path.addRoundRect(frame, radius, radius, Path.Direction.CW);
        } else {
            path.addRect(frame, Path.Direction.CW);
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair keeps the clip from applying to anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.clipPath(shapePath(getWidth(), getHeight()));
        super.onDraw(canvas);
        canvas.restore();
    }
}
