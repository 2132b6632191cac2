/*
 * Shows the photo through one Matrix that every step edits in place and then re-applies with
 * setImageMatrix. setFilImageNew resets that matrix to a centred scale that covers the view.
 * One-finger drags and two-finger pinches then add translations and scales on top of it. Flips
 * mirror the photo about the centre where it is currently drawn. getPlacement returns a copy of
 * the matrix, so callers cannot change the live one, and bitmapOrigin is only stored and handed
 * back here.
 */
package com.obravia.photoeditor.collage.view.zoomimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The photo under a frame: it fills the view (setFilImageNew), moves with one finger, zooms with
 * two, and flips about its centre.
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * The shared placement: setFilImageNew replaces it with setScale, and every other change is
     * posted on top, so each gesture acts in view coordinates after all earlier ones.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmapOrigin;
    private float lastX, lastY;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the view draw through the matrix given to setImageMatrix; any
        // other scale type would ignore it.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers still; e.g.
                // factor 1.1 at focus (100, 100) moves a point at (200, 100) to (210, 100).
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** The photo as picked, before any flip. */
    public void setBitmapOrigin(Bitmap bitmap) {
        bitmapOrigin = bitmap;
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    /** Scales the photo to cover the view (its width and height as laid out), centred. */
    public void setFilImageNew() {
        if (getDrawable() == null) return;
        // A positive layout-params size wins over the measured one, so this works before layout
        // when the size was set in the params; a missing size ends the method at the check below.
        int width = getLayoutParams() != null && getLayoutParams().width > 0 ? getLayoutParams().width : getWidth();
        int height = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height : getHeight();
        float dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
        if (width <= 0 || height <= 0 || dw <= 0 || dh <= 0) return;
        // The larger ratio covers the view and crops the rest; e.g. a 1000x500 view and a
        // 2000x2000 photo give 0.5 and 0.25, so scale 0.5 gives 1000x1000, moved up by 250 to
        // centre.
        float scale = Math.max(width / dw, height / dh);
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - dw * scale) / 2f, (height - dh * scale) / 2f);
        setImageMatrix(matrix);
    }

    public void flipHorizontal() {
        flip(-1f, 1f);
    }

    public void flipVertical() {
        flip(1f, -1f);
    }

    private void flip(float sx, float sy) {
        // Mapping the drawable's bounds through the current matrix gives where it is drawn now, so
        // the flip mirrors about that centre and the photo stays in place.
        RectF bounds = new RectF(0, 0, getDrawable() != null ? getDrawable().getIntrinsicWidth() : 0,
                getDrawable() != null ? getDrawable().getIntrinsicHeight() : 0);
        matrix.mapRect(bounds);
        matrix.postScale(sx, sy, bounds.centerX(), bounds.centerY());
        setImageMatrix(matrix);
    }

    /** Where the photo is drawn: its scale, flip and offset. */
    public Matrix getPlacement() {
        return new Matrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Dragging is ignored while a pinch runs or when more than one finger is down, so zooming
        // does not also move the photo.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // When the first pointer lifts, the finger still down is at index 1 of this event;
        // recording its position keeps the next move from jumping.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Returning true claims the whole gesture, so later moves and the second finger keep
        // arriving here.
        return true;
    }
}
