/*
 * Colour splash: each draw builds a picture-sized layer, the grey picture with holes cut wherever
 * the shape mask or the brush strokes lie, so whatever sits behind shows through. Touches are
 * first mapped into picture pixels. In shape mode a one-finger move shifts shapePlacement and a
 * pinch scales it about the fingers. In draw mode the touch goes to the stroke list at the applied
 * brush size. getResultBitmap puts the same layer over a colour source scaled to the picture. A
 * new brush size counts only after applyBrushSize, and the shape is centred only when a mask pair
 * arrives after the picture.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.editor.shared.util.image.BrushStrokes;
import app.editor.shared.util.image.PictureFit;
import photo.editor.app.main.feature.model.MaskPair;

/**
 * Colour splash: the grey picture over the colour one. In shape mode (0) the colour shows through
 * a shape (a mask pair, its decoration drawn on top) that a finger moves and two fingers scale; in
 * draw mode (1) the brush uncovers the colour, with undo and redo. Sizes are in picture pixels.
 */
public class SplashView extends View {
    public static final int MODE_SHAPE = 0;
    public static final int MODE_DRAW = 1;
    public static final int DEFAULT_BRUSH_SIZE = 50;

    private Bitmap picture;
    private MaskPair maskPair;
    private final Matrix shapePlacement = new Matrix();
    private boolean shapePlaced;
    private final BrushStrokes strokes = new BrushStrokes();
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private int mode = MODE_SHAPE;
    private int pendingBrushSize = DEFAULT_BRUSH_SIZE;
    private int brushSize = DEFAULT_BRUSH_SIZE;
    private float lastX, lastY;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // In draw mode a pinch leaves the shape as it is.
                if (mode != MODE_SHAPE) return false;
                float[] focus = {detector.getFocusX(), detector.getFocusY()};
                // The focus arrives in view pixels; shapePlacement works in picture pixels, so the
                // focus is mapped there first.
                toPicture.mapPoints(focus);
                // postScale comes after the existing placement, so the point under the fingers'
                // focus stays put while the shape grows or shrinks around it.
                shapePlacement.postScale(detector.getScaleFactor(), detector.getScaleFactor(), focus[0], focus[1]);
                invalidate();
                return true;
            }
        });
    }

    /** The grey picture; the colour picture lies behind this view. */
    public void setImageBitmap(Bitmap bitmap) {
        picture = bitmap;
        invalidate();
    }

    public void setMaskPair(MaskPair pair) {
        maskPair = pair;
        // Only the first successful placement centres the shape; later pairs keep the user's
        // position and size. With no picture yet, placeShape leaves shapePlaced false, so a later
        // call tries again.
        if (!shapePlaced) placeShape();
        invalidate();
    }

    public MaskPair getMaskPair() {
        return maskPair;
    }

    /** Puts the shape in the middle, half as wide as the picture's shorter side. */
    private void placeShape() {
        if (picture == null || maskPair == null || maskPair.mask == null) return;
        // Example: a 1000x600 picture and a 200x100 mask give side 300 and scale 1.5, so the mask
        // becomes 300x150 and is moved to (350, 225).
        float side = Math.min(picture.getWidth(), picture.getHeight()) / 2f;
        float scale = side / Math.max(maskPair.mask.getWidth(), maskPair.mask.getHeight());
        shapePlacement.setScale(scale, scale);
        shapePlacement.postTranslate((picture.getWidth() - maskPair.mask.getWidth() * scale) / 2f,
                (picture.getHeight() - maskPair.mask.getHeight() * scale) / 2f);
        shapePlaced = true;
    }

    public Matrix getShapePlacement() {
        // A copy, so callers cannot move the shape through it.
        return new Matrix(shapePlacement);
    }

    public void setCurrentSplashMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public int getCurrentSplashMode() {
        return mode;
    }

    public void setBrushBitmapSize(int size) {
        // Stored only; strokes keep the old size until applyBrushSize.
        pendingBrushSize = size;
    }

    /** The size set last is the one the following strokes get. */
    public void applyBrushSize() {
        brushSize = pendingBrushSize;
    }

    public int getBrushSize() {
        return brushSize;
    }

    public int getStrokeCount() {
        return strokes.count();
    }

    public void undo() {
        strokes.undo();
        invalidate();
    }

    public void redo() {
        strokes.redo();
        invalidate();
    }

    /** The grey picture with the colour showing where the shape or the strokes are. */
    private Bitmap greyLayer() {
        // A fresh bitmap on every call, which means every draw and every result.
        Bitmap layer = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        canvas.drawBitmap(picture, 0, 0, null);
        Paint cut = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT keeps the grey only where the drawn source is transparent, so the mask or
        // strokes erase it by their alpha.
        cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        if (mode == MODE_SHAPE) {
            if (maskPair != null && maskPair.mask != null) canvas.drawBitmap(maskPair.mask, shapePlacement, cut);
        } else {
            // Only alpha matters under DST_OUT; opaque black cuts the grey away fully.
            cut.setColor(Color.BLACK);
            strokes.draw(canvas, cut);
        }
        // Drawn after the cut with the same placement and normal blending, so the decoration lies
        // over the hole.
        if (mode == MODE_SHAPE && maskPair != null && maskPair.content != null) {
            canvas.drawBitmap(maskPair.content, shapePlacement, null);
        }
        return layer;
    }

    /** The colour source (scaled to the picture) under the splash layer. */
    public Bitmap getResultBitmap(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The source is stretched to the picture's size, whatever its own size.
        canvas.drawBitmap(source, null, new Rect(0, 0, picture.getWidth(), picture.getHeight()), null);
        // The colour shows wherever the grey layer was cut.
        canvas.drawBitmap(greyLayer(), 0, 0, null);
        return result;
    }

    private void updateTransform() {
        PictureFit.fit(this, picture, toView, toPicture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before a picture is set, and greyLayer needs one.
        if (picture == null) return;
        updateTransform();
        canvas.drawBitmap(greyLayer(), toView, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picture == null) return false;
        updateTransform();
        // The detector sees every event first, so isInProgress below reflects the current pinch.
        scaleDetector.onTouchEvent(event);
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        if (mode == MODE_SHAPE) {
            // Example: with the last point at (100, 100) and a move to (110, 95), both in picture
            // pixels, the shape shifts by (10, -5). Moves during a pinch or with two fingers are
            // left to the detector.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                shapePlacement.postTranslate(point[0] - lastX, point[1] - lastY);
            }
        } else {
            strokes.touch(event, point[0], point[1], brushSize);
        }
        // Updated on every event, the down too, so the first move's delta is measured from the
        // touch-down point.
        lastX = point[0];
        lastY = point[1];
        invalidate();
        return true;
    }
}
