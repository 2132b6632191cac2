package com.obravia.photoeditor.collage.LightRay.imageTouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture laid over another (the person over a background). It can be moved with a finger
 * while moving is on (setTypeMoveImage); a new picture can keep or reset its place.
 */
public class ZoomImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private boolean moveEnabled;
    private float lastX, lastY;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTypeMoveImage(boolean enabled) {
        moveEnabled = enabled;
    }

    public boolean isMoveEnabled() {
        return moveEnabled;
    }

    /** Shows the picture; reset puts it back fitted and centred, otherwise it keeps its place. */
    public void setImageBitmap(Bitmap bitmap, boolean reset) {
        super.setImageBitmap(bitmap);
        if (reset || matrix.isIdentity()) {
            matrix.reset();
            int width = getWidth() > 0 ? getWidth() : bitmap.getWidth();
            int height = getHeight() > 0 ? getHeight() : bitmap.getHeight();
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    public Matrix getPlacement() {
        return new Matrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!moveEnabled) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // When the first finger lifts, the drag goes on from the finger that stays.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }
}
