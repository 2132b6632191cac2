/*
 * Edits its own mutable copy of a picture, drawn through a view matrix. Touches are mapped into
 * picture coordinates. In MANUAL_CLEAR the growing finger path is redrawn with a CLEAR paint
 * straight into the copy. In AUTO_CLEAR a touch-up runs a flood fill that clears the touched
 * pixel's similar-coloured region. Before each change, saveState pushes a full copy onto the undo
 * stack and empties the redo stack. undo and redo swap the current bitmap with the top of the
 * other stack and keep the optional buttons' enabled state in step.
 */
package com.obravia.eraser;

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
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.editor.shared.util.image.PictureFit;

/**
 * The eraser: a picture, fitted and centred, whose pixels the user clears. MANUAL_CLEAR clears
 * along the finger with the stroke width; AUTO_CLEAR (the magic eraser) clears the region of
 * similar colour around the touched pixel; ZOOM leaves touches to the zooming parent. Each change
 * can be undone and redone.
 */
public class DrawView extends View {
    public enum DrawMode {MANUAL_CLEAR, AUTO_CLEAR, ZOOM}

    /** How far (sum of the channel differences) a pixel may be from the touched one to be cleared by the magic eraser. */
    public static final int MAGIC_TOLERANCE = 60;
    /** How many changes can be undone: each keeps a full copy of the picture, so older ones are dropped. */
    public static final int MAX_UNDO = 10;

    private Bitmap bitmap;
    /**
     * Snapshots of the picture before each change, oldest first; at most MAX_UNDO are kept.
     */
    private final List<Bitmap> undoStack = new ArrayList<>();
    /**
     * Bitmaps taken off by undo, newest last; any new change empties it.
     */
    private final List<Bitmap> redoStack = new ArrayList<>();
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    /**
     * Its CLEAR mode makes every pixel the stroke covers transparent, whatever colour the paint
     * holds.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawMode drawMode = DrawMode.MANUAL_CLEAR;
    private float strokeWidth = 50;
    /**
     * The path of the current manual stroke in picture pixels; null when no stroke is under way.
     */
    private Path stroke;
    private FrameLayout loadingModal;
    private ImageView undoButton, redoButton;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Starts over on a copy of the picture (the original is never changed). */
    public void setBitmap(Bitmap picture) {
        // A mutable ARGB_8888 copy is needed for Canvas and setPixels to write into it; a null
        // picture switches drawing and touches off.
        bitmap = picture == null ? null : picture.copy(Bitmap.Config.ARGB_8888, true);
        // Old history belongs to the previous picture, so both stacks start empty.
        undoStack.clear();
        redoStack.clear();
        updateButtons();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setDrawMode(DrawMode mode) {
        drawMode = mode;
    }

    public DrawMode getDrawMode() {
        return drawMode;
    }

    /** Shown while the magic eraser works. */
    public void setLoadingModal(FrameLayout modal) {
        loadingModal = modal;
    }

    public void setUndoRedoButtons(ImageView undo, ImageView redo) {
        undoButton = undo;
        redoButton = redo;
        updateButtons();
    }

    public void undo() {
        if (undoStack.isEmpty()) return;
        // The current bitmap moves to the redo stack without a copy, because it is replaced rather
        // than changed.
        redoStack.add(bitmap);
        bitmap = undoStack.remove(undoStack.size() - 1);
        updateButtons();
        invalidate();
    }

    /**
     * Mirrors undo: the current bitmap goes back on the undo stack and the last undone one
     * returns.
     */
    public void redo() {
        if (redoStack.isEmpty()) return;
        undoStack.add(bitmap);
        bitmap = redoStack.remove(redoStack.size() - 1);
        updateButtons();
        invalidate();
    }

    private void saveState() {
        // When full, the oldest snapshot is dropped: the eleventh change discards the first.
        if (undoStack.size() == MAX_UNDO) undoStack.remove(0);
        // The snapshot is a copy taken before the change, since the change then draws into bitmap
        // itself.
        undoStack.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        // A new change makes the undone states unreachable.
        redoStack.clear();
        updateButtons();
    }

    private void updateButtons() {
        if (undoButton != null) undoButton.setEnabled(!undoStack.isEmpty());
        if (redoButton != null) redoButton.setEnabled(!redoStack.isEmpty());
    }

    private void updateTransform() {
        PictureFit.fit(this, bitmap, toView, toPicture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        updateTransform();
        canvas.drawBitmap(bitmap, toView, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in ZOOM mode lets the parent take the whole gesture.
        if (bitmap == null || drawMode == DrawMode.ZOOM) return false;
        updateTransform();
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        if (drawMode == DrawMode.AUTO_CLEAR) {
            // The fill runs once, on touch-up; returning true for the other events is what keeps
            // those events, and the final touch-up, coming to this view.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) magicClear((int) point[0], (int) point[1]);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // One snapshot per stroke, taken at touch-down, so a single undo removes the whole
                // stroke.
                saveState();
                stroke = new Path();
                stroke.moveTo(point[0], point[1]);
                // A 0.1-pixel segment makes a tap without movement clear a round dot.
                stroke.lineTo(point[0] + 0.1f, point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) stroke.lineTo(point[0], point[1]);
                break;
            default:
                break;
        }
        // The whole path so far is drawn again at each event, with the current strokeWidth.
        if (stroke != null) {
            clearPaint.setStrokeWidth(strokeWidth);
            new Canvas(bitmap).drawPath(stroke, clearPaint);
        }
        // Clearing the path after the last draw ends the stroke; the next touch-down starts a new
        // one.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) stroke = null;
        invalidate();
        return true;
    }

    /** Clears the connected region of colours close to the touched pixel's. */
    private void magicClear(int x, int y) {
        // A touch that maps outside the picture does nothing and leaves no undo entry.
        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) return;
        if (loadingModal != null) loadingModal.setVisibility(View.VISIBLE);
        saveState();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Pixels are indexed as y*width+x; with width 100, index 250 is x=50, y=2.
        int target = pixels[y * width + x];
        // Each pixel is marked when it is queued, so it is queued at most once and the fill ends
        // after at most width*height steps.
        boolean[] seen = new boolean[pixels.length];
        Deque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        seen[y * width + x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int p = pixels[i];
            // Transparent pixels and pixels too far in colour are not cleared and are not spread
            // from, so they bound the region.
            if (Color.alpha(p) == 0 || distance(p, target) > MAGIC_TOLERANCE) continue;
            pixels[i] = Color.TRANSPARENT;
            int px = i % width, py = i / width;
            // The four neighbours left, right, up and down; -1 stands for a neighbour outside the
            // picture, so the fill does not wrap across rows.
            int[] next = {px > 0 ? i - 1 : -1, px < width - 1 ? i + 1 : -1, py > 0 ? i - width : -1, py < height - 1 ? i + width : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        // The changed array is written back in one call rather than pixel by pixel.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (loadingModal != null) loadingModal.setVisibility(View.INVISIBLE);
        invalidate();
    }

    /**
     * Sums the red, green and blue differences and ignores alpha: (200,120,80) against
     * (230,100,90) gives 30+20+10=60, which is within MAGIC_TOLERANCE, while a blue of 91 gives 61
     * and keeps the pixel.
     */
    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }
}
