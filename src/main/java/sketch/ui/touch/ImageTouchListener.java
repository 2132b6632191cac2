/*
 * Drags a view by the finger's raw screen movement and, when built with scaling on, pinch-resizes
 * it from the finger spacing and scale recorded when the second finger lands. One onTouch keeps
 * the last position between moves, and it returns true for every event so the view keeps receiving
 * the whole gesture.
 */
package sketch.ui.touch;

import android.view.MotionEvent;
import android.view.View;

/** Moves the touched view with one finger; with scaling on, two fingers also resize it. */
public class ImageTouchListener implements View.OnTouchListener {
    private final boolean scaling;
    private float lastX, lastY, startSpacing, startScale;

    public ImageTouchListener(boolean scaling) {
        this.scaling = scaling;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers marks the position stale, so the next one-finger move
                // only records a fresh spot instead of jumping by the gap between the fingers.
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Two fingers at one spot give spacing 0, which would divide by zero. Example:
                    // scale 1.0 with fingers 100 px apart, now 150 px apart, gives 1.5.
                    if (scaling && startSpacing > 0) {
                        float scale = startScale * spacing(event) / startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    if (!Float.isNaN(lastX)) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
