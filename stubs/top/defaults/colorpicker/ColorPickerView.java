/*
 * Stand-in for top.defaults' colour picker view (not served): a hue strip; a touch picks the hue
 * under the finger at full saturation and value.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private final Paint paint = new Paint();
    private int color = Color.RED;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    private int hueAt(float x) {
        return Color.HSVToColor(new float[]{360f * Math.max(0, Math.min(x, getWidth() - 1)) / Math.max(1, getWidth()), 1f, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int x = 0; x < getWidth(); x++) {
            paint.setColor(hueAt(x));
            canvas.drawRect(x, 0, x + 1, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        color = hueAt(event.getX());
        return true;
    }
}
