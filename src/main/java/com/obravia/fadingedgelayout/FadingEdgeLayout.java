package com.obravia.fadingedgelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout whose content fades out towards the chosen edges over the chosen sizes. The bottom edge
 * can be set to a line inside the layout (setValuesBottomCustom): below it nothing shows.
 */
public class FadingEdgeLayout extends FrameLayout {
    private boolean fadeTop, fadeLeft, fadeBottom = true, fadeRight;
    private int sizeTop, sizeLeft, sizeBottom, sizeRight;
    private int bottomCustom = -1;
    private final Paint paint = new Paint();

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        fadeTop = top;
        fadeLeft = left;
        fadeBottom = bottom;
        fadeRight = right;
        invalidate();
    }

    public void setFadeSizes(int top, int left, int bottom, int right) {
        sizeTop = top;
        sizeLeft = left;
        sizeBottom = bottom;
        sizeRight = right;
        invalidate();
    }

    /** The line, in pixels from the top, where the content ends. */
    public void setValuesBottomCustom(int bottom) {
        bottomCustom = bottom;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.dispatchDraw(canvas);
        int bottom = bottomCustom >= 0 ? Math.min(bottomCustom, h) : h;
        if (bottom < h) {
            paint.setShader(null);
            paint.setColor(Color.BLACK);
            canvas.drawRect(0, bottom, w, h, paint);
        }
        if (fadeBottom) fade(canvas, 0, bottom - sizeBottom, 0, bottom, 0, bottom - sizeBottom, w, bottom);
        if (fadeTop) fade(canvas, 0, sizeTop, 0, 0, 0, 0, w, sizeTop);
        if (fadeLeft) fade(canvas, sizeLeft, 0, 0, 0, 0, 0, sizeLeft, h);
        if (fadeRight) fade(canvas, w - sizeRight, 0, w, 0, w - sizeRight, 0, w, h);
        canvas.restoreToCount(layer);
    }

    /** Erases more and more of the rect from (x0, y0), where nothing goes, to (x1, y1), where all does. */
    private void fade(Canvas canvas, float x0, float y0, float x1, float y1, float left, float top, float right, float bottom) {
        if (right <= left || bottom <= top) return;
        paint.setShader(new LinearGradient(x0, y0, x1, y1, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
