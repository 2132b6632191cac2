package com.obravia.libtravel.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A sticker on a width × height area: its picture starts fitted and centred, one finger moves it
 * and two fingers zoom it. A forward listener also gets each touch, so that a layer on top can move
 * the one below with it.
 */
public class ImageTouchView extends AppCompatImageView {
    private final int areaWidth;
    private final int areaHeight;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    private OnTouchForwardListener forwardListener;

    public interface OnTouchForwardListener {
        void onTouch(MotionEvent event);
    }

    public ImageTouchView(Context context, int width, int height, OnTouchForwardListener forwardListener) {
        this(context, width, height);
        this.forwardListener = forwardListener;
    }

    public ImageTouchView(Context context, int width, int height) {
        super(context);
        this.areaWidth = width;
        this.areaHeight = height;
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        matrix.reset();
        if (bitmap != null && areaWidth > 0 && areaHeight > 0) {
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, areaWidth, areaHeight), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    /** The sticker's placement: where its picture is drawn. */
    public Matrix getPlacement() {
        return new Matrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (forwardListener != null) forwardListener.onTouch(event);
        return handleTouch(this, event);
    }

    /** Moves or zooms this view's picture by the touch. */
    public boolean handleTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag moves the picture, not the screen that scrolls under it.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
            default:
                return true;
        }
    }
}
