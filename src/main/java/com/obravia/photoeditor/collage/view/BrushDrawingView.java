/*
 * The brush layer. Each touch-down starts a stroke that keeps a paint built from the settings at
 * that moment, so later changes to colour, size or mode never restyle old strokes. Strokes are
 * replayed in order inside an offscreen layer, so an eraser stroke clears only earlier strokes and
 * not what lies below the view. undo and redo move whole strokes between two lists, and a new
 * stroke empties the redo list. apply replays the same strokes through a view-to-bitmap matrix
 * onto a separate layer and lays it over a copy of the photo.
 */
package com.obravia.photoeditor.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import modules.editor.photo.studio.core.BrushType;

/**
 * The brush layer: each stroke keeps its own paint. Mode 1 draws in the brush's colour, mode 2
 * draws softened (the magic brush), mode 3 draws with the picked brush's style; the eraser
 * clears. Undo and redo move whole strokes.
 */
public class BrushDrawingView extends View {
    public static class Stroke {
        public final Path path = new Path();
        public final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    public final List<Stroke> strokes = new ArrayList<>();
    public final List<Stroke> redoStrokes = new ArrayList<>();
    public Stroke current;
    public int color = Color.RED;
    public float brushSize = 25f, eraserSize = 50f;
    public int opacity = 255;
    public int mode = 1;
    public boolean eraser;
    public BrushType brushType = BrushType.NORMAL;

    public BrushDrawingView(Context context) {
        super(context);
    }

    public Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The eraser ignores colour, opacity and mode, using only its own width.
        if (eraser) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            return paint;
        }
        paint.setStrokeWidth(brushSize);
        paint.setColor(color);
        // Set after the colour, so opacity replaces the colour's own alpha.
        paint.setAlpha(opacity);
        if (mode == 2 || (mode == 3 && brushType == BrushType.BLUR)) {
            // The blur radius is half the width, e.g. 12.5 for 25.
            paint.setMaskFilter(new BlurMaskFilter(brushSize / 2f, BlurMaskFilter.Blur.NORMAL));
        } else if (mode == 3 && brushType == BrushType.DASH) {
            // Dashes twice the width long with gaps of one width, e.g. 50 on and 25 off for 25.
            paint.setPathEffect(new DashPathEffect(new float[]{brushSize * 2, brushSize}, 0));
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                strokes.add(current);
                // A new stroke ends any redo history.
                redoStrokes.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move or up without a preceding down finds no current stroke and is ignored.
                if (current != null) current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) current.path.lineTo(x, y);
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    public boolean undo() {
        if (strokes.isEmpty()) return false;
        // The last stroke goes to the end of the redo list, and redo takes from that end, so redo
        // restores strokes in reverse order of undoing.
        redoStrokes.add(strokes.remove(strokes.size() - 1));
        invalidate();
        return true;
    }

    public boolean redo() {
        if (redoStrokes.isEmpty()) return false;
        strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
        invalidate();
        return true;
    }

    public void clear() {
        strokes.clear();
        redoStrokes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer keeps CLEAR strokes from punching through to the views below.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) canvas.drawPath(stroke.path, stroke.paint);
        canvas.restoreToCount(layer);
    }

    /** A copy of the photo with the strokes drawn in, mapped from the view by the given matrix. */
    public Bitmap apply(Bitmap photo, Matrix viewToBitmap) {
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        // With no strokes, the result is just the copy.
        if (strokes.isEmpty()) return result;
        Bitmap layer = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        // Strokes were recorded in view coordinates; the matrix maps them into the photo's pixels.
        layerCanvas.concat(viewToBitmap);
        for (Stroke stroke : strokes) layerCanvas.drawPath(stroke.path, stroke.paint);
        // Composited as a separate layer, so eraser strokes remove only brush strokes, not the
        // photo.
        new Canvas(result).drawBitmap(layer, 0, 0, null);
        return result;
    }
}
