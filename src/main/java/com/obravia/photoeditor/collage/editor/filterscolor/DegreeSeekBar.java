/*
 * Turns horizontal drags into whole-degree changes of a value kept between min and max.
 * onTouchEvent counts finger travel in steps of PIXELS_PER_DEGREE and passes the new value through
 * setCurrentDegrees, the one place that clamps it. setDegreeRange re-clamps the current value, and
 * onDraw prints it centred. The listener hears onScrollStart on touch down, onScroll after each
 * change and onScrollEnd when the finger lifts or the gesture is cancelled.
 */
package com.obravia.photoeditor.collage.editor.filterscolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal dial of whole degrees in a range: dragging left or right moves the value one degree
 * per step of the finger, and the listener hears the start, each value and the end.
 */
public class DegreeSeekBar extends View {
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int degrees);

        void onScrollEnd();
    }

    public static final float PIXELS_PER_DEGREE = 10f;

    /**
     * The value starts at 0 inside a default range of -45 to 45.
     */
    public int min = -45, max = 45, current;
    public ScrollingListener listener;
    public float lastX;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32f);
    }

    public void setDegreeRange(int min, int max) {
        this.min = min;
        this.max = max;
        // The current value is clamped again, so it always lies inside the new range.
        setCurrentDegrees(current);
    }

    public void setCurrentDegrees(int degrees) {
        current = Math.max(min, Math.min(max, degrees));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (listener != null) listener.onScrollStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the value. The cast truncates toward zero, so
                // partial steps wait: from lastX 100 to x 73 gives 27 / 10 = 2 steps.
                int steps = (int) ((lastX - event.getX()) / PIXELS_PER_DEGREE);
                if (steps != 0) {
                    // Only the pixels used up are taken off. In the example lastX becomes 80, so
                    // the 7 leftover pixels count toward the next step.
                    lastX -= steps * PIXELS_PER_DEGREE;
                    setCurrentDegrees(current + steps);
                    // The listener gets the clamped value, so dragging past a limit keeps
                    // reporting that same limit.
                    if (listener != null) listener.onScroll(current);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onScrollEnd();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view's vertical centre is used as the text baseline.
        canvas.drawText(current + "°", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
