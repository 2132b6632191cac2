/*
 * Draws the picture through a view matrix, then draws the mark layer over it through the same
 * matrix at half alpha. Touches are mapped into picture coordinates and recorded as strokes in
 * pathStack. After each change, renderMarks clears the mark layer and replays every stroke in
 * order, so the layer always matches the stroke list. Because strokes are kept in picture pixels,
 * a new picture of another size gets a fresh layer with the same strokes replayed at the same
 * picture positions. The listener fires whenever a stroke ends.
 */
package com.imagevideostudio.photoeditor.view.graffiti;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.editor.shared.util.image.PictureFit;

/**
 * Shows a picture, fitted and centred, and lets the user mark parts of it with a pen or unmark
 * them with an eraser. The marks live in a picture-sized layer (getmGraffitiBitmap): opaque where
 * marked, transparent elsewhere. Sizes are in picture pixels.
 */
public class GraffitiView extends View {
    public enum Pen {HAND, ERASER}

    public interface GraffitiListener {
        void onMarked();
    }

    /** One stroke: its path in picture coordinates, its pen and its size. */
    public static final class Stroke {
        /**
         * Points are in picture pixels, not view pixels, so the stroke does not depend on the
         * view's size.
         */
        final Path path = new Path();
        final Pen pen;
        /**
         * Fixed when the stroke starts, so a later setPaintSize leaves strokes already drawn
         * unchanged.
         */
        final float size;

        Stroke(Pen pen, float size) {
            this.pen = pen;
            this.size = size;
        }
    }

    public static final int DEFAULT_PAINT_SIZE = 30;
    public static final int MARK_COLOR = Color.argb(255, 255, 64, 64);

    private Bitmap bitmap;
    /**
     * Same size as the picture; pen strokes make it opaque MARK_COLOR and eraser strokes make it
     * transparent again.
     */
    private Bitmap graffitiBitmap;
    private final GraffitiListener listener;
    /**
     * Drawing order matters: an eraser stroke only clears marks from strokes earlier in the list.
     */
    private final List<Stroke> pathStack = new ArrayList<>();
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    private final Paint layerPaint = new Paint();
    private Pen pen = Pen.HAND;
    private int paintSize = DEFAULT_PAINT_SIZE;
    private boolean drawableOutside;
    /**
     * The stroke being drawn, from touch-down until touch-up or cancel; null between strokes.
     */
    private Stroke current;

    public GraffitiView(Context context, Bitmap bitmap, GraffitiListener listener, boolean drawableOutside) {
        super(context);
        this.listener = listener;
        this.drawableOutside = drawableOutside;
        // Only the on-screen display of the layer is half transparent; the layer's own pixels keep
        // full alpha.
        layerPaint.setAlpha(128);
        // setBmp reads the picture's size, so the constructor needs a non-null picture.
        setBmp(bitmap);
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public Pen getPen() {
        return pen;
    }

    public int getPaintSize() {
        return paintSize;
    }

    public void setPaintSize(int size) {
        // Sizes below 1 are raised to 1, so a request of 0 gives a 1-pixel stroke.
        paintSize = Math.max(1, size);
    }

    public List<Stroke> getPathStack() {
        return pathStack;
    }

    /** A new picture under the same marks. */
    public void setBmp(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The layer is rebuilt only when the size changes; a same-size picture keeps the existing
        // layer as it is.
        if (graffitiBitmap == null || graffitiBitmap.getWidth() != bitmap.getWidth() || graffitiBitmap.getHeight() != bitmap.getHeight()) {
            graffitiBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            renderMarks();
        }
    }

    public void refresh() {
        invalidate();
    }

    public Bitmap getmGraffitiBitmap() {
        return graffitiBitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    private void updateTransform() {
        PictureFit.fit(this, bitmap, toView, toPicture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // The matrices are recomputed through PictureFit before every draw and touch, so a picture
        // swapped at the same view size is still mapped correctly.
        updateTransform();
        canvas.drawBitmap(bitmap, toView, null);
        canvas.drawBitmap(graffitiBitmap, toView, layerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        updateTransform();
        float[] point = {event.getX(), event.getY()};
        // Maps the touch from view pixels into picture pixels with the inverse matrix.
        toPicture.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(pen, paintSize);
                current.path.moveTo(point[0], point[1]);
                // A 0.1-pixel segment gives a tap without movement a non-empty path, so its round
                // cap leaves a dot.
                current.path.lineTo(point[0] + 0.1f, point[1]);
                // The stroke goes on the stack at touch-down, so it shows while the finger is
                // still moving.
                pathStack.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                // The listener hears of each finished stroke, including a cancelled one.
                if (listener != null) listener.onMarked();
                break;
            default:
                // Other actions, such as extra pointers, are consumed without re-rendering.
                return true;
        }
        renderMarks();
        invalidate();
        return true;
    }

    /** Draws every stroke into the mark layer: pen strokes mark, eraser strokes clear. */
    private void renderMarks() {
        // Starts from an empty layer each time, so replaying the list gives the same result no
        // matter how often it runs.
        graffitiBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(graffitiBitmap);
        if (!drawableOutside) canvas.clipRect(0, 0, graffitiBitmap.getWidth(), graffitiBitmap.getHeight());
        for (Stroke stroke : pathStack) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(stroke.size);
            paint.setColor(MARK_COLOR);
            // CLEAR sets the pixels under the eraser stroke to transparent, whatever colour the
            // paint holds.
            if (stroke.pen == Pen.ERASER) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(stroke.path, paint);
        }
    }
}
